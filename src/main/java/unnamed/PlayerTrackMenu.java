/*
 * Builds a new audio-and-subtitles popup on each show call and fills it from the controller: an
 * adapter over the controller's audio track model, with the playing track marked, and a list of
 * its subtitles copied by index. The popup is handed this object as both selector, so a choice in
 * it comes back here and goes straight to the controller. The popup field stays set after show, so
 * isShowing and dismiss act on the most recent popup and do nothing before the first show.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.torvatro.uimodels.stream.AudioTrackLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the audio and subtitles popup of the player controls over a button and passes the
 * choices on to the player: an audio track by its row, a subtitle by its asset index.
 */
public class PlayerTrackMenu implements AudioTrackSelector, SubtitleSelector {
	/**
	 * Supplies the tracks and subtitles shown and receives every choice made in the popup.
	 */
	private final VideoPlayerController controller;
	/**
	 * Null until the first show; each later show replaces it with a new popup.
	 */
	private AudioAndSubtitlesPopup popup;

	public PlayerTrackMenu(VideoPlayerController controller) {
		this.controller = controller;
	}

	public void show(ImageView anchor, DismissListener dismissListener) {
		Context context = anchor.getContext();
		popup = new AudioAndSubtitlesPopup(anchor, dismissListener);
		VideoPlayerAudioTrackModel audioTracks = controller.getVideoPlayerAudioTrackModel();
		// Without an audio track model the popup gets null instead of an adapter.
		popup.updateAudioTracks(audioTracks != null ? new AudioTrackAdapter(context, audioTracks, controller.getCurrentAudioTrackIndex()) : null, this);
		List<SelectableSubtitle> subtitles = new ArrayList<>();
		// Copies subtitles 0 to count-1 in order, so a count of 0 gives an empty list.
		for (int i = 0; i < controller.getSubtitlesCount(); i++) {
			subtitles.add(controller.getSubtitleAtIndex(i));
		}
		popup.setSubtitles(subtitles, this, controller.getSelectedSubtitleIndex());
		popup.show();
	}

	public boolean isShowing() {
		// Checks the popup and its window before asking the popup, so this is false before the
		// first show.
		return popup != null && popup.popupWindow != null && popup.isShowing();
	}

	/**
	 * Does nothing unless a popup is showing; hideControls goes to the popup unchanged.
	 */
	public void dismiss(boolean hideControls) {
		if (isShowing()) {
			popup.dismiss(hideControls);
		}
	}

	@Override
	public void selectAudioTrack(int index) {
		controller.onAudioTrackChanged(index);
	}

	@Override
	public void selectSubtitle(int assetIndex) {
		controller.onSubtitleChanged(assetIndex);
	}

	/**
	 * One row per audio track, named by its freeform name or its language, with the track now
	 * playing marked.
	 */
	private static final class AudioTrackAdapter extends AudioTrackMenuAdapter {
		private final Context context;
		private final VideoPlayerAudioTrackModel model;
		/**
		 * Taken when the adapter is built, so a track change shows its mark only after the next
		 * show builds a new adapter.
		 */
		private final int currentIndex;

		AudioTrackAdapter(Context context, VideoPlayerAudioTrackModel model, int currentIndex) {
			super(context, model);
			this.context = context;
			this.model = model;
			this.currentIndex = currentIndex;
		}

		@Override
		public int getCount() {
			return model.getCount();
		}

		@Override
		public AudioTrackLanguageModelApi getItem(int position) {
			return model.getAudioTrack(position);
		}

		@Override
		public long getItemId(int position) {
			// A row's id is its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled view only when it is a CheckedTextView; otherwise a new row is
			// made.
			CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
			AudioTrackLanguageModelApi track = getItem(position);
			// The freeform name is used only for a NAMED language with a non-null name; a NAMED
			// track with a null name falls back to the display name of NAMED.
			String name = track.getLanguage() == AudioTrackLanguage.NAMED && track.getFreeformName() != null
					? track.getFreeformName() : AudioLanguageNames.getDisplayName(context, track.getLanguage());
			row.setText(name);
			row.setChecked(position == currentIndex);
			// Resetting to 0 on other rows clears a check mark left on a reused row.
			row.setCheckMarkDrawable(position == currentIndex ? android.R.drawable.checkbox_on_background : 0);
			return row;
		}
	}
}
