/*
 * Looks up the one required child by its id under a given root and wraps both, failing at once
 * when the layout lacks that child.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

/**
 * Binding for the video_debug_info layout that the player controls include: a panel with one text
 * of debug information.
 */
public final class DebugInfoBinding {
  private final LinearLayout rootView;

  public final TivoTextView debugInfoText;

  private DebugInfoBinding(LinearLayout rootView, TivoTextView debugInfoText) {
    this.rootView = rootView;
    this.debugInfoText = debugInfoText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DebugInfoBinding bind(View rootView) {
    int id = R.id.debugInfoText;
    TivoTextView debugInfoText = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
    if (debugInfoText == null) {
      // The message names the missing view's resource, so a layout mismatch shows which id was
      // absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root itself must be a LinearLayout, or this cast throws.
    return new DebugInfoBinding((LinearLayout) rootView, debugInfoText);
  }
}
