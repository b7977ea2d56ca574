/*
 * Builds a drop-down list of three quality choices under the quality widget and reports the one
 * picked. show marks the widget as triggered, opens a focusable popup and tells the dismiss
 * listener that it opened. choose sets the widget's level, calls the listener with the mode and
 * the stored flag, and dismisses the popup; the dismiss callback then clears the trigger and
 * reports onPopupDismissed(false). show must run before choose, which uses the popup it made.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.VideoQualityWidget;
import com.torvatro.uimodels.stream.VideoModeEnum;

/**
 * Popup over the player's quality widget listing the streaming qualities. A choice goes to the
 * listener with the popup's flag, and the widget shows its level (best 3, good 2, medium 1).
 */
public class VideoQualityPopup {
	/**
	 * MODES and LABELS are parallel arrays: the label at index i names the mode at index i, in the
	 * order best, good, medium.
	 */
	private static final VideoModeEnum[] MODES = {VideoModeEnum.BEST, VideoModeEnum.GOOD, VideoModeEnum.MEDIUM};
	private static final int[] LABELS = {R.string.STREAMING_QUALITY_BEST, R.string.STREAMING_QUALITY_GOOD, R.string.STREAMING_QUALITY_MEDIUM};

	private final VideoQualityWidget anchor;
	private final StreamingQualityListener listener;
	private final boolean flag;
	private final DismissListener dismissListener;
	private PopupWindow popupWindow;

	public VideoQualityPopup(VideoQualityWidget anchor, StreamingQualityListener listener, boolean flag, DismissListener dismissListener) {
		this.anchor = anchor;
		this.listener = listener;
		this.flag = flag;
		this.dismissListener = dismissListener;
	}

	public static int getQualityLevel(VideoModeEnum mode) {
		// Any mode other than BEST or GOOD, null included, maps to 1.
		return mode == VideoModeEnum.BEST ? 3 : mode == VideoModeEnum.GOOD ? 2 : 1;
	}

	public void show() {
		Context context = anchor.getContext();
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < MODES.length; i++) {
			final VideoModeEnum mode = MODES[i];
			TextView item = new TextView(context);
			item.setText(LABELS[i]);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					choose(mode);
				}
			});
			list.addView(item);
		}
		// Focusable, with a transparent background and outside touches allowed, so a tap outside
		// dismisses it.
		popupWindow = new PopupWindow(list, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				anchor.setIsPopupTriggered(false);
				if (dismissListener != null) {
					dismissListener.onPopupDismissed(false);
				}
			}
		});
		anchor.setIsPopupTriggered(true);
		popupWindow.showAsDropDown(anchor);
		if (dismissListener != null) {
			dismissListener.onPopupShown();
		}
	}

	private void choose(VideoModeEnum mode) {
		anchor.setQuality(getQualityLevel(mode));
		if (listener != null) {
			listener.onStreamingQualityChanged(mode, flag);
		}
		// Dismissing runs the dismiss callback, so the widget's trigger is cleared and the
		// listener hears onPopupDismissed(false) after each choice.
		popupWindow.dismiss();
	}
}
