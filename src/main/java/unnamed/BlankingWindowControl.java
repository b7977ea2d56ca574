package unnamed;

import com.torvatro.platform.video.VideoBlankingState;

import haxe.lang.HxObject;

/** Whether the video window is blanked, as the player's state reports it; destroy lets go of the player. */
public class BlankingWindowControl extends HxObject {
	public VideoPlayer mPlayer = VideoPlatform.createVideoPlayer();

	public boolean isBlanked() {
		return this.mPlayer != null && this.mPlayer.get_state().get_blanking() == VideoBlankingState.BLANKED;
	}

	public void destroy() {
		this.mPlayer = null;
	}
}
