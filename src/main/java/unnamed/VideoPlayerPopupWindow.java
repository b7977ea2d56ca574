/*
 * Wraps a list popup so its dismiss listener learns whether a dismissal was meant to hide the
 * player controls.
 */
package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.torvatro.android.utils.TivoLogger;

public class VideoPlayerPopupWindow extends ListPopupWindow {
  private DismissListener listener;
  private boolean dismissToHideControls;

  public VideoPlayerPopupWindow(Context context, DismissListener listener) {
    super(context);
    this.listener = listener;

    setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        TivoLogger.verbose("VideoPlayerListPopupWindow", "OnDismissListener.onDismiss() with dismissedToHideControls " + dismissToHideControls);
        VideoPlayerPopupWindow.this.listener.onPopupDismissed(dismissToHideControls);
        // Reset after reporting, so a later dismissal not made through dismissWithFlag reports
        // false.
        dismissToHideControls = false;
      }
    });
  }

  @Override
  public void show() {
    dismissToHideControls = false;
    super.show();
  }

  public void dismissWithFlag(boolean hideControls) {
    // The flag must be set before dismiss is called, because the dismiss listener reads it.
    dismissToHideControls = hideControls;
    super.dismiss();
  }
}
