/*
 * Control surface a video player offers its UI: play and pause, seeking, next and previous,
 * looping, mute, full screen, controls visibility and timeout, quality widget, play-pause reason
 * and a per-command support check.
 */
package unnamed;

import com.torvatro.android.widget.VideoQualityWidget;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;

public interface VideoPlayerControls {
	void onControlsTimeout(int ivalue);
	void seekTo(PlaybackOffset position);
	void pause();
	void play();
	void showAwayFromHomeDialog();
	void onNext();
	void onPrevious();
	void setQualityWidget(VideoQualityWidget widget);
	void setFullScreen( boolean isFullScreen );
	void setControlsVisible(boolean isOn);
	boolean isSupported( int command );
	void setMuted( boolean isMuted );
	VideoPlayPauseReason getPlayPauseReason();
	void setLooping(boolean looping);
}
