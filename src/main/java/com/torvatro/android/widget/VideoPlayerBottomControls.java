/*
 * Drives the player's bottom panel. It shows or hides buttons from the content's view model and
 * turns taps, scrubs and volume drags into calls on the screen's event listener or the audio
 * manager. A main-thread Handler reruns progressTask each second after startProgressUpdates,
 * copying position and duration from the player controller into the scrubber and time labels; it
 * skips the copy while the user drags, and stops when the view leaves the window. The click
 * handlers and the progress task read their fields when they fire, so a field still null then
 * makes that action do nothing. Quality picks return through onStreamingQualityChanged, and the
 * track menu reports its popup through onPopupShown and onPopupDismissed.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.stream.VideoModeEnum;

import unnamed.DismissListener;
import unnamed.PlaybackOffset;
import unnamed.PlaybackProgressView;
import unnamed.PlayerTrackMenu;
import unnamed.ShowViewModel;
import unnamed.StreamingDiagnosticsInfoModel;
import unnamed.StreamingQualityListener;
import unnamed.TranscoderTimedMetaData;
import unnamed.VideoPlayerBottomPanel;
import unnamed.VideoPlayerController;
import unnamed.VideoPlayerControls;
import unnamed.VideoQualityPopup;

/**
 * The player's bottom panel in the older controls: the scrubber with the play head and duration,
 * the volume bar, the subtitles, audio, quality and download buttons, and the debug information.
 * It reads the play head from the player once a second while progress updates run, and reports
 * the user's actions to its event listener.
 */
public class VideoPlayerBottomControls extends LinearLayout
        implements PlaybackProgressView, StreamingQualityListener, DismissListener {

    /**
     * What the bottom panel asks of the screen, besides the player commands.
     */
    public interface EventListener extends VideoPlayerControls {
        /** A touch on the panel, with its MotionEvent action. */
        void onDisplayModeChanged(int touchAction);

        void showStreamingQualityDialog();
    }

    /**
     * Period of the progress task, so playback moves the scrubber and time labels at most once per
     * second.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    private final VideoPlayerBottomPanel panel;
    /**
     * Bound to the main looper so progressTask touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener eventListener;
    private VideoPlayerController videoPlayerController;
    private ShowViewModel videoPlayerViewModel;
    private TranscoderTimedMetaData timedMetaData;
    private AudioManager audioManager;
    /**
     * The open audio and subtitles menu, kept so dismissOverlays can close it. Each button tap
     * makes a new one.
     */
    private PlayerTrackMenu trackMenu;
    /**
     * True between the start and end of a scrubber drag. While it is set, progressTask leaves the
     * scrubber under the user's finger instead of snapping it back to the play head.
     */
    private boolean userSeeking = false;
    /**
     * Lets repeated startProgressUpdates calls post progressTask only once, instead of stacking
     * several one-second chains.
     */
    private boolean progressUpdatesRunning = false;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!userSeeking) {
                updateProgress(videoPlayerViewModel, false);
            }
            // Reposts itself even during a drag, so the chain runs until removeCallbacks in
            // onDetachedFromWindow.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoPlayerBottomControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        panel = VideoPlayerBottomPanel.inflate(LayoutInflater.from(context), this, true);
    }

    public void setBottomControlsEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void setVideoPlayerController(VideoPlayerController controller) {
        this.videoPlayerController = controller;
    }

    public void setTimedMetaDataModel(TranscoderTimedMetaData timedMetaData) {
        this.timedMetaData = timedMetaData;
    }

    public void setAudioManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /**
     * Shows the buttons the content allows.
     */
    public void setVideoPlayerViewModel(ShowViewModel viewModel) {
        // A null model keeps the previous model and button visibility.
        if (viewModel == null) {
            return;
        }
        this.videoPlayerViewModel = viewModel;
        panel.videoQualityWidget.setVisibility(viewModel.showVideoQuality() ? VISIBLE : GONE);
        panel.downloadIconView.setVisibility(viewModel.showDownloadOptions() ? VISIBLE : GONE);
        panel.closedCaptionButton.setVisibility(viewModel.isCCAvailable() ? VISIBLE : GONE);
        panel.audioDescriptionButton.setVisibility(viewModel.isADAvailable() ? VISIBLE : GONE);
        // Content that cannot seek keeps the scrubber visible but disabled, so no drag reaches
        // seekTo.
        panel.videoPlayerSeekBar.setEnabled(viewModel.isSeekable());
    }

    /**
     * Wires the panel's views to the player and the screen. Call once the listener and the player
     * are set.
     */
    public void initControls() {
        // The subtitles, closed-caption and audio-description buttons share this handler. It
        // builds a fresh menu from the controller and anchors it to the tapped view, which the
        // cast requires to be an ImageView.
        OnClickListener trackMenuClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayerController != null) {
                    trackMenu = new PlayerTrackMenu(videoPlayerController);
                    trackMenu.show((android.widget.ImageView) v, VideoPlayerBottomControls.this);
                }
            }
        };
        panel.subtitlesButton.setOnClickListener(trackMenuClick);
        panel.closedCaptionButton.setOnClickListener(trackMenuClick);
        panel.audioDescriptionButton.setOnClickListener(trackMenuClick);
        panel.videoQualityWidget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.showStreamingQualityDialog();
                }
            }
        });
        panel.downloadIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onPrevious();
                }
            }
        });
        panel.videoPlayerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the pop-up time, so progress set by updateProgress leaves
                // it alone.
                if (fromUser) {
                    panel.seekBarTimePop.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
                panel.seekBarTimePopLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                panel.seekBarTimePopLayout.setVisibility(GONE);
                // The seek is sent only on release, with the scrubber's last value.
                if (eventListener != null) {
                    eventListener.seekTo(new PlaybackOffset(seekBar.getProgress(), false));
                }
            }
        });
        panel.volumeControllerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && audioManager != null) {
                    // setVolumeProgress gives the volume bar the music stream's own range, so
                    // progress passes to setStreamVolume unchanged. Flag 0 shows no system volume
                    // UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        panel.videoPanelContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (eventListener != null) {
                    eventListener.onDisplayModeChanged(event.getAction());
                }
                // Returning false lets the touch go on to the container's own handling after the
                // listener has seen it.
                return false;
            }
        });
    }

    @Override
    public void startProgressUpdates() {
        if (!progressUpdatesRunning) {
            progressUpdatesRunning = true;
            // post runs the first update on the next main-loop turn, not a second later.
            handler.post(progressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending run and clearing the flag lets a later startProgressUpdates start a
        // new chain.
        handler.removeCallbacks(progressTask);
        progressUpdatesRunning = false;
    }

    @Override
    public void updateProgress(ShowViewModel viewModel, boolean fromUser) {
        if (videoPlayerController == null) {
            return;
        }
        int position = videoPlayerController.getCurrentPosition();
        int duration = videoPlayerController.getDuration();
        // The scale is set before the head, so a position past the duration pins at the end and a
        // negative one pins at 0.
        panel.videoPlayerSeekBar.setPlaybackPosition(position, duration);
        panel.videoStartTime.setText(formatTime(position));
        panel.videoTotalTime.setText(formatTime(duration));
    }

    @Override
    public void setBufferingProgress(int percent) {
        // The percent is clamped to 0..100 and scaled to the scrubber's current max, so it needs
        // an earlier updateProgress to have set the duration.
        panel.videoPlayerSeekBar.setBufferedPercent(percent);
    }

    public void setControlsShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
        // Hiding the panel also hides the time pop-up, which a drag or showCountdown may have left
        // open.
        if (!shown) {
            panel.seekBarTimePopLayout.setVisibility(GONE);
        }
    }

    /**
     * Warns, over the scrubber, that playback stops soon for lack of activity.
     */
    public void showCountdown() {
        setVisibility(VISIBLE);
        // The warning reuses the scrubber's time pop-up, and the next user drag overwrites it.
        panel.seekBarTimePop.setText(R.string.VIDEO_PLAYER_INACTIVITY_COUNTDOWN);
        panel.seekBarTimePopLayout.setVisibility(VISIBLE);
    }

    /** The scrubber's icon is marked while playback is paused. */
    public void showPausedState() {
        panel.scrubberIcon.setActivated(true);
    }

    public void showPlayingState() {
        panel.scrubberIcon.setActivated(false);
    }

    public void setVolumeProgress(AudioManager audioManager) {
        if (audioManager == null) {
            return;
        }
        panel.volumeControllerProgress.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        panel.volumeControllerProgress.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Shows or hides the session's streaming statistics under the panel.
     */
    public void showDebugInfo(boolean show) {
        // With no view model or no diagnostics, the debug box stays hidden even when show is true.
        StreamingDiagnosticsInfoModel diagnostics = videoPlayerViewModel != null ? videoPlayerViewModel.getStreamingDiagnosticsInfoModel() : null;
        if (show && diagnostics != null) {
            panel.videoDebugInfo.debugInfoText.setText(getContext().getString(R.string.VIDEO_PLAYER_DEBUG_INFO,
                    diagnostics.getNetworkBitrate(), diagnostics.getAvgNetworkBitrate()));
        }
        panel.videoDebugInfo.getRoot().setVisibility(show && diagnostics != null ? VISIBLE : GONE);
    }

    /**
     * Closes the audio and subtitles popup, if open.
     */
    public void dismissOverlays(boolean playStateChanged) {
        if (trackMenu != null) {
            trackMenu.dismiss(playStateChanged);
            trackMenu = null;
        }
    }

    @Override
    public void onStreamingQualityChanged(VideoModeEnum mode, boolean flag) {
        // Updates the quality widget first, then passes mode and flag on to the view model, if one
        // is set.
        panel.videoQualityWidget.setQuality(VideoQualityPopup.getQualityLevel(mode));
        if (videoPlayerViewModel != null) {
            videoPlayerViewModel.notifyStreamingQualityChange(mode, flag);
        }
    }

    @Override
    public void onPopupShown() {
        if (eventListener != null) {
            // An open popup reports ACTION_DOWN to onControlsTimeout. A close that keeps the
            // controls reports ACTION_UP, and a close with hideControls true reports nothing.
            eventListener.onControlsTimeout(MotionEvent.ACTION_DOWN);
        }
    }

    @Override
    public void onPopupDismissed(boolean hideControls) {
        if (eventListener != null && !hideControls) {
            eventListener.onControlsTimeout(MotionEvent.ACTION_UP);
        }
    }

    /** Milliseconds as h:mm:ss, or m:ss under an hour. */
    static String formatTime(int ms) {
        // Negative input counts as 0, and milliseconds are cut to whole seconds. For example,
        // 3723500 gives 3723 s, which is 1 h 2 min 3 s and shows as 1:02:03; 59999 gives 0:59.
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        return hours > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(java.util.Locale.US, "%d:%02d", minutes, seconds);
    }
}
