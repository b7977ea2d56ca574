/*
 * Binds a show's player view model to one overlay of controls and turns taps, drags and presses
 * into calls on the player controller and the top-controls listener. setVideoPlayerViewModel fills
 * the header and the optional buttons, and initControls wires the controls to the player and to
 * the listeners. Once startProgressUpdates is called, a main-thread Handler reruns progressTask
 * each second to redraw the scrubber and the times from the controller, until the view leaves the
 * window. userSeeking, set while the scrubber is dragged, pauses those redraws. trackMenu and
 * menuOpen follow the audio and subtitles menu, and audioManager, kept by the volume methods,
 * backs the volume bar.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoMediaPlayer;
import com.torvatro.android.widget.VideoPlayerBottomControls;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;
import com.torvatro.uimodels.stream.VideoModeEnum;

/**
 * The player's controls in one overlay (the improved player): the channel header, the trickplay
 * buttons, the scrubber, the volume bar, the audio and subtitles menu, the quality widget and the
 * information panel. It drives the player and tells the screen, through its listeners, what the
 * user did.
 */
public class VideoPlayerWidget extends PlayerOverlayView
        implements PlaybackProgressView, StreamingQualityListener, DismissListener {
    /**
     * One tick of the progress refresh; progressTask reposts itself with this delay.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000L;
    /**
     * Skip steps in milliseconds, added to the controller's position in skip: 8 s back, 30 s
     * forward, and 300000 ms (5 min) either way on a long press.
     */
    private static final int SKIP_BACK_MS = 8000;
    private static final int SKIP_FORWARD_MS = 30000;
    private static final int LONG_SKIP_MS = 300000;

    /** True while the audio and subtitles menu is open. */
    public boolean menuOpen = false;

    /**
     * The inflated control layout; the constructor attaches it to this view.
     */
    private final VideoPlayerControlsBinding binding;
    /**
     * Main-looper handler, so the progress redraws touch the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gets seek requests from the scrubber and touch actions from the root layout; it may be null,
     * and each use checks it.
     */
    private VideoPlayerBottomControls.EventListener bottomControlsEventListener;
    /**
     * Set by showVolume or setVolumeIcon and null until then; without it refreshVolume and the
     * volume bar's listener do nothing.
     */
    private AudioManager audioManager;
    /**
     * The open audio and subtitles menu, or null; a new one is built on each button tap, and
     * closeMenu and dismissOverlays clear it.
     */
    private PlayerTrackMenu trackMenu;
    /**
     * True from the start to the stop of a scrubber drag; progressTask skips its redraw meanwhile,
     * so the thumb is not pulled back to the playback position under the finger.
     */
    private boolean userSeeking = false;
    /**
     * Stops startProgressUpdates from posting progressTask a second time, which would double the
     * tick rate; cleared on detach.
     */
    private boolean progressUpdatesRunning = false;

    /**
     * Redraws the progress and reposts itself, so it runs once a second until onDetachedFromWindow
     * removes it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!userSeeking) {
                updateProgress(videoPlayerViewModel, false);
            }
            // It reposts even while the user drags, so the loop is still alive when the drag ends.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the binding's views become children of this widget.
        binding = VideoPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setBottomControlsEventListener(VideoPlayerBottomControls.EventListener listener) {
        this.bottomControlsEventListener = listener;
    }

    /**
     * Wires the controls to the player and the screen. Call once the listeners and the player are
     * set.
     */
    public void initControls() {
        // Play/pause goes through onPlaybackStarted, which picks pause or resume from the
        // controller's current state.
        binding.playPauseButton.setOnClickListener(v -> onPlaybackStarted());
        // A tap counts as a short press (longPress false) that ends a touch (dispatchTouchEvent
        // true), so skip also reports ACTION_UP to the top controls.
        binding.skipBackwardButton.setOnClickListener(v -> onPlaybackStateChanged(false, true));
        binding.skipForwardButton.setOnClickListener(v -> onSeekStateChanged(false, true));
        binding.startOverButton.setOnClickListener(v -> {
            if (topControlsListener != null) {
                topControlsListener.pause();
            }
        });
        // The channel header reacts only when the content allows channel changes; otherwise the
        // tap does nothing.
        binding.channelInfo.setOnClickListener(v -> {
            if (videoPlayerViewModel != null && videoPlayerViewModel.supportChannelChange() && topControlsListener != null) {
                topControlsListener.setControlsVisible(true);
            }
        });
        // toggleInfoPanel runs first, so the looping flag set from isPanelOpen reflects the
        // panel's new state.
        binding.videoInfoButton.setOnClickListener(v -> {
            PlayerViewUtils.toggleInfoPanel(binding.videoPlayerInfoWidget, binding.videoInfoButton, videoPlayerViewModel);
            if (topControlsListener != null) {
                topControlsListener.setLooping(isPanelOpen());
            }
            if (videoPlayerController != null) {
                videoPlayerController.onInfoButton();
            }
        });
        // Back notifies both the top controls and the controller; each call is skipped when its
        // target is null.
        binding.backButton.setOnClickListener(v -> {
            if (topControlsListener != null) {
                topControlsListener.onNext();
            }
            if (videoPlayerController != null) {
                videoPlayerController.onDoneButton();
            }
        });
        binding.downloadIconView.setOnClickListener(v -> {
            if (topControlsListener != null) {
                topControlsListener.onPrevious();
            }
        });
        binding.playOnTvButton.setOnClickListener(v -> playOnTv());
        // Runs the view model's UNLOCK_CONTENT action only when the action list holds one; the
        // button is shown only while the content is obscured (setContentObscured).
        binding.unlockButton.setOnClickListener(v -> {
            if (videoPlayerViewModel != null && videoPlayerViewModel.getActionListModel() != null
                    && videoPlayerViewModel.getActionListModel().existsAction(ActionType.UNLOCK_CONTENT)) {
                videoPlayerViewModel.getActionListModel().getAction(ActionType.UNLOCK_CONTENT).executeAction();
            }
        });
        // Builds a new menu on each tap, stores it in trackMenu, and shows it anchored at the
        // button with this widget passed along.
        binding.audioAndSubtitlesButton.setOnClickListener(v -> {
            if (videoPlayerController != null) {
                trackMenu = new PlayerTrackMenu(videoPlayerController);
                trackMenu.show(binding.audioAndSubtitlesButton, this);
            }
        });
        // The quality widget is handed to the listener; no popup is opened here.
        binding.videoQualityWidget.setOnClickListener(v -> {
            if (topControlsListener != null) {
                topControlsListener.setQualityWidget(binding.videoQualityWidget);
            }
        });
        // While the user drags, only the time bubble follows the thumb; the seek is sent once, on
        // release, as a PlaybackOffset of the bar's progress.
        binding.videoPlayerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates from updateProgress come with fromUser false and leave the bubble text
                // alone.
                if (fromUser) {
                    binding.seekBarTimePop.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
                binding.seekBarTimePopLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                binding.seekBarTimePopLayout.setVisibility(GONE);
                if (bottomControlsEventListener != null) {
                    bottomControlsEventListener.seekTo(new PlaybackOffset(seekBar.getProgress(), false));
                }
            }
        });
        // refreshVolume gives this bar the music stream's range, so its progress maps straight to
        // a stream volume level.
        binding.volumeLayout.volumeControllerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores the programmatic setProgress in refreshVolume, and any change made
                // before an AudioManager was given.
                if (fromUser && audioManager != null) {
                    // Flags 0: no system volume panel and no sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    setVolumeIcon(audioManager);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Passes every touch's action code on the root layout to the listener, then returns false
        // so the touch is not consumed here.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            if (bottomControlsEventListener != null) {
                bottomControlsEventListener.onDisplayModeChanged(event.getAction());
            }
            return false;
        });
    }

    /**
     * Tells the controller first, then runs WATCH_FROM_MYSHOWS if it is enabled; a disabled action
     * shows the away-from-home dialog, and a missing one does nothing more.
     */
    private void playOnTv() {
        if (videoPlayerViewModel == null || videoPlayerController == null) {
            return;
        }
        videoPlayerController.onSwitchOnTv();
        Action action = videoPlayerViewModel.getActionListModel().getAction(ActionType.WATCH_FROM_MYSHOWS);
        if (action != null) {
            if (action.isEnabled()) {
                action.executeAction();
            } else if (topControlsListener != null) {
                topControlsListener.showAwayFromHomeDialog();
            }
        }
    }

    /**
     * Reports a touch end (ACTION_UP) to the top controls; skip uses it after a tapped skip, and
     * onPopupDismissed uses it when the controls are to stay.
     */
    private void notifyTouchEnded() {
        if (topControlsListener != null) {
            topControlsListener.onControlsTimeout(MotionEvent.ACTION_UP);
        }
    }

    /**
     * Ignores null, so the current bindings stay. Otherwise it stores the model in the superclass,
     * fills the header and the visibility of the optional buttons, and then sets the trickplay
     * button states through onBindPlayerViewModel.
     */
    @Override
    public void setVideoPlayerViewModel(ShowViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        super.setVideoPlayerViewModel(viewModel);
        TitleModel title = viewModel.getTitle();
        // A missing title leaves the title view empty.
        binding.videoTitle.setText(title != null ? title.getTitle() : null);
        binding.videoSubtitle.setText(viewModel.getSubTitle());
        PlayerViewUtils.bindChannelNumber(binding.channelNumber, viewModel);
        // The dimensions come as float pixels and are truncated to int.
        int width = (int) getResources().getDimension(R.dimen.raw_channel_logo_width);
        int height = (int) getResources().getDimension(R.dimen.raw_channel_logo_height);
        PlayerViewUtils.bindChannelLogo(binding.viewSwitcherChannelIcon, binding.channelLogoImage, width, height,
                binding.channelLogoText, null, viewModel);
        binding.channelDropdownIcon.setVisibility(viewModel.supportChannelChange() ? VISIBLE : GONE);
        PlayerViewUtils.bindPlayOnTvButton(binding.playOnTvButton, viewModel);
        binding.videoQualityWidget.setVisibility(viewModel.showVideoQuality() ? VISIBLE : GONE);
        binding.downloadIconView.setVisibility(viewModel.showDownloadOptions() ? VISIBLE : GONE);
        binding.videoPlayerInfoWidget.setVideoPlayerViewModel(viewModel);
        onBindPlayerViewModel(viewModel);
    }

    /**
     * Dims the trickplay buttons the content does not allow.
     */
    @Override
    public void onBindPlayerViewModel(ShowViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // Every trickplay button also needs isSeekable; for example, rewindable content that is
        // not seekable still gets a dimmed skip back button.
        boolean seekable = viewModel.isSeekable();
        setControlEnabled(binding.skipBackwardButton, seekable && viewModel.isRewindable());
        setControlEnabled(binding.skipForwardButton, seekable && viewModel.isFastForwardable());
        setControlEnabled(binding.playPauseButton, seekable && viewModel.isPausable());
        // Only the seek bar is really disabled. The buttons keep their clicks, so
        // onPlaybackStarted and skip check the model again.
        binding.videoPlayerSeekBar.setEnabled(seekable);
    }

    /**
     * Enabled gives 0.7 alpha and disabled 0.3; the view's own enabled state is left as it is.
     */
    private static void setControlEnabled(View view, boolean enabled) {
        view.setAlpha(enabled ? 0.7F : 0.3F);
    }

    /** The play/pause toggle, as the top controls' button. */
    @Override
    public void onPlaybackStarted() {
        if (videoPlayerViewModel == null || videoPlayerController == null) {
            return;
        }
        // Content that cannot be paused shows the not-allowed notice and leaves playback as it is.
        if (!videoPlayerViewModel.isPausable()) {
            PlayerViewUtils.showActionNotAllowed(getContext(), videoPlayerViewModel);
            return;
        }
        // The state before the toggle picks the action and is passed on: true means playback was
        // just paused.
        boolean wasPlaying = videoPlayerController.isPlaying();
        if (wasPlaying) {
            videoPlayerController.pausePlayback(VideoPlayPauseReason.PAUSED_BY_USER);
        } else {
            videoPlayerController.resume();
        }
        videoPlayerController.onPlayPauseButton(wasPlaying);
        if (topControlsListener != null) {
            // The muted flag follows the new paused state: pausing passes true, resuming false.
            topControlsListener.setMuted(wasPlaying);
        }
        // The icon then offers the next action: play after a pause, pause after a resume.
        if (wasPlaying) {
            onPlaybackPaused();
        } else {
            onControlsShown();
        }
    }

    /** Shows the play icon. */
    @Override
    public void onPlaybackPaused() {
        binding.playPauseButton.setImageResource(R.drawable.ic_player_play);
        binding.playPauseButton.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_PLAYER_PLAY));
    }

    /** Shows the pause icon. */
    @Override
    public void onControlsShown() {
        binding.playPauseButton.setImageResource(R.drawable.ic_player_pause);
        binding.playPauseButton.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_PLAYER_PAUSE));
    }

    /** Skips back 8 s, or 5 min on a long press. */
    @Override
    public void onPlaybackStateChanged(boolean longPress, boolean dispatchTouchEvent) {
        // The step is negated; for example, a short press gives -8000 and a long press -300000.
        skip(videoPlayerViewModel != null && videoPlayerViewModel.isRewindable(), -(longPress ? LONG_SKIP_MS : SKIP_BACK_MS), dispatchTouchEvent);
    }

    /** Skips forward 30 s, or 5 min on a long press. */
    @Override
    public void onSeekStateChanged(boolean longPress, boolean dispatchTouchEvent) {
        skip(videoPlayerViewModel != null && videoPlayerViewModel.isFastForwardable(), longPress ? LONG_SKIP_MS : SKIP_FORWARD_MS, dispatchTouchEvent);
    }

    /**
     * Does nothing without a view model, and shows the notice for a disallowed skip. Otherwise it
     * plays the select sound and seeks relative to the controller's current position; for example,
     * 60000 + 30000 seeks to 90000 ms.
     */
    private void skip(boolean allowed, int stepMs, boolean dispatchTouchEvent) {
        if (videoPlayerViewModel == null) {
            return;
        }
        if (!allowed) {
            PlayerViewUtils.showActionNotAllowed(getContext(), videoPlayerViewModel);
            return;
        }
        if (videoPlayerController != null) {
            TivoMediaPlayer.getInstance().playSound(TivoMediaPlayer.Sound.SELECT, getContext());
            videoPlayerController.seekTo(videoPlayerController.getCurrentPosition() + stepMs, true, false);
            // Only tapped skips, which pass true, report the touch end.
            if (dispatchTouchEvent) {
                notifyTouchEnded();
            }
        }
    }

    /** Closes the information panel. */
    @Override
    public void onShow() {
        PlayerViewUtils.setInfoPanelHidden(binding.videoPlayerInfoWidget, binding.videoInfoButton, true);
    }

    /** Opens the information panel. */
    @Override
    public void onControlsHidden() {
        PlayerViewUtils.setInfoPanelHidden(binding.videoPlayerInfoWidget, binding.videoInfoButton, false);
    }

    /**
     * Obscured content swaps the start-over button for the unlock button. Start over shows only
     * with an offer and unobscured content, the same rule setSocuOfferAvailable keeps.
     */
    @Override
    public void setContentObscured(boolean contentObscured) {
        super.setContentObscured(contentObscured);
        binding.unlockButton.setVisibility(contentObscured ? VISIBLE : GONE);
        binding.startOverButton.setVisibility(isSocuOfferAvailable() && !contentObscured ? VISIBLE : GONE);
    }

    @Override
    public void setSocuOfferAvailable(boolean socuOfferAvailable) {
        super.setSocuOfferAvailable(socuOfferAvailable);
        // The label is rebuilt from TextFormatter, with a null argument, on every call.
        binding.startOverButton.setText(TextFormatter.getStartOverLabel(null));
        binding.startOverButton.setVisibility(socuOfferAvailable && !isContentObscured() ? VISIBLE : GONE);
    }

    @Override
    public void setPlayerTime(long playerTime) {
        // Date.toString gives the full date and time in the default time zone.
        binding.playerTimeText.setText(new java.util.Date(playerTime).toString());
    }

    @Override
    public void setTopControlsListener(VideoPlayerControls listener) {
        // The info panel gets the same listener, so its actions reach the screen too.
        super.setTopControlsListener(listener);
        binding.videoPlayerInfoWidget.setTopControlsListener(listener);
    }

    @Override
    public void setTrickPlayControlVisibility(boolean visible) {
        // Hiding the trickplay controls also hides the info panel; showing them does not reopen
        // it.
        binding.trickplayControlLayout.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            binding.videoPlayerInfoWidget.setVisibility(GONE);
        }
    }

    public void setControlsShown(boolean shown) {
        // Hiding the controls also hides the time bubble, which would otherwise stay over the
        // scrubber.
        binding.videoPlayerControlLayout.setVisibility(shown ? VISIBLE : GONE);
        if (!shown) {
            binding.seekBarTimePopLayout.setVisibility(GONE);
        }
    }

    public int getVideoControlWidgetVisibility() {
        // VISIBLE or GONE, as set here, in showVolume and in showVideoControls.
        return binding.videoPlayerControlLayout.getVisibility();
    }

    public boolean isPanelOpen() {
        // The panel counts as open only when VISIBLE; INVISIBLE and GONE both count as closed.
        return binding.videoPlayerInfoWidget.getVisibility() == VISIBLE;
    }

    /** Goes back from the information panel or the volume bar to the video controls. */
    public void showVideoControls() {
        binding.videoPlayerInfoWidget.setVisibility(GONE);
        binding.volumeLayout.getRoot().setVisibility(GONE);
        binding.videoPlayerControlLayout.setVisibility(VISIBLE);
    }

    /**
     * Dismisses with false, where dismissOverlays passes the caller's flag; both clear trackMenu
     * and menuOpen even when no menu is open.
     */
    public void closeMenu() {
        if (trackMenu != null) {
            trackMenu.dismiss(false);
            trackMenu = null;
        }
        menuOpen = false;
    }

    public void dismissOverlays(boolean playStateChanged) {
        if (trackMenu != null) {
            trackMenu.dismiss(playStateChanged);
            trackMenu = null;
        }
        menuOpen = false;
    }

    /** Shows only the volume bar, at the current level. */
    public void showVolume(AudioManager audioManager) {
        // Stored for the volume bar's listener and for refreshVolume.
        this.audioManager = audioManager;
        binding.videoPlayerControlLayout.setVisibility(GONE);
        binding.volumeLayout.getRoot().setVisibility(VISIBLE);
        refreshVolume();
    }

    public void refreshVolume() {
        if (audioManager == null) {
            return;
        }
        // The max is set before the progress, because SeekBar clamps the progress to the max it
        // has at that moment.
        binding.volumeLayout.volumeControllerProgress.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        binding.volumeLayout.volumeControllerProgress.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        setVolumeIcon(audioManager);
    }

    /** The volume icon shows whether the sound is off. */
    public void setVolumeIcon(AudioManager audioManager) {
        this.audioManager = audioManager;
        if (audioManager != null) {
            // The activated state is true only at volume 0.
            binding.volumeLayout.volumeIcon.setActivated(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
        }
    }

    /** Warns, over the scrubber, that playback stops soon for lack of activity. */
    public void showCountdown() {
        // Makes the whole widget visible and reuses the scrubber's time bubble; the next user drag
        // overwrites the text.
        setVisibility(VISIBLE);
        binding.seekBarTimePop.setText(R.string.VIDEO_PLAYER_INACTIVITY_COUNTDOWN);
        binding.seekBarTimePopLayout.setVisibility(VISIBLE);
    }

    /**
     * Fills the bitrates only when asked and when the view model has diagnostics; in any other
     * case the panel is hidden.
     */
    public void showDebugInfo(boolean show) {
        StreamingDiagnosticsInfoModel diagnostics = videoPlayerViewModel != null ? videoPlayerViewModel.getStreamingDiagnosticsInfoModel() : null;
        if (show && diagnostics != null) {
            binding.videoDebugInfo.debugInfoText.setText(getContext().getString(R.string.VIDEO_PLAYER_DEBUG_INFO,
                    diagnostics.getNetworkBitrate(), diagnostics.getAvgNetworkBitrate()));
        }
        binding.videoDebugInfo.getRoot().setVisibility(show && diagnostics != null ? VISIBLE : GONE);
    }

    @Override
    public void startProgressUpdates() {
        // The first run is posted at once; the task then reposts itself each second.
        if (!progressUpdatesRunning) {
            progressUpdatesRunning = true;
            handler.post(progressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop and clears the flag, so startProgressUpdates can start it again after the
        // view is reattached.
        handler.removeCallbacks(progressTask);
        progressUpdatesRunning = false;
    }

    @Override
    public void updateProgress(ShowViewModel viewModel, boolean fromUser) {
        // Reads the position and duration from the controller, not from the given view model;
        // fromUser is not read.
        if (videoPlayerController == null) {
            return;
        }
        int position = videoPlayerController.getCurrentPosition();
        int duration = videoPlayerController.getDuration();
        binding.videoPlayerSeekBar.setPlaybackPosition(position, duration);
        binding.videoStartTime.setText(formatTime(position));
        binding.videoTotalTime.setText(formatTime(duration));
    }

    @Override
    public void setBufferingProgress(int percent) {
        binding.videoPlayerSeekBar.setBufferedPercent(percent);
    }

    @Override
    public void onStreamingQualityChanged(VideoModeEnum mode, boolean flag) {
        // Sets the widget's level first (GOOD gives 2), then passes the mode and flag to the view
        // model if one is set.
        binding.videoQualityWidget.setQuality(VideoQualityPopup.getQualityLevel(mode));
        if (videoPlayerViewModel != null) {
            videoPlayerViewModel.notifyStreamingQualityChange(mode, flag);
        }
    }

    @Override
    public void onPopupShown() {
        // An open popup counts as a touch down for the top controls, and menuOpen stays true until
        // onPopupDismissed.
        menuOpen = true;
        if (topControlsListener != null) {
            topControlsListener.onControlsTimeout(MotionEvent.ACTION_DOWN);
        }
    }

    @Override
    public void onPopupDismissed(boolean hideControls) {
        menuOpen = false;
        // Unless the controls are to be hidden, reports ACTION_UP to the top controls.
        if (!hideControls) {
            notifyTouchEnded();
        }
    }

    /** Milliseconds as h:mm:ss, or m:ss under an hour. */
    private static String formatTime(int ms) {
        // Negative input counts as 0, and integer division drops partial seconds; for example,
        // 3725999 ms gives 3725 s, which is 1 h, 2 min and 5 s and prints as 1:02:05.
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        // Locale.US keeps ASCII digits whatever the device locale.
        return hours > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(java.util.Locale.US, "%d:%02d", minutes, seconds);
    }
}
