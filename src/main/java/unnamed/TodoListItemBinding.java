/*
 * Holds typed references to the views of one to-do list row, so callers need not look them up by
 * id. inflate creates the row layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind finds each required child by id and builds the binding only if all
 * eleven are present, otherwise it throws. The root must be a RelativeLayout, because bind casts
 * it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

/**
 * A view binding for the todo list item layout.
 */
public final class TodoListItemBinding {
  /**
   * The view that inflate created or that bind received.
   */
  private final RelativeLayout rootView;

  public final LinearLayout channelInfoContainer;

  public final TivoTextView channelNumber;

  public final CheckBox deleteCheckbox;

  public final ImageView hdIcon;

  public final RelativeLayout mainContainer;

  public final ImageView newIcon;

  public final ProgressBar progress;

  public final TivoTextView startTime;

  public final ImageView statusIndicator;

  public final TivoTextView title;

  public final ViewSwitcher todoViewSwitcher;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private TodoListItemBinding(RelativeLayout rootView,
      LinearLayout channelInfoContainer, TivoTextView channelNumber,
      CheckBox deleteCheckbox, ImageView hdIcon,
      RelativeLayout mainContainer, ImageView newIcon, ProgressBar progress,
      TivoTextView startTime, ImageView statusIndicator,
      TivoTextView title, ViewSwitcher todoViewSwitcher) {
    this.rootView = rootView;
    this.channelInfoContainer = channelInfoContainer;
    this.channelNumber = channelNumber;
    this.deleteCheckbox = deleteCheckbox;
    this.hdIcon = hdIcon;
    this.mainContainer = mainContainer;
    this.newIcon = newIcon;
    this.progress = progress;
    this.startTime = startTime;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.todoViewSwitcher = todoViewSwitcher;
  }

  public static TodoListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters; attaching,
    // if requested, is done by addView below.
    View root = inflater.inflate(R.layout.hydra_todo_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TodoListItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block leaves the id
    // of the first missing view.
    missingId: {
      id = R.id.channelInfoContainer;
      LinearLayout channelInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelInfoContainer == null) {
        break missingId;
      }

      id = R.id.channelNumber;
      TivoTextView channelNumber = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.deleteCheckbox;
      CheckBox deleteCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckbox == null) {
        break missingId;
      }

      id = R.id.hdIcon;
      ImageView hdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hdIcon == null) {
        break missingId;
      }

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

      id = R.id.startTime;
      TivoTextView startTime = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      ImageView statusIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TivoTextView title = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todo_view_switcher;
      ViewSwitcher todoViewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (todoViewSwitcher == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast fails with ClassCastException
      // if the root is another view type.
      return new TodoListItemBinding((RelativeLayout) rootView, channelInfoContainer,
          channelNumber, deleteCheckbox, hdIcon, mainContainer, newIcon, progress, startTime,
          statusIndicator, title, todoViewSwitcher);
    }
    // The id left by the block is turned into its full resource name for the message, so a row
    // lacking the title view names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
