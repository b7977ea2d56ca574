/*
 * Base view for overlays drawn over the video player. It holds the controller, view model,
 * top-controls listener and timed metadata handed to it, plus flags for obscured content and an
 * available offer. Its playback, seek, controls, time and binding hooks are empty, so subclasses
 * override only what they need, and key presses fall through to RelativeLayout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class PlayerOverlayView extends RelativeLayout {
    private boolean contentObscured = false;
    private boolean socuOfferAvailable = false;

    /**
     * Set only through setVideoPlayerViewModel, which ignores null, so this keeps the last
     * non-null model given.
     */
    protected ShowViewModel videoPlayerViewModel;
    protected VideoPlayerController videoPlayerController;
    protected VideoPlayerControls topControlsListener;
    protected TranscoderTimedMetaData timedMetaDataModel;

    public PlayerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onShow() {}

    public boolean isContentObscured() {
        return this.contentObscured;
    }

    public boolean isSocuOfferAvailable() {
        return this.socuOfferAvailable;
    }

    public void onPlaybackStarted() {}

    public void onPlaybackPaused() {}

    public void onControlsShown() {}

    public void onControlsHidden() {}

    public void onPlaybackStateChanged(boolean firstFlag, boolean secondFlag) {}

    public void onSeekStateChanged(boolean firstFlag, boolean secondFlag) {}

    /**
     * Does nothing here, and setVideoPlayerViewModel does not call it.
     */
    public void onBindPlayerViewModel(ShowViewModel showViewModel) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defers key handling to RelativeLayout unchanged.
        return super.onKeyDown(keyCode, event);
    }

    public void setContentObscured(boolean contentObscured) {
        this.contentObscured = contentObscured;
    }

    public void setPlayerTime(long playerTime) {}

    public void setSocuOfferAvailable(boolean socuOfferAvailable) {
        this.socuOfferAvailable = socuOfferAvailable;
    }

    public void setTimedMetaDataModel(TranscoderTimedMetaData timedMetaData) {
        this.timedMetaDataModel = timedMetaData;
    }

    public void setTopControlsListener(VideoPlayerControls listener) {
        this.topControlsListener = listener;
    }

    public void setTrickPlayControlVisibility(boolean visible) {}

    public void setVideoPlayerController(VideoPlayerController playerController) {
        this.videoPlayerController = playerController;
    }

    public void setVideoPlayerViewModel(ShowViewModel showViewModel) {
        // A null argument is ignored, so this setter cannot clear the view model.
        if (showViewModel != null)
            this.videoPlayerViewModel = showViewModel;
    }
}
