package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoSingleLineFadeSuffixTextView;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.VideoPlayerInfoPanel;
import com.torvatro.uimodels.model.contentmodel.ActionType;

/**
 * Fills the player's channel and status views from the content now playing, and shows or hides
 * its information panel.
 */
public final class PlayerViewUtils {
	/** Child of the channel logo switcher that shows the logo image. */
	private static final int LOGO_CHILD = 0;
	/** Child of the channel logo switcher that shows the channel's name instead. */
	private static final int NAME_CHILD = 1;

	private PlayerViewUtils() {
	}

	/**
	 * A live channel the player cannot show: one blocked on this device.
	 */
	public static boolean isUnsupportedChannel(ShowViewModel videoPlayerViewModel) {
		return videoPlayerViewModel != null && videoPlayerViewModel.supportLinearStreaming()
				&& videoPlayerViewModel.isChannelBlocked();
	}

	public static void bindChannelName(TivoSingleLineFadeSuffixTextView channelNameText, ShowViewModel videoPlayerViewModel) {
		if (channelNameText == null || videoPlayerViewModel == null) {
			return;
		}
		setText(channelNameText, videoPlayerViewModel.getChannelCallSign());
	}

	public static void bindChannelNumber(TivoTextView channelNumberText, ShowViewModel videoPlayerViewModel) {
		if (channelNumberText == null || videoPlayerViewModel == null) {
			return;
		}
		setText(channelNumberText, videoPlayerViewModel.getChannelNumber());
	}

	/**
	 * Shows the channel's logo when it has one; otherwise the switcher shows the channel's call
	 * sign in the name label. The info text shows the channel number and call sign.
	 */
	public static void bindChannelLogo(ViewSwitcher channelLogoSwitcher, TivoImageView channelLogoView, int width, int height,
			TivoTextView channelNameLabel, TivoTextView channelInfoText, ShowViewModel videoPlayerViewModel) {
		if (channelLogoSwitcher == null || videoPlayerViewModel == null) {
			return;
		}
		String logoUrl = videoPlayerViewModel.getChannelLogoUrl(width, height);
		if (StringUtils.isEmpty(logoUrl)) {
			channelNameLabel.setText(videoPlayerViewModel.getChannelCallSign());
			channelLogoSwitcher.setDisplayedChild(NAME_CHILD);
		} else {
			channelLogoSwitcher.setDisplayedChild(LOGO_CHILD);
			ImageLoader.load(logoUrl, channelLogoView, 0, null);
		}
		if (channelInfoText != null) {
			setText(channelInfoText, videoPlayerViewModel.getChannelInfoString());
		}
	}

	/**
	 * Shows the content's status icon, or hides the view when it has none.
	 */
	public static void bindStatusIcon(ImageView statusIcon, ShowViewModel videoPlayerViewModel) {
		if (statusIcon == null || videoPlayerViewModel == null) {
			return;
		}
		if (videoPlayerViewModel.getRecordingStatus() == null) {
			statusIcon.setVisibility(View.GONE);
		} else {
			statusIcon.setImageResource(R.drawable.ic_status_not_recordable);
			statusIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the rating icon, described by the content's rating, only for rated content.
	 */
	public static void bindRatingIcon(Context context, ImageView ratingIcon, ShowViewModel videoPlayerViewModel) {
		if (ratingIcon == null || videoPlayerViewModel == null) {
			return;
		}
		Object rating = videoPlayerViewModel.getRating();
		if (rating == null) {
			ratingIcon.setVisibility(View.GONE);
		} else {
			ratingIcon.setImageResource(R.drawable.ic_rating);
			ratingIcon.setContentDescription(context.getString(R.string.ACCESSIBILITY_RATING, rating.toString()));
			ratingIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The play-on-TV button shows only when the content can be watched on the DVR.
	 */
	public static void bindPlayOnTvButton(View playOnTvButton, ShowViewModel videoPlayerViewModel) {
		if (playOnTvButton == null || videoPlayerViewModel == null) {
			return;
		}
		ActionList actions = videoPlayerViewModel.getActionListModel();
		boolean canWatchOnTv = actions != null && actions.existsAction(ActionType.WATCH_FROM_MYSHOWS);
		playOnTvButton.setVisibility(canWatchOnTv ? View.VISIBLE : View.GONE);
	}

	public static void setInfoPanelHidden(VideoPlayerInfoPanel infoPanel, ImageView infoToggleButton, boolean hidden) {
		if (infoPanel != null) {
			infoPanel.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
		if (infoToggleButton != null) {
			infoToggleButton.setSelected(!hidden);
		}
	}

	public static void toggleInfoPanel(VideoPlayerInfoPanel infoPanel, ImageView infoToggleButton, ShowViewModel videoPlayerViewModel) {
		if (infoPanel == null) {
			return;
		}
		boolean show = infoPanel.getVisibility() != View.VISIBLE;
		if (show && videoPlayerViewModel != null) {
			infoPanel.setVideoPlayerViewModel(videoPlayerViewModel);
		}
		setInfoPanelHidden(infoPanel, infoToggleButton, !show);
	}

	public static void showActionNotAllowed(Context context, ShowViewModel videoPlayerViewModel) {
		Toast.makeText(context, R.string.VIDEO_PLAYER_ACTION_NOT_ALLOWED, Toast.LENGTH_SHORT).show();
	}

	private static void setText(TivoTextView view, String text) {
		view.setText(text);
		view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}
}
