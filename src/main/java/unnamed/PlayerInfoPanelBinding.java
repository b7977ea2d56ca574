/*
 * Holds typed references to the views of the player info panel layout, whose root is a ScrollView.
 * inflate builds the layout and then calls bind. bind looks up four required child views by id and
 * either returns a binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

/**
 * Layout binding for file res/layout/player_info_panel.xml.
 */
public final class PlayerInfoPanelBinding {
  private final ScrollView rootView;

  public final TivoTextView firstAirDate;

  public final LinearLayout firstAirDateLayout;

  public final TivoTextView videoDescription;

  public final TivoTextView videoGenre;

  private PlayerInfoPanelBinding(ScrollView rootView, TivoTextView firstAirDate,
      LinearLayout firstAirDateLayout, TivoTextView videoDescription,
      TivoTextView videoGenre) {
    this.rootView = rootView;
    this.firstAirDate = firstAirDate;
    this.firstAirDateLayout = firstAirDateLayout;
    this.videoDescription = videoDescription;
    this.videoGenre = videoGenre;
  }

  public static PlayerInfoPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated root as the returned
    // view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.player_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerInfoPanelBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, so a single error path can report it.
    missingId: {
      id = R.id.firstAirDate;
      TivoTextView firstAirDate = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstAirDate == null) {
        break missingId;
      }

      id = R.id.firstAirDateLayout;
      LinearLayout firstAirDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstAirDateLayout == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TivoTextView videoDescription = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoGenre;
      TivoTextView videoGenre = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoGenre == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; passing any other root type throws
      // ClassCastException.
      return new PlayerInfoPanelBinding((ScrollView) rootView, firstAirDate, firstAirDateLayout,
          videoDescription, videoGenre);
    }
    // Example: if videoDescription is absent, id holds its resource id and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
