/*
 * Builds a PopupWindow from an inflated layout for an anchor ImageView and reports each dismissal
 * to a DismissListener. showPopup builds and configures the window without displaying it, and
 * registers the dismiss callback. dismiss(boolean) records whether controls should be hidden, then
 * dismisses the window; onPopupDismissed passes that flag to the listener and clears it. showPopup
 * must run before isShowing, which reads popupWindow without a null check.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torvatro.android.utils.TivoLogger;

/**
 * Class to present a popup window anchored to a UI element of class [ImageView].
 */
public abstract class AnchoredPopup {

    public ImageView image;

    public DismissListener dismissListener;
    public boolean dismissedToHideControls;

    public Context context;

    private ImageView anchorImage;

    public PopupWindow popupWindow;

    public View contentView;

    public AnchoredPopup(
            ImageView anchorView,
            DismissListener listener,
            Context context
    ) {
        anchorImage = anchorView;
        this.image = anchorImage;
        this.context = context;
        dismissListener = listener;
    }

    /**
     * Runs as the window's dismiss callback. It clears the flag afterward, so a later dismissal
     * not started through dismiss(boolean), such as an outside touch, reports false.
     */
    private static void onPopupDismissed(String popupClassName, AnchoredPopup receiver) {
        TivoLogger.verbose(popupClassName, "OnDismissListener.onDismiss() with dismissedToHideControls " + receiver.dismissedToHideControls);
        if (receiver.dismissListener != null) {
            boolean dismissed = receiver.dismissedToHideControls;

            DismissListener listener = receiver.dismissListener;
            listener.onPopupDismissed(dismissed);
        }

        receiver.dismissedToHideControls = false;
    }

    /**
     * The flag is set before dismissing because the dismiss callback reads it. With no window yet,
     * only the flag changes, and it stays set until the next dismissal.
     */
    public void dismiss(boolean hideControls) {
        dismissedToHideControls = hideControls;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final ImageView getAnchorImage() {
        return anchorImage;
    }

    public void showPopup(int popupLayoutId, String popupClassName) {
        contentView = View.inflate(context, popupLayoutId, null);
        popupWindow = new PopupWindow(context);
        // Color value 0 is fully transparent, so no visible background is drawn behind the
        // inflated layout.
        ColorDrawable transparentDrawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(transparentDrawable);

        if (popupWindow != null) {
            popupWindow.setContentView(contentView);
        }

        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
        }

        if (popupWindow != null) {
            popupWindow.setFocusable(true);
        }

        if (popupWindow != null) {
            // The lambda captures the class name for logging and this instance, so the callback
            // can read and reset its flag.
            popupWindow.setOnDismissListener(() -> onPopupDismissed(popupClassName, this));
        }
    }

    public final boolean isShowing() {
        return popupWindow.isShowing();
    }
}
