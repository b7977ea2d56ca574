/*
 * Holds typed references to the views of the cloud_todo_list_item layout, so callers can reach
 * them without repeated id lookups. inflate builds the view tree from that layout and hands the
 * root to bind. bind finds the five required children by id, stops at the first one that is
 * absent, and passes the rest to the private constructor. The root must be a RelativeLayout,
 * because bind casts it without a check. Every public field is set once and is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

public final class CloudTodoListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TivoTextView title;

  @NonNull
  public final ViewSwitcher todoViewSwitcher;

  private CloudTodoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView newIcon,
      @NonNull ProgressBar progress, @NonNull TivoTextView title,
      @NonNull ViewSwitcher todoViewSwitcher) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.newIcon = newIcon;
    this.progress = progress;
    this.title = title;
    this.todoViewSwitcher = todoViewSwitcher;
  }

  @NonNull
  public static CloudTodoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only lends layout parameters; attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cloud_todo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudTodoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.mainContainer;
      RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TivoTextView title = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todoViewSwitcher;
      ViewSwitcher todoViewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (todoViewSwitcher == null) {
        break missingId;
      }

      return new CloudTodoListItemBinding((RelativeLayout) rootView, mainContainer, newIcon,
          progress, title, todoViewSwitcher);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order: if newIcon is absent, mainContainer passed and newIcon's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
