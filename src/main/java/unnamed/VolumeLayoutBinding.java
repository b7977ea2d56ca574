/*
 * Finds the volume icon and the level bar under an inflated root and holds them together with the
 * root, which bind casts to LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;

/**
 * Binding for the video_player_volume_layout layout that the player controls include: the volume
 * icon and the volume level bar.
 */
public final class VolumeLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView volumeIcon;

  public final SeekBar volumeControllerProgress;

  private VolumeLayoutBinding(LinearLayout rootView, ImageView volumeIcon, SeekBar volumeControllerProgress) {
    this.rootView = rootView;
    this.volumeIcon = volumeIcon;
    this.volumeControllerProgress = volumeControllerProgress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VolumeLayoutBinding bind(View rootView) {
    // id keeps the last id looked up, so after a break out of the labeled block the error names
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.volumeIcon;
      ImageView volumeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }
      id = R.id.volume_controller_progress;
      SeekBar volumeControllerProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeControllerProgress == null) {
        break missingId;
      }
      // Reached only when both views were found.
      return new VolumeLayoutBinding((LinearLayout) rootView, volumeIcon, volumeControllerProgress);
    }
    // A missing child view throws NullPointerException carrying the resource name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
