/*
 * Runs a full-screen video player for one streaming session, whose integer id comes from saved
 * state or the launching intent, and wires a player, its view model and one of two control layouts
 * chosen on each call by the VIDEO_PLAYER_UX_IMPROVEMENT feature gate. onCreate inflates the views
 * and adds the player fragment. onResume creates or resumes the streaming model, registers
 * receivers and, on first start, creates the player and starts the view model. onPause either
 * enters picture-in-picture or stops streaming, and onDestroy releases the rest. A single
 * pauseReason field records why this screen paused playback, so that several handlers can check it
 * before resuming. Control visibility, system bar flags and the auto-hide timer all pass through
 * setControlsVisibility, and callbacks that touch views are mostly posted with runOnUiThread.
 */
package com.torvatro.android.screens.videoplayer;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.framework.events.InAppEvent;
import com.torvatro.android.media.ExoVideoPlayer;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.android.widget.ChannelListDialogFragment;
import com.torvatro.android.widget.SoundClickListener;
import com.torvatro.android.widget.StreamingQualityDialog;
import com.torvatro.android.widget.TivoMediaPlayer;
import com.torvatro.android.widget.VideoPlayerBottomControls;
import com.torvatro.android.widget.VideoQualityWidget;
import com.torvatro.shared.common.ActionsErrorType;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;
import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptActionType;
import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.stream.AppStatus;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.VideoDisplayConditionEnum;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.FeatureActivationValue;

import unnamed.AlertDialogHelper;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.BluetoothUtils;
import unnamed.CallStateCallback;
import unnamed.ChannelListCloseListener;
import unnamed.ConditionalVideoDisplayListener;
import unnamed.ConfirmDialogFragment;
import unnamed.DebugAssert;
import unnamed.DeviceManager;
import unnamed.FeatureGate;
import unnamed.GuideProvider;
import unnamed.ModelFactory;
import unnamed.HdmiStateReceiver;
import unnamed.InAppEventBus;
import unnamed.UserActivityHandler;
import unnamed.ModelError;
import unnamed.PayPerViewVideoPromptListener;
import unnamed.PhoneStateMonitor;
import unnamed.PlaybackListener;
import unnamed.PlaybackOffset;
import unnamed.PlaybackProgressView;
import unnamed.PlayerGestureListener;
import unnamed.PlayerOverlayView;
import unnamed.PpvVideoPromptFragment;
import unnamed.ProgressDialogFragment;
import unnamed.PromptActionList;
import unnamed.ScanStateListener;
import unnamed.SocuAvailabilityChangeListener;
import unnamed.StreamingDiagnosticsInfoModel;
import unnamed.StreamingInactivityListener;
import unnamed.StreamingModelListener;
import unnamed.StreamingSessionModel;
import unnamed.ToastHelper;
import unnamed.TranscoderTimedMetaData;
import unnamed.VideoPlayerController;
import unnamed.VideoPlayerControls;
import unnamed.ShowViewModel;
import unnamed.VideoPlayerViewModelListener;
import unnamed.VideoPlayerViewModelUtils;
import unnamed.VideoPlayerWidget;
import unnamed.VideoQualityPopup;
import unnamed.VideoStreamingModel;
import kotlin.Unit;

/**
 * Implements the listener and control interfaces of the player, models, dialogs, scans and
 * controls, so each of them calls back into this one screen; the view fields below are filled in
 * onCreate.
 */
public class VideoPlayerActivity extends BaseActivity implements PlaybackListener, PlayerFragment.Listener,
    VideoPlayerViewModelListener, StreamingModelListener, ProgressDialogFragment.BackKeyListener,
    VideoPlayerBottomControls.EventListener, ScanStateListener, PayPerViewVideoPromptListener,
    AudioManager.OnAudioFocusChangeListener, ConditionalVideoDisplayListener, SocuAvailabilityChangeListener,
    StreamingInactivityListener, VideoPlayerControls, ChannelListCloseListener {
    /**
     * Key used both for the session id extra of the launching intent and for the value written in
     * onSaveInstanceState, so one name serves first launch and recreation.
     */
    public static String sessionIdExtraKey = "streamingSessionId";
    /**
     * Old-layout top overlay, driven only while VIDEO_PLAYER_UX_IMPROVEMENT is off, together with
     * bottomControls.
     */
    protected PlayerOverlayView topControls;
    /**
     * Single control widget of the VIDEO_PLAYER_UX_IMPROVEMENT layout; most methods check the gate
     * on each call and drive either this widget or the topControls and bottomControls pair.
     */
    protected VideoPlayerWidget mainControls;
    protected VideoPlayerBottomControls bottomControls;
    protected View backgroundView;
    protected FrameLayout rootLayout;
    /**
     * Covers the picture while content is obscured; setContentObscured switches it between VISIBLE
     * and INVISIBLE.
     */
    protected View curtainView;
    /**
     * Hosts the view handed to ExoVideoPlayer; added in onCreate and read through requireView in
     * startStreamingModels.
     */
    protected PlayerFragment playerViewFragment;
    /**
     * Auto-hide policy for shown controls: setControlsVisibility posts the hide task after 20 s
     * for TIMEOUT_LONG and 7 s for TIMEOUT_SHORT, while TIMEOUT_NONE and TIMEOUT_NEVER post
     * nothing, so the controls stay until another call changes them.
     */
    public enum TimeOutType {
        TIMEOUT_LONG,
        TIMEOUT_SHORT,
        TIMEOUT_NONE,
        TIMEOUT_NEVER
    }

    private final int unused = 0;
    /**
     * Current view model of the session, taken from streamingModel and replaced when the model
     * reports a change; null before start and after releasePlayer.
     */
    private ShowViewModel videoPlayerViewModel;
    /**
     * Player created once in startStreamingModels and dropped in releasePlayer.
     */
    private VideoPlayerController videoPlayer;
    /**
     * Guide data for the channel list dialog, created on demand in setControlsVisible and
     * destroyed in releasePlayer.
     */
    private GuideProvider guideModel;
    /**
     * Set only when getAnalyticsInfo returns a value; while it reports visible,
     * setControlsVisibility ignores calls.
     */
    private StreamingDiagnosticsInfoFragment diagnosticsFragment;
    /**
     * Last flags seen by the system UI listener, kept so the next callback can work out which bits
     * changed.
     */
    private int systemUiVisibility;
    /**
     * Progress dialog for a network rescan; created in onScanStart when absent and cleared when
     * the scan ends or back is pressed on it.
     */
    private ProgressDialogFragment scanDialog;
    /**
     * Copied from isPictureInPictureSupported in onCreate; decides whether onPause enters
     * picture-in-picture or stops streaming, and which pause reason stopStreaming uses.
     */
    private boolean pictureInPictureEnabled;
    private GestureDetector gestureDetector;
    private ProgressDialogFragment backKeyDialog;
    /**
     * True from stopStreaming until onResume clears it; while set, setControlsVisibility returns
     * without changing anything.
     */
    private boolean stopped = false;
    private VideoStreamingModel streamingModel = null;
    /**
     * -1 means no session; getDrmServerType treats it so, and onCreate replaces it from saved
     * state or the intent.
     */
    private int sessionId = -1;
    /**
     * Set on the first down of a fast-forward or rewind key and cleared by the long-press handler,
     * so at key up it separates a short press from a long one.
     */
    private boolean seeking = false;
    /**
     * Latest alert shown by this screen, the download or away-from-home prompt;
     * dismissDialogsAndHideControls dismisses and clears it.
     */
    private DialogFragment confirmDialog = null;
    private AudioManager audioManager = null;
    private PhoneStateMonitor phoneStateMonitor = null;
    /**
     * Why this screen last paused playback, or null when it is playing or was resumed. Handlers
     * compare it before resuming; for example, audio focus gain resumes only after
     * AUDIO_FOCUS_LOST.
     */
    private VideoPlayPauseReason pauseReason = null;
    /**
     * True when the controls were hidden through setUserControlsVisibility, for example while the
     * channel list is open; the system UI listener then skips the inactivity reset.
     */
    private boolean controlsHidden = false;
    /**
     * Set by pause after asking for the offer content; onPlaybackStarted clears it once playback
     * starts again.
     */
    private boolean contentSwitchPending = false;
    /**
     * Last condition applied by applyDisplayCondition, null until the first one arrives; compared
     * with each new one to decide whether to obscure or resume.
     */
    private VideoDisplayConditionEnum displayCondition = null;
    /**
     * Runs hideControlsTask; created with the looper of the thread that constructs the activity,
     * so the task runs there.
     */
    private final Handler hideHandler = new Handler();
    private ProgressBar bufferingIndicator = null;
    /**
     * Built once by requestAudioFocus and reused; abandonAudioFocus clears it, so the next request
     * builds a new one.
     */
    private AudioFocusRequest audioFocusRequest = null;
    private PlayerGestureListener gestureListener;
    private DialogFragment inactivityDialog;
    /**
     * Taken from the streaming model when onResume creates it; touches, key timeouts and dialog
     * answers call fireUserActivity, and onResume sets this screen as its inactivity listener.
     */
    private UserActivityHandler inactivityMonitor;
    /**
     * Prompt waiting to be shown or already shown; replaced by each new pay-per-view prompt.
     */
    private PpvVideoPromptFragment promptFragment;
    /**
     * Main-looper handler for the delayed pay-per-view overlay; created on the first prompt,
     * emptied before each later one and in onDestroy.
     */
    private Handler promptHandler;

    public static int getPictureInPictureFlags() {
        return 2097152;
    }

    /**
     * replace removes whatever fragment is already in the container, so a recreated activity does
     * not stack a second player fragment. commit is asynchronous; the fragment view exists only
     * after the transaction runs, which startStreamingModels depends on.
     */
    private void addPlayerFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        playerViewFragment = new PlayerViewFragment();
        transaction.replace(R.id.video_fragment_container, playerViewFragment, "PlayerViewFragment");
        transaction.commit();
    }

    /**
     * Maps the three volume keys to raise, lower and mute-toggle on the music stream; any other
     * key code, or no audio manager yet, leaves the volume as it is. FLAG_REMOVE_SOUND_AND_VIBRATE
     * keeps the change silent.
     */
    private void adjustVolume(int keyCode) {
        int adjustment;
        if (audioManager == null) return;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                adjustment = AudioManager.ADJUST_RAISE;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                adjustment = AudioManager.ADJUST_LOWER;
                break;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                adjustment = AudioManager.ADJUST_TOGGLE_MUTE;
                break;
            default:
                return;
        }
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjustment,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    /**
     * Drops the player, view model, streaming model and guide references. The view model is
     * destroyed only when the activity is finishing; otherwise only the reference is dropped and
     * the object is left intact. A guide model is destroyed whenever present, since
     * setControlsVisible builds a new one on demand.
     */
    private void releasePlayer() {
        videoPlayer = null;
        if (videoPlayerViewModel != null) {
            if (this.isFinishing()) {
                videoPlayerViewModel.destroy();
                TivoLogger.info("VideoPlayerActivity", "isFinishing() is true, destroying VPVM");
            } else {
                TivoLogger.info("VideoPlayerActivity", "isFinishing() is false. Anticipating same VPVM will be used again");
            }
            this.videoPlayerViewModel = null;
        }
        streamingModel = null;
        if (guideModel != null) {
            guideModel.destroy();
            guideModel = null;
        }
    }

    /**
     * Dialogs are dismissed only while the activity is not finishing, but the overlays of the
     * active control set are dismissed in both cases; playStateChanged is passed on, true from
     * onDestroy and false from onPause.
     */
    private void dismissDialogsAndHideControls(boolean playStateChanged) {
        if (!this.isFinishing()) {
            if (backKeyDialog != null) {
                backKeyDialog.dismiss();
            }
            if (inactivityDialog != null && inactivityDialog.isVisible()) {
                inactivityDialog.dismiss();
            }
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        }
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if (mainControls != null) {
                mainControls.dismissOverlays(playStateChanged);
            }
        } else if (bottomControls != null) {
            bottomControls.dismissOverlays(playStateChanged);
        }
    }

    /**
     * Looks the session up in the core session manager and returns its mobile DRM server type; a
     * sessionId of -1, an unknown session or a session without DRM configuration all give null.
     */
    private static WatchVideoDrmType getDrmServerType(int sessionId) {
        if (sessionId != -1) {
            StreamingSessionModel sessionModel = AppPreferences.getCore().getStreamingSessionManager().getStreamingSessionModelBySessionId(sessionId);
            if (sessionModel != null && sessionModel.getMobileDrmConfiguration() != null) {
                return sessionModel.getMobileDrmConfiguration().getMobileDrmServerType();
            }
        }
        return null;
    }

    public static boolean isPictureInPictureSupported(Context context) {
        FeatureGate.getInstance(context).isEnabled(FeatureActivationValue.PICTURE_IN_PICTURE_MODE);
        // Picture-in-picture stays off regardless of the feature setting.
        return false;
    }

    /**
     * Runs from promptHandler once the delay expires and shows whatever promptFragment then holds;
     * showPayPerViewPrompt cancels older pending calls, so only the newest prompt reaches here.
     */
    private void showPpvOverlay() {
        if (promptFragment != null) {
            promptFragment.showDialog(this, getSupportFragmentManager(), "PpvOverlay");
        }
    }

    /**
     * Replaces any earlier prompt: an attached one is dismissed, pending delayed shows are
     * cancelled, and a new fragment is scheduled.
     */
    private void showPayPerViewPrompt(PromptActionList videoPrompt) {
        TivoLogger.debug("VideoPlayerActivity", "onPayPerViewVideoPrompt promptType=" + videoPrompt.getType());
        PpvVideoPromptFragment.PromptParams args = new PpvVideoPromptFragment.PromptParams();
        args.setAction(videoPrompt);
        if (promptFragment != null && promptFragment.isAdded()) {
            promptFragment.dismiss();
            promptFragment = null;
        }
        if (promptHandler == null) {
            promptHandler = new Handler(Looper.getMainLooper());
        } else {
            // Cancel any pending prompt that has not been displayed yet.
            promptHandler.removeCallbacksAndMessages(null);
        }

        // create may return null; then nothing is scheduled and promptFragment stays null, so
        // showPpvOverlay and the next dismiss check do nothing.
        promptFragment = PpvVideoPromptFragment.create(VideoPlayerActivity.this, args);
        if (promptFragment != null) {
            // Show the prompt after a delay that depends on the prompt type.
            long displayDelayInMs = (videoPrompt.getType() == PayPerViewVideoPromptType.WATCHABLE_PREVIEW)
                                        ? PpvVideoPromptFragment.promptTimeoutMillis
                                        : PpvVideoPromptFragment.lastActionTime;
            // Posted on the main looper; removeCallbacksAndMessages(null) from the next prompt or
            // from onDestroy cancels it before it fires.
            promptHandler.postDelayed(this::showPpvOverlay, displayDelayInMs);
        }
    }

    /**
     * Runs on the UI thread through onPayPerViewPromptAction. Closing ends playback with
     * USER_ACTION_DONE, changing channel calls setControlsVisible(true), which opens the channel
     * list, and dismiss or retry need nothing here; an unknown value only raises a debug
     * assertion.
     */
    private void handlePayPerViewAction(PayPerViewVideoPromptActionType promptActionType) {
        TivoLogger.debug("VideoPlayerActivity",
                "onPayPerViewVideoPromptActionExecuted actionType=" + promptActionType);
        switch (promptActionType) {
            case PPV_VIDEO_CLOSE_PLAYER_ACTION:
                videoPlayer.onVideoPlayerDone(VideoPlayDoneReason.USER_ACTION_DONE);
                break;
            case PPV_VIDEO_CHANGE_CHANNEL_ACTION:
                setControlsVisible(true);
                break;
            case PPV_VIDEO_DISMISS_PROMPT_ACTION:
            case PPV_VIDEO_RETRY_STREAMING_ACTION:
                break;
            default:
                DebugAssert.fail("Unknown PayPerViewVideoPromptActionType -> " + promptActionType);
                break;
        }
    }

    /**
     * Logs the new condition and hands it to applyDisplayCondition, which compares it with the
     * previous one.
     */
    private void handleDisplayCondition(VideoDisplayConditionEnum condition) {
        TivoLogger.debug("VideoPlayerActivity", "onVideoDisplayConditionChanged condition=" + condition );
        applyDisplayCondition(condition);
    }

    /**
     * Handler for EVENT_VIDEO_PLAYER_STARTED: stops streaming, then finishes. Returns
     * Unit.INSTANCE because the subscription takes a Kotlin function.
     */
    private Unit finishOnStartedEvent(Object payload) {
        stopStreaming();
        finish();
        return Unit.INSTANCE;
    }

    @Override
    public void onPlaybackStarted() {
        // Posted to the UI thread because it binds views; bindPlayerControls runs on every start,
        // so the controls are rewired after a content switch as well.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TivoLogger.debug("VideoPlayerActivity","onVideoStarted");
                bindPlayerControls();
                // After a switch requested by pause(), playback resumes if this screen still holds
                // a pause reason, and resumeStreaming clears that reason.
                if (contentSwitchPending) {
                    contentSwitchPending = false;
                    if (pauseReason != null) {
                        resumeStreaming();
                    }
                }
            }
        });
    }

    @Override
    public void onVideoPlayerViewModelChanged(boolean changed) {
        // Re-reads the view model from the streaming model and reattaches this screen and the
        // active controls to it; the changed flag is not read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TivoLogger.info("VideoPlayerActivity", "onVideoPlayerViewModelChanged viewModel= " + videoPlayerViewModel);
                if (streamingModel != null) {
                    videoPlayerViewModel = streamingModel.getVideoPlayerViewModel();
                }
                // Without a streaming model the previous reference is kept; if that is null too,
                // nothing is rebound.
                if (videoPlayerViewModel == null) {
                    TivoLogger.error("VideoPlayerActivity", "onVideoPlayerViewModelChanged viewModel is NULL");
                return;
                }
                videoPlayerViewModel.setVideoPlayerViewModelListener(VideoPlayerActivity.this);
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.setVideoPlayerViewModel(videoPlayerViewModel);
                } else {
                    topControls.setVideoPlayerViewModel(videoPlayerViewModel);
                    bottomControls.setVideoPlayerViewModel(videoPlayerViewModel);
                }
            }
        });
    }

    /**
     * Returns null here, so startStreamingModels skips the diagnostics fragment lookup.
     */
    public StreamingDiagnosticsInfoModel getAnalyticsInfo() {
        return null;
    }

    @Override
    public void onActionCompleted(ActionType actionType) {
        // Only WATCH_FROM_MYSHOWS gives feedback, a toast, and only while the activity is not
        // finishing; every other action type returns without doing anything.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (actionType) {
                    case WATCH_FROM_MYSHOWS:
                        if (!VideoPlayerActivity.this.isFinishing()) {
                            ToastHelper.showToast(VideoPlayerActivity.this, R.string.ACTION_PLAYING_ON_TV, 0);
                        }
                return;
                    default:
                    return;
                }
            }
        });
    }

    @Override
    public VideoPlayPauseReason getPlayPauseReason() {
        return pauseReason;
    }

    @Override
    public void onPayPerViewPromptAction(PayPerViewVideoPromptActionType promptActionType) {
        // Moved to the UI thread because handlePayPerViewAction can open dialogs and change
        // controls.
        VideoPlayerActivity activity = VideoPlayerActivity.this;
        activity.runOnUiThread(() -> activity.handlePayPerViewAction(promptActionType));
    }

    @Override
    public void onVideoPlayerViewModelError(ActionsErrorType actionsErrorType) {
        TivoLogger.error("VideoPlayerActivity", "onVideoPlayerViewModelError");
    }

    @Override
    public void onTranscoderTimedMetaData(TranscoderTimedMetaData transcoderTimedMetaData) {
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            mainControls.setTimedMetaDataModel(transcoderTimedMetaData);
        } else {
            topControls.setTimedMetaDataModel(transcoderTimedMetaData);
            bottomControls.setTimedMetaDataModel(transcoderTimedMetaData);
        }
    }

    @Override
    public void onBufferingProgress(final int percent) {
        // Checked before posting, so no update is queued for a finishing screen; the percent goes
        // to the active control set.
        if (this.isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.setBufferingProgress(percent);
                } else {
                    bottomControls.setBufferingProgress(percent);
                }
            }
        });
    }

    /**
     * forLocal is false when no current device exists, otherwise the device's local-mode flag. The
     * dialog gets bottomControls under both layouts.
     */
    @Override
    public void showStreamingQualityDialog() {
        boolean forLocal = DeviceManager.hasCurrentDevice() ? DeviceManager.get().isLocalMode() : false;
        StreamingQualityDialog.newInstance(this, bottomControls, forLocal).show(getSupportFragmentManager(),
                "streamingQualityDialog");
    }

    /**
     * Ignores both numbers and refreshes progress and bound state from the current view model
     * instead.
     */
    @Override
    public void onLiveProgressChanged(double remainingForwardTimeInSeconds, double durationSeconds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.updateProgress(videoPlayerViewModel, false);
                    mainControls.onBindPlayerViewModel(videoPlayerViewModel);
                } else {
                    bottomControls.updateProgress(videoPlayerViewModel, false);
                    topControls.onBindPlayerViewModel(videoPlayerViewModel);
                }
            }
        });
    }

    /**
     * Central switch for control visibility, system bars and the auto-hide timer. With touch
     * exploration on, the controls are always shown and no timer is touched, so they stay for a
     * screen-reader user.
     */
    void setControlsVisibility(boolean isVisible, TimeOutType timeoutType) {
        boolean isTouchExplorationEnabled = ((AccessibilityManager) getSystemService(
                Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();
        if (isTouchExplorationEnabled) {
            isVisible = true;
        }

        // Calls made while stopped, or while the diagnostics fragment reports true from isVisible(), are
        // ignored. The controls then keep their current state.
        if (stopped || (diagnosticsFragment != null && diagnosticsFragment.isVisible())) {
            TivoLogger.info("VideoPlayerActivity", "Activity is paused so not going to respect any setNavVisibility call");
            return;
        }
        // The layout flags are always kept, so content lays out behind the system bars and does
        // not shift when the bars appear or leave.
        int newVis = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Example: hiding the controls while paused keeps only the three layout flags, so the
        // system bars stay on screen.
        if (!isVisible && videoPlayer != null && videoPlayer.isPlaying()) {
            TivoLogger.info("VideoPlayerActivity", "hiding controls ... " + videoPlayer.isPlaying());
            // Hide the system bars while playback runs without controls.
            newVis |= View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        if (!isTouchExplorationEnabled) {
            if (isVisible) {
                // Any earlier timer is cancelled first so that, for example, a 7 s hide posted
                // before a 20 s request cannot hide the controls early.
                this.hideHandler.removeCallbacks(this.hideControlsTask);
                if (videoPlayer != null) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    String setting = settings.getString(getString(R.string.DISPLAY_CONTROLS_FOR_DURATION_PREF_KEY), "");
                    boolean isControlPersistent = setting.isEmpty();
                    // No timer is posted without a player, and TIMEOUT_NONE or TIMEOUT_NEVER post
                    // none either, so the controls then stay until another call hides them.
                    if (timeoutType == TimeOutType.TIMEOUT_LONG) {
                        TivoLogger.info("VideoPlayerActivity", "Firing timer 20s... ");
                        this.hideHandler.postDelayed(this.hideControlsTask, 20000L);
                    } else if (timeoutType == TimeOutType.TIMEOUT_SHORT) {
                        TivoLogger.info("VideoPlayerActivity", "Firing timer 7s... ");
                        this.hideHandler.postDelayed(this.hideControlsTask, 7000L);
                    }
                }
            } else {
                // On the hiding path the active top widget gets onShow; visibility itself is set
                // below.
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.onShow();
                } else {
                    topControls.onShow();
                }
            }
        }

        // The background view follows the controls: VISIBLE with them, GONE without them.
        if (this.backgroundView != null) {
            this.backgroundView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        // Applied on every call, so each call replaces the whole flag set rather than adding to
        // it.
        rootLayout.setSystemUiVisibility(newVis);
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            mainControls.setTrickPlayControlVisibility(isVisible);
            mainControls.setControlsShown(isVisible);
        } else {
            topControls.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            topControls.setTrickPlayControlVisibility(isVisible);
            bottomControls.setControlsShown(isVisible);
        }
    }

    /**
     * Shows the countdown on whichever control set the feature gate selects.
     */
    @Override
    public void onInactivityCountdownRequested() {
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            mainControls.showCountdown();
        } else {
            bottomControls.showCountdown();
        }
    }

    /**
     * Forwards the time to mainControls or topControls; bottomControls does not get it.
     */
    public void setPlayerTime(long currentTime) {
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            mainControls.setPlayerTime(currentTime);
        } else {
            topControls.setPlayerTime(currentTime);
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_VIDEO_PLAYER);
    }

    @Override
    protected void onConfigurationChange() {
        TivoLogger.info("VideoPlayerActivity", "VideoPlayerActivity configuration change. Doing nothing.");
    }

    /** The player of this screen, or null before it is made and after it is released. */
    public VideoPlayerController getVideoPlayerController() {
        return videoPlayer;
    }

    public boolean isPlayerEnabled() {
        return true;
    }

    /**
     * Shows the paused state and lets the screen sleep; pauseReason is left unchanged.
     */
    @Override
    public void onPlaybackEnded() {
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            mainControls.onPlaybackPaused();
        }else {
            topControls.onPlaybackPaused();
            bottomControls.showPausedState();
        }
        setScreenAlwaysOn(false);
    }

    /**
     * 1 shows the controls with the 7 s timeout and 0 shows them with no timeout; other values
     * change no visibility. Every call counts as user activity.
     */
    @Override
    public void onControlsTimeout(int numSeconds) {
        if (1 == numSeconds) {
            setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
        } else if (0 == numSeconds) {
            setControlsVisibility(true, TimeOutType.TIMEOUT_NEVER);
        }
        if (inactivityMonitor != null) {
            inactivityMonitor.fireUserActivity();
        }
    }

    /**
     * Needs streamingModel to be set, as onResume does before calling it. Creates the player once,
     * over the player fragment's view, asks for audio focus, and starts the view model after
     * wiring its listeners; without a view model only the player and focus are set up.
     */
    public void startStreamingModels() {
        TivoLogger.debug("VideoPlayerActivity", "startStreamingModels");
        if (videoPlayer == null) {
            // requireView throws if the fragment has no view yet, so this must run after the
            // fragment transaction from onCreate has executed.
            videoPlayer = new ExoVideoPlayer(this, playerViewFragment.requireView(), sessionId);
        }
        requestAudioFocus();
        videoPlayer.setPlaybackListener(this);
        videoPlayerViewModel = streamingModel.getVideoPlayerViewModel();
        if (videoPlayerViewModel != null) {
            videoPlayerViewModel.setVideoPlayerViewModelListener(this);
            // Listen for SOCU availability changes
            if (videoPlayerViewModel.supportsContentSwitch()) {
                // The content-switch view model then reports offer availability to
                // onSocuAvailabilityChanged.
                AppPreferences.getVideoPlayerViewModelConverter().getContentSwitchVideoPlayerViewModel(videoPlayerViewModel)
                        .addSocuAvailabilityChangeListener(this);
            }
            if (videoPlayerViewModel.supportLinearStreaming()) {
                // Removing before adding keeps a listener from being registered twice when the
                // models start again after a stop.
                videoPlayerViewModel.removePayPerViewVideoPromptListener(this);
                videoPlayerViewModel.addPayPerViewVideoPromptListener(this);
                videoPlayerViewModel.removeConditionalVideoDisplayListener(this);
                videoPlayerViewModel.addConditionalVideoDisplayListener(this);
            }
            if ( FeatureGate.getInstance(this).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls != null) {
                    // Default SOCU indication until an availability change arrives.
                    mainControls.setSocuOfferAvailable(false);
                }
            } else {
                if (topControls != null) {
                    // Default SOCU indication until an availability change arrives.
                    topControls.setSocuOfferAvailable(false);
                }
            }
            if (getAnalyticsInfo() != null) {
                diagnosticsFragment = (StreamingDiagnosticsInfoFragment) getSupportFragmentManager().findFragmentById(
                        R.id.videoPlayerAnalyticsFragment);
                diagnosticsFragment.setDiagnosticsInfo(getAnalyticsInfo());
            }
            // Started after all listeners and control defaults are in place.
            videoPlayerViewModel.start();
        }
    }

    @Override
    public void onDisplayModeChanged(int visibility) {
        if (1 == visibility) {
            setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
        } else if (0 == visibility) {
            setControlsVisibility(true, TimeOutType.TIMEOUT_NEVER);
        }
        if (inactivityMonitor != null) {
            inactivityMonitor.fireUserActivity();
        }
    }

    @Override
    public boolean isSupported(int capability) {
        // Delegates to the player, which must already exist.
        return videoPlayer.isFeatureSupported(capability);
    }

    @Override
    public void pause() {
        // Acts only when the activity is not finishing and the view model supports content
        // switching: it asks for the OFFER content and marks the switch pending so
        // onPlaybackStarted can resume; in every other case the call has no effect.
        if (!this.isFinishing() && (videoPlayerViewModel != null) && videoPlayerViewModel.supportsContentSwitch()) {
            // Switch the streamed content to the offer.
            AppPreferences.getVideoPlayerViewModelConverter().getContentSwitchVideoPlayerViewModel(videoPlayerViewModel).notifyStreamingContentChange(StreamingContentType.OFFER,
                    null);
            contentSwitchPending = true;
            return;
        }
    }

    @Override
    public void play() {
        // Toggles the controls: visible ones are hidden with no timer, hidden ones are shown for 7
        // s. The visibility of mainControls or topControls decides, by feature gate.
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if (mainControls.getVisibility() == View.VISIBLE) {
                setControlsVisibility(false, TimeOutType.TIMEOUT_NONE);
            } else {
                setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
            }
        } else {
            if (topControls.getVisibility() == View.VISIBLE) {
                setControlsVisibility(false, TimeOutType.TIMEOUT_NONE);
            } else {
                setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
            }
        }
    }

    @Override
    public void onUserTouch(MotionEvent event) {
        // Each touch goes to the gesture detector once bindPlayerControls has built it, and counts
        // as user activity even before then.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        if (inactivityMonitor != null) {
            inactivityMonitor.fireUserActivity();
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        if(FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if (isMuted) {
                pauseReason = VideoPlayPauseReason.PAUSED_BY_USER;
                onBufferingStop();
                if(mainControls != null) {
                    mainControls.onPlaybackPaused();
                }
            } else {
                pauseReason = null;
                requestAudioFocus();
                if(mainControls != null) {
                    mainControls.onControlsShown();
                }
            }
        } else {
            if (isMuted) {
                pauseReason = VideoPlayPauseReason.PAUSED_BY_USER;
                onBufferingStop();
                if(bottomControls != null) {
                    bottomControls.showPausedState();
                }
            } else {
                pauseReason = null;
                requestAudioFocus();
                if(bottomControls != null) {
                    bottomControls.showPlayingState();
                }
            }
        }
        setScreenAlwaysOn(!isMuted);
        setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
    }

    @Override
    public void setQualityWidget(VideoQualityWidget qualityWidget) {
        // forLocal is worked out as in showStreamingQualityDialog; the popup is anchored to
        // mainControls.
        boolean forLocal = DeviceManager.hasCurrentDevice() ? DeviceManager.get().isLocalMode() : false;
        new VideoQualityPopup(qualityWidget, mainControls, forLocal, null).show();
    }

    @Override
    public void onVideoPlayDone(VideoPlayDoneReason playDoneReason) {
        // Posted to the UI thread: the paused state is shown first, then the player is told it is
        // done with the given reason.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.onPlaybackPaused();
                } else {
                    topControls.onPlaybackPaused();
                    bottomControls.showPausedState();
                }
                videoPlayer.onVideoPlayerDone(playDoneReason);
            }
        });
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        // Shows the controls, for 20 s when the argument is true and 7 s when it is false.
        setControlsVisibility(true,
                isFullScreen ? TimeOutType.TIMEOUT_LONG : TimeOutType.TIMEOUT_SHORT);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // true opens the channel list and hides the controls with no timer; false closes any open
        // list and shows the controls again, with no timer while content is obscured and 7 s
        // otherwise. Example: with the curtain down, setControlsVisible(false) picks
        // TIMEOUT_NEVER, so the controls stay up.
        TimeOutType timeOutType;
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if (mainControls.isContentObscured()) {
                timeOutType = visible ? TimeOutType.TIMEOUT_NONE : TimeOutType.TIMEOUT_NEVER;
            } else {
                timeOutType = visible ? TimeOutType.TIMEOUT_NONE : TimeOutType.TIMEOUT_SHORT;
            }
        } else if (topControls.isContentObscured()) {
            timeOutType = visible ? TimeOutType.TIMEOUT_NONE : TimeOutType.TIMEOUT_NEVER;
        } else {
            timeOutType = visible ? TimeOutType.TIMEOUT_NONE : TimeOutType.TIMEOUT_SHORT;
        }

        setUserControlsVisibility(!visible, timeOutType);
        FragmentManager manager = getSupportFragmentManager();
        // Looked up by tag so an earlier list is removed, in a back-stack transaction, before the
        // new one is shown.
        Fragment runningDialog = getSupportFragmentManager().findFragmentByTag("channelListDialogFragment");
        if (visible) {
            if (runningDialog != null) {
                manager.beginTransaction().remove(runningDialog).addToBackStack(null).commit();
            }

            ChannelListDialogFragment newDialog = ChannelListDialogFragment.newInstance();
            // Built on demand and kept across lists until releasePlayer destroys it.
            if (guideModel == null) {
                guideModel = AppPreferences.createMobileGuideModel(null);
            }
            newDialog.setDataSources(videoPlayerViewModel, guideModel, this);
            // In a single-channel view the list stays open after a selection; otherwise selecting
            // closes it.
            newDialog.setCloseOnSelect(!VideoPlayerViewModelUtils.isSingleChannelView(videoPlayerViewModel));

            newDialog.show(manager.beginTransaction(), "channelListDialogFragment");
        } else if (runningDialog != null) {
            ((DialogFragment) runningDialog).dismiss();
        }
    }

    /**
     * The channel list's close reaches the same handler as the controls' channel button: false
     * dismisses the list and brings the controls back.
     */
    @Override
    public void onChannelListClosed(boolean channelSelected) {
        setControlsVisible(false);
    }

    /**
     * Records controlsHidden before applying, so the system UI listener can tell controls hidden
     * here from ones hidden by the auto-hide task, which calls setControlsVisibility directly.
     */
    private void setUserControlsVisibility(boolean visible, TimeOutType timeOutType) {
        controlsHidden = !visible;
        setControlsVisibility(visible, timeOutType);
    }

    @Override
    public void onNext() {
        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if(mainControls != null) {
                mainControls.onPlaybackPaused();
            }
        } else {
            if (topControls != null) {
                topControls.onPlaybackPaused();
            }
            if (bottomControls != null) {
                bottomControls.showPausedState();
            }
        }
        if (videoPlayer != null) {
            videoPlayer.onVideoPlayerDone(VideoPlayDoneReason.USER_ACTION_DONE);
        }
    }

    @Override
    public void onPrevious() {
        if (pauseReason != VideoPlayPauseReason.PAUSED_BY_USER) {  // If the stream is paused. Do not pause.
            // USER_ACTION_DOWNLOAD marks this pause, which the cancel branch later tells apart
            // from a user pause.
            pauseStreaming(VideoPlayPauseReason.USER_ACTION_DOWNLOAD);
        }
        videoPlayer.onDownloadButton();
        // Kept in confirmDialog so dismissDialogsAndHideControls can close it on pause or destroy.
        confirmDialog = AlertDialogHelper.showAlert(this, "confirmDownloadDialog", getResources()
                        .getString(R.string.VIDEO_PLAYER_DOWNLOAD_ACTION_TITLE),
                getResources().getString(R.string.VIDEO_PLAYER_DOWNLOAD_ACTION_MESSAGE),
                getResources().getString(R.string.DOWNLOAD_NOW), null,
                getResources().getString(R.string.CANCEL),
                new SoundClickListener(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selected) {
                        // The player is told first, then the view model's action runs, and
                        // finish() closes this screen last.
                        videoPlayer.onVideoPlayerDone(VideoPlayDoneReason.USER_ACTION_DOWNLOAD);
                        if (videoPlayerViewModel.getActionListModel().existsAction(ActionType.DOWNLOAD)) {
                            videoPlayerViewModel.getActionListModel().getAction(
                                    ActionType.DOWNLOAD).executeAction();
                        } else if (videoPlayerViewModel.getActionListModel().existsAction(
                                ActionType.DOWNLOAD_MOVIE)) {
                            videoPlayerViewModel.getActionListModel().getAction(
                                    ActionType.DOWNLOAD_MOVIE).executeAction();
                        } else {
                            TivoLogger.error("VideoPlayerActivity",
                                    "Download action doesn't exist");
                        }
                        dialogInterface.dismiss();
                        finish();
                    }
                }, TivoMediaPlayer.Sound.RAW),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selected) {
                        if (pauseReason != VideoPlayPauseReason.PAUSED_BY_USER) {  // If the stream is paused. Do not resume.
                            TivoLogger.debug("VideoPlayerActivity", " onClickDownloadOptions");
                            resumeStreaming();
                        }
                        dialogInterface.dismiss();
                    }
                },
                null, null, true, false);
    }

    /**
     * Registers the HDMI and headset receivers on the application context, so they must be
     * unregistered on the same context, as unregisterReceivers does. Called from onResume and
     * undone through stopStreaming.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HDMI_PLUGGED");
        getApplicationContext().registerReceiver(hdmiReceiver, filter, 2);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Below API 31 the call state is observed through the phone state monitor.
            if (phoneStateMonitor != null) {
                phoneStateMonitor.register(this);
            }
        }

        // One receiver takes both wired plug changes and Bluetooth headset connection changes and
        // tells them apart by action.
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        getApplicationContext().registerReceiver(headsetReceiver, intentFilter, 2);

        new IntentFilter().addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    /**
     * Mirrors registerReceivers; unregisterReceiver throws for a receiver that is not registered,
     * so this must follow a matching registration.
     */
    private void unregisterReceivers() {
        getApplicationContext().unregisterReceiver(hdmiReceiver);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (phoneStateMonitor != null) {
                phoneStateMonitor.unregister(this);
            }
        }
        getApplicationContext().unregisterReceiver(headsetReceiver);
    }


    /**
     * Ends playback with HDMI_DETECTED when an HDMI connection is reported; isHdmiConnected is
     * read only after super.onReceive has seen the intent.
     */
    private final BroadcastReceiver hdmiReceiver = new HdmiStateReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

            if (!isHdmiConnected()) {
                return;
            }
            // Stop playback on an HDMI connection unless the device or the user's setting allows it.
            if (AndroidDeviceUtils.isTvDevice(context)) {
                return;
            }
            // The preference defaults to false, so playback stops on HDMI until the user turns the
            // setting on.
            final boolean isLocalMode = PreferenceManager.getDefaultSharedPreferences(
                    VideoPlayerActivity.this).getBoolean(
                    getString(R.string.STREAMING_WITH_HDMI_PREF_KEY), false);
            if (isLocalMode) {
                return;
            }
            if (null != videoPlayer) {
                videoPlayer.onVideoPlayerDone(VideoPlayDoneReason.HDMI_DETECTED);
            }
        }
    };

    /**
     * isInitialStickyBroadcast is true for the last headset-plug state delivered on registration;
     * skipping it keeps each onResume from pausing playback because no headset happens to be
     * plugged in.
     */
    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // From Android S on, Bluetooth headset events are only handled when this check passes.
            boolean isHeadsetConnected = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isHeadsetConnected = BluetoothUtils.isHeadsetConnected(context);
            }
            // Pause when a wired headset is unplugged or a Bluetooth headset disconnects.
            boolean handleUpdate = false;
            if (!isInitialStickyBroadcast()) {
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                    // state 0 is unplugged and a missing extra reads as -1, so only an explicit
                    // unplug pauses. Example: plugging a headset in gives 1 and no pause.
                    handleUpdate = intent.getIntExtra("state", -1) == 0;
                } else {
                    // A missing EXTRA_STATE defaults to STATE_DISCONNECTED and so counts as a
                    // disconnect; from Android S on, BluetoothUtils must also report a headset
                    // connected.
                    handleUpdate = isHeadsetConnected
                            && BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())
                            && intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                                    == BluetoothProfile.STATE_DISCONNECTED;
                }
            }

            if (handleUpdate) {
                pauseStreaming(VideoPlayPauseReason.HEADSET_UNPLUGGED);
            }
        }
    };

    @Override
    public void onAudioFocusChange(int i) {
        TivoLogger.debug("VideoPlayerActivity", "onAudioFocusChange. New state = " + i);
        switch (i) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pauseReason == VideoPlayPauseReason.AUDIO_FOCUS_LOST) {
                    TivoLogger.debug("VideoPlayerActivity", " onAudioFocusChange GAIN");
                    resumeStreaming();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    TivoLogger.debug("VideoPlayerActivity", " onAudioFocusChange LOST =  " + i);
                    pauseStreaming(VideoPlayPauseReason.AUDIO_FOCUS_LOST);
                }
                break;
        }
    }

    @Override
    public void onBackKeyPressed(ProgressDialogFragment progressDialogFragment) {
        TivoLogger.info("VideoPlayerActivity", "onBackKeyPressed");

        if (scanDialog != null) {
            AppPreferences.getCore().getNetworkScanManager().stopProbe();
            scanDialog.dismiss();
            scanDialog = null;
        }
        if (backKeyDialog != null) {
            backKeyDialog.dismiss();
            backKeyDialog = null;
        }
    }

    /**
     * Gives up focus only when a request exists; clearing it makes requestAudioFocus build and
     * register a new one, and until then no focus changes reach this screen.
     */
    private void abandonAudioFocus() {
        if ((audioManager != null) && (audioFocusRequest != null)) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
            audioFocusRequest = null;
        }
    }

    /**
     * Gets the audio manager on first use and, under the old layout, hands it to bottomControls.
     * The focus request is built once, with AUDIOFOCUS_GAIN for the music stream and this screen
     * as listener, and is requested again on every call.
     */
    private void requestAudioFocus() {
        if (null == audioManager) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (!FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                bottomControls.setAudioManager(audioManager);
            }
        }

        if (null == audioFocusRequest) {
            AudioAttributes audioAttributes = (new AudioAttributes.Builder()).setLegacyStreamType(
                    AudioManager.STREAM_MUSIC).build();
            audioFocusRequest = (new AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN)).setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(this).build();
        }
        audioManager.requestAudioFocus(audioFocusRequest);
        if (!FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            bottomControls.setVolumeProgress(audioManager);
        }
    }

    /**
     * Does not call super: back shows the paused state and reports USER_ACTION_BACK_PRESSED to the
     * player, and nothing here finishes the activity.
     */
    @Override
    public void onBackPressed() {
        TivoLogger.info("VideoPlayerActivity", "onBackPressed");

        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if(mainControls != null) {
                mainControls.onPlaybackPaused();
            }
        } else {
            if (topControls != null) {
                topControls.onPlaybackPaused();
            }
            if (bottomControls != null) {
                bottomControls.showPausedState();
            }
        }
        if (videoPlayer != null) {
            videoPlayer.onVideoPlayerDone(VideoPlayDoneReason.USER_ACTION_BACK_PRESSED);
        }
    }

    @Override
    public void onBufferingStart() {
        Log.i("VideoPlayerActivity", "onBufferingStart");
        bufferingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBufferingStop() {
        Log.i("VideoPlayerActivity", "onBufferingStop");
        bufferingIndicator.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TivoLogger.info("VideoPlayerActivity", "onCreate");

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        // When supported, the started event is emitted before this screen subscribes to it;
        // subscribers react through finishOnStartedEvent.
        pictureInPictureEnabled = isPictureInPictureSupported(this);
        if (pictureInPictureEnabled) {
            InAppEventBus.instance.emit(InAppEvent.EVENT_VIDEO_PLAYER_STARTED, this);
            registerInAppEventListener();
        }

        // Hardware volume keys then target the music stream, the same stream used by adjustVolume
        // and the focus request.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if (AndroidDeviceUtils.shouldUseFullScreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keeps the screen awake from the start; pauseStreaming and onPlaybackEnded clear the
        // flag.
        setScreenAlwaysOn(true);

        // Saved state wins over the intent: the intent is read only while sessionId is still
        // negative, so a recreated screen keeps its session.
        if (savedInstanceState != null) {
            this.sessionId = savedInstanceState.getInt(sessionIdExtraKey, -1);
            TivoLogger.debug("VideoPlayerActivity",
                    "Getting sessionID from instance state bundle. mStreamingSessionModelId="
                            + this.sessionId);
        }
        if (this.sessionId < 0 && getIntent().hasExtra(sessionIdExtraKey)) {
            this.sessionId = getIntent().getIntExtra(sessionIdExtraKey, -1);
            TivoLogger.debug("VideoPlayerActivity",
                    "Getting sessionID from intent. mStreamingSessionModelId="
                            + this.sessionId);
        }
        setContentView(R.layout.video_player_activity);
        backgroundView = findViewById(R.id.playerBackground);
        curtainView = findViewById(R.id.curtainView);
        mainControls = (VideoPlayerWidget)findViewById(R.id.videoPlayerWidget);
        topControls = (PlayerOverlayView) findViewById(R.id.videoPlayerTopWidget);
        bottomControls =
                (VideoPlayerBottomControls)findViewById(R.id.videoPlayerBottomWidget);
        // Under the new layout only mainControls is shown; the old pair stays inflated but GONE.
        if (FeatureGate.getInstance(this).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            topControls.setVisibility(View.GONE);
            bottomControls.setVisibility(View.GONE);
            mainControls.setVisibility(View.VISIBLE);
        }
        rootLayout = (FrameLayout)findViewById(R.id.rootFrameLayout);
        bufferingIndicator = (ProgressBar)findViewById(R.id.buffering_indicator);
        // Added after the views are found; startStreamingModels later uses this fragment's view.
        addPlayerFragment();

        // Fetched here too, so the old-layout volume bar has the manager before any focus request.
        if (null == audioManager) {
            audioManager = (AudioManager) this.getSystemService(
                    Context.AUDIO_SERVICE);
            if (!FeatureGate.getInstance(this).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                bottomControls.setAudioManager(audioManager);
            }
        }

        // Registered last, once rootLayout has been found.
        setupSystemUiListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With picture-in-picture, onPause does not stop streaming, so it stops here unless the
        // screen is still in picture-in-picture.
        if (this.pictureInPictureEnabled) {
            if (!this.isInPictureInPictureMode()) {
                stopStreaming();
            }
            InAppEventBus.instance.clearSubscriptions(this);
        }
        if (this.videoPlayer != null) {
            videoPlayer.onVideoPlayerDone(VideoPlayDoneReason.PLAYER_SCREEN_DESTROY);
        }
        TivoLogger.info("VideoPlayerActivity", "onDestroy");
        releasePlayer();
        // Nulled so ensureGestureDetector would build fresh ones.
        gestureListener = null;
        gestureDetector = null;
        abandonAudioFocus();
        setScreenAlwaysOn(false);
        // true is passed as playStateChanged, unlike the call from onPause.
        dismissDialogsAndHideControls(true);
        if (promptHandler != null) {
            promptHandler.removeCallbacksAndMessages(null);
            promptHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls != null) {
                    mainControls.onPlaybackStarted();
                }
            } else {
                if (topControls != null) {
                    topControls.onPlaybackStarted();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            // startTracking is required for onKeyLongPress to be called for this key. Only the
            // first down, with repeat count 0, sets seeking; repeats while held leave it alone.
            event.startTracking();
            if (event.getRepeatCount() == 0) {  // This is to check for long press.
                TivoLogger.debug("VideoPlayerActivity", "KEYCODE_MEDIA_FAST_FORWARD Count is 0");
                seeking = true;
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            event.startTracking();
            if (event.getRepeatCount() == 0) {  // This is to check for long press.
                TivoLogger.debug("VideoPlayerActivity", "KEYCODE_MEDIA_REWIND Count is 0");
                seeking = true;
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls != null) {
                    mainControls.onControlsHidden();
                }
            } else {
                if (topControls != null) {
                    topControls.onControlsHidden();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls != null) {
                    mainControls.onShow();
                }
            } else {
                if (topControls != null) {
                    topControls.onShow();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // The volume is changed first, then shown. Under the new layout with the control
            // widget not visible, the controls are hidden and only the volume indicator appears,
            // returning early; otherwise the display is refreshed and the controls are shown for 7
            // s.
            adjustVolume(keyCode);
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls == null) {
                    return true;
                }
                if (mainControls.getVideoControlWidgetVisibility() != View.VISIBLE) {
                    // Hiding with TIMEOUT_SHORT posts no timer, since setControlsVisibility
                    // schedules one only when showing.
                    setControlsVisibility(false, TimeOutType.TIMEOUT_SHORT);
                    mainControls.showVolume(audioManager);
                    return true;
                } else {
                    mainControls.refreshVolume();
                }
            } else {
                if (bottomControls != null) {
                    bottomControls.setVolumeProgress(audioManager);
                }
            }
            setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            TivoLogger.debug("VideoPlayerActivity", "Long press KEYCODE_MEDIA_FAST_FORWARD");
            seeking = false;
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls != null) {
                    mainControls.onSeekStateChanged(true, true);
                }
            } else {
                if (topControls != null) {
                    topControls.onSeekStateChanged(true, true);
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            seeking = false;
            TivoLogger.debug("VideoPlayerActivity", "Long press KEYCODE_MEDIA_REWIND");
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (mainControls != null) {
                    mainControls.onPlaybackStateChanged(true, true);
                }
            } else {
                if (topControls != null) {
                    topControls.onPlaybackStateChanged(true, true);
                }
            }
            return true;
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (seeking) {
                    // The Fast forward long press has stopped.
                    if (mainControls != null) {
                        mainControls.onSeekStateChanged(false, true);
                    }
                }
            } else {
                if (seeking) {
                    // The Fast forward long press has stopped.
                    if (topControls != null) {
                        topControls.onSeekStateChanged(false, true);
                    }
                }
            }
            seeking = false;
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if (seeking) {
                    // The rewind long press has stopped.
                    if (mainControls != null) {
                        mainControls.onPlaybackStateChanged(false, true);
                    }
                }
            } else {
                if (seeking) {
                    // The rewind long press has stopped.
                    if (topControls != null) {
                        topControls.onPlaybackStateChanged(false, true);
                    }
                }
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (videoPlayer instanceof ExoVideoPlayer) {
            ((ExoVideoPlayer)videoPlayer)
                    .trackAppStatusEvent(AppStatus.MEMORYWARNING);
        }
    }

    @Override
    public void onModelError(final ModelError error) {
        TivoLogger.error("VideoPlayerActivity", "onModelError");
    }

    @Override
    public void onModelReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoPlayerViewModel == null) {
                    TivoLogger.error("VideoPlayerActivity", "onVideoPlayerViewModelReady but viewModel is NULL");
                    return;
                }
                TivoLogger.info("VideoPlayerActivity", "onVideoPlayerViewModelReady viewModel=" + videoPlayerViewModel);
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.setVideoPlayerViewModel(videoPlayerViewModel);
                } else {
                    topControls.setVideoPlayerViewModel(videoPlayerViewModel);
                    bottomControls.setVideoPlayerViewModel(videoPlayerViewModel);
                }
            }
        });
    }

    @Override
    public void onModelStarted(final boolean isReady) {
        TivoLogger.info("VideoPlayerActivity", "onModelStarted isReady =" + isReady);
    }

    /**
     * FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible; clearing it
     * logs the current pause reason alongside.
     */
    private void setScreenAlwaysOn(boolean shouldStayAwake) {
        if (shouldStayAwake) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            TivoLogger.debug("VideoPlayerActivity", "Screen always on enabled");
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            TivoLogger.debug("VideoPlayerActivity", "Screen always on disabled. Current pause reason: " + ((pauseReason == null) ? "pause was not set."
                    : pauseReason));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TivoLogger.info("VideoPlayerActivity", "onPause");
        // With picture-in-picture enabled, playback continues in the PiP window instead of stopping.
        if (this.pictureInPictureEnabled) {
            if (!this.isFinishing()) {
                enterPictureInPictureMode();
            }
        } else {
            stopStreaming();
        }
        // false is passed as playStateChanged here, unlike onDestroy.
        dismissDialogsAndHideControls(false);
    }

    /**
     * Marks the screen stopped and gives up audio focus. A playing player is paused first, with
     * PAUSED_BY_USER under picture-in-picture and APP_IS_IN_BACKGROUND otherwise; its playback
     * listener is then cleared before it is told it went to the background.
     */
    private void stopStreaming() {
        stopped = true;
        abandonAudioFocus();
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                VideoPlayPauseReason stopReason;
                if (pictureInPictureEnabled) {
                    stopReason =VideoPlayPauseReason.PAUSED_BY_USER;
                } else {
                    stopReason =VideoPlayPauseReason.APP_IS_IN_BACKGROUND;
                }
                pauseStreaming(stopReason);
            }
            videoPlayer.setPlaybackListener(null);
            videoPlayer.onVideoScreenBackground();
        }
        // The streaming model is paused, the listeners added in startStreamingModels are removed,
        // the view model stops and the inactivity monitor stops.
        if (streamingModel != null) {
            streamingModel.onPause();
        }
        if (videoPlayerViewModel != null) {
            if (videoPlayerViewModel.supportLinearStreaming()) {
                videoPlayerViewModel.removePayPerViewVideoPromptListener(this);
                videoPlayerViewModel.removeConditionalVideoDisplayListener(this);
            }
            videoPlayerViewModel.stop();
        }
        if (inactivityMonitor != null) {
            inactivityMonitor.stop();
        }

        // Matches the registration made in onResume.
        unregisterReceivers();
    }

    /**
     * Does nothing unless the view model exists and reports pausable; then the reason is recorded
     * before the player pauses, the controls show the paused state and the screen may sleep.
     * Example: a headset unplug on a non-pausable stream leaves pauseReason unchanged.
     */
    private void pauseStreaming(VideoPlayPauseReason reason) {
        TivoLogger.debug("VideoPlayerActivity", "will attempt to pause video for reason : " + reason);
        if ((videoPlayerViewModel != null) && videoPlayerViewModel.isPausable()) {
            pauseReason = reason;
            videoPlayer.pausePlayback(reason);
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                mainControls.onPlaybackPaused();
            } else {
                topControls.onPlaybackPaused();
                bottomControls.showPausedState();
            }
            setScreenAlwaysOn(false);
        }
    }

    /**
     * Clears pauseReason before resuming, so later reason checks see a playing state; without a
     * player nothing changes, the reason included.
     */
    private void resumeStreaming() {
        if (videoPlayer != null) {
            pauseReason = null;
            TivoLogger.debug("VideoPlayerActivity", " resumeStreaming");
            videoPlayer.resume();
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                mainControls.onControlsShown();
            } else {
                topControls.onControlsShown();
                bottomControls.showPlayingState();
            }
            setScreenAlwaysOn(true);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

        if (isInPictureInPictureMode) {
            TivoLogger.debug("VideoPlayerActivity", "isInPictureInPictureMode true");
        } else {
            TivoLogger.debug("VideoPlayerActivity", "isInPictureInPictureMode false");
            // When picture in picture is closed, let's make sure the stream stops.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                finish(); // Stop will be triggered by onDestroy()
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestAudioFocus();

        if (streamingModel != null) {
            streamingModel.onResume();
        } else {
            streamingModel = new VideoStreamingModel(this, this.sessionId);
            inactivityMonitor = streamingModel.getInactivityMonitor();
        }
        TivoLogger.info("VideoPlayerActivity", "onResume");
        // Cleared before the control calls below so setControlsVisibility acts again.
        stopped = false;

        // Below Android S the phone state monitor is created once and kept; registerReceivers then
        // registers it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && phoneStateMonitor == null) {
            phoneStateMonitor = new PhoneStateMonitor(new CallStateCallback() {
                @Override
                public void onCallActive() {
                    TivoLogger.debug("VideoPlayerActivity", "Phone call state Active, pause streaming if not already paused. Existing pause reason -> " + pauseReason);
                    // Only active playback is paused for a call; going idle only logs, so playback
                    // stays paused after the call.
                    if ((videoPlayer != null) && videoPlayer.isPlaying()) {
                        pauseStreaming(VideoPlayPauseReason.PHONE_CALL_RECEIVED);
                    }
                }

                @Override
                public void onCallIdle() {
                    TivoLogger.debug("VideoPlayerActivity", "Phone call state Idle, resume streaming if was paused for phone call. " + "Existing pause reason -> " + pauseReason);
                }
            });
        }
        registerReceivers();

        // An invalid session stops here, after the receivers are registered; the player is not
        // started.
        if (streamingModel.isSessionInvalid()) {
            TivoLogger.error("VideoPlayerActivity", "Session is invalid. Error popup to be shown. Returning... ");
            return;
        }

        // When the model is not yet started, the player is created and the view model started,
        // then the player gets this listener again and is told it is in the foreground; a started
        // model skips all of that.
        if (!streamingModel.isStarted()) {
            startStreamingModels();
            if (videoPlayer != null) {
                videoPlayer.setPlaybackListener(this);
                videoPlayer.onVideoScreenForeground();
            }
        }
        // Handing this screen to the monitor and firing activity restarts the inactivity count on
        // every resume.
        if (inactivityMonitor != null) {
            inactivityMonitor.setStreamingInactivityListener(this);
            inactivityMonitor.fireUserActivity();
        }
        // Wires the active controls to the player; controls of a playing player show the shown
        // state.
        if (videoPlayer != null) {
            if (FeatureGate.getInstance(this).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                mainControls.setVolumeIcon(audioManager);
                mainControls.setVideoPlayerController(videoPlayer);
                mainControls.setTopControlsListener(this);
                if (videoPlayer.isPlaying()) {
                    mainControls.onControlsShown();
                }
            } else {
                topControls.setVideoPlayerController(videoPlayer);
                topControls.setTopControlsListener(this);
                if (videoPlayer.isPlaying()) {
                    topControls.onControlsShown();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TivoLogger.debug("VideoPlayerActivity",
                "saving sessionID to instance state bundle. mStreamingSessionModelId="
                        + this.sessionId);
        outState.putInt(sessionIdExtraKey, this.sessionId);
    }

    @Override
    public void onScanEnd() {
        if (scanDialog != null) {
            scanDialog.dismiss();
            scanDialog = null;
        }

        if (!DeviceManager.get().isLocalMode()) {
            // just show a flyout prompt in this case
            final String rescanFailedPrettyString = getResources().getString(
                    R.string.DVR_NOT_FOUND_ON_NETWORK_MSG);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(VideoPlayerActivity.this, rescanFailedPrettyString, 0);
                }
            });
        }
    }

    @Override
    public void onScanStart() {
        if (scanDialog == null) {
            scanDialog = ProgressDialogFragment.newInstance(0, R.string.RESCANING, 0, true, false);
            scanDialog.setBackKeyListener(this);
        }
        scanDialog.showDialog(getSupportFragmentManager(), getString(R.string.RESCANING));
    }

    @Override
    public void onVideoDisplayConditionChanged(VideoDisplayConditionEnum videoDisplayConditionEnum) {
        VideoPlayerActivity activity = VideoPlayerActivity.this;
        activity.runOnUiThread(() -> activity.handleDisplayCondition(videoDisplayConditionEnum));
    }

    @Override
    public void showAwayFromHomeDialog() {
        confirmDialog = AlertDialogHelper.showAlert(this, "awayFromHomeDialog", getResources()
                        .getString(R.string.AWAY_FROM_HOME_TITLE),
                getResources().getString(R.string.AWAY_FROM_HOME_MSG),
                getResources().getString(R.string.OK),
                null,
                getResources().getString(R.string.AWAY_FROM_HOME_RESCAN),
                new SoundClickListener(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selected) {
                        dialogInterface.dismiss();
                    }
                }, TivoMediaPlayer.Sound.RAW),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selected) {
                        AppPreferences.getCore().getNetworkScanManager().startDeviceScan(
                                VideoPlayerActivity.this, false);
                        dialogInterface.dismiss();
                    }
                },
                null, null, true, false);
    }

    /**
     * Builds the listener and detector once; the listener gets the tap, double-tap, toggle,
     * debug-info and long-press actions defined below. onDestroy clears both.
     */
    private void ensureGestureDetector() {
        if (gestureDetector == null) {
            if (gestureListener == null) {
                gestureListener = new PlayerGestureListener(false);
                gestureListener.setSingleTapAction(singleTapAction);
                gestureListener.setDoubleTapAction(doubleTapAction);
                gestureListener.setToggleAction(toggleControlsAction);
                gestureListener.setDebugInfoAction(debugInfoAction);
                gestureListener.setLongPressAction(longPressAction);
            }
            gestureDetector = new GestureDetector(this, gestureListener);
        }
    }

    @Override
    public void seekTo(PlaybackOffset offset) {
        streamingModel.seekTo(offset);
    }

    /**
     * Obscuring disables the audio renderer, shows the curtain and marks the controls; INVISIBLE
     * rather than GONE keeps the curtain in the layout. The controls are then shown through
     * setUserControlsVisibility, which also clears controlsHidden.
     */
    private void setContentObscured(boolean obscured) {
        if (videoPlayer != null) {
            videoPlayer.setAudioRendererDisabled(obscured);
        }

        if (curtainView != null) {
            curtainView.setVisibility(obscured ? View.VISIBLE : View.INVISIBLE);
        }

        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            if (mainControls != null) {
                mainControls.setContentObscured(obscured);
            }
        } else {
            if (topControls != null) {
                topControls.setContentObscured(obscured);
            }
        }

        // Show the controls; they stay visible while the content is obscured.
        setUserControlsVisibility(true, obscured ? TimeOutType.TIMEOUT_NEVER : TimeOutType.TIMEOUT_SHORT);
    }

    /**
     * Example: from null, BLANKED_PARENTAL_CONTROL pauses with PARENTAL_CONTROL_RESTRICTION and
     * obscures; a later CLEAR lifts the curtain and resumes, because the recorded reason still
     * matches. Switching directly between the two blanked states pauses again but leaves the
     * curtain as it is.
     */
    private void applyDisplayCondition(VideoDisplayConditionEnum newCondition) {
        TivoLogger.info("VideoPlayerActivity", "toggleContentObscuring: condition was " + displayCondition + ", " +
                "now is " + newCondition);

        switch (newCondition) {
            case BLANKED_NOT_ENTITLED: {
                pauseStreaming(VideoPlayPauseReason.NOT_ENTITLED);
                if (displayCondition != VideoDisplayConditionEnum.BLANKED_NOT_ENTITLED &&
                        displayCondition != VideoDisplayConditionEnum.BLANKED_PARENTAL_CONTROL) {
                    setContentObscured(true);
                }
                break;
            }
            case BLANKED_PARENTAL_CONTROL: {
                pauseStreaming(VideoPlayPauseReason.PARENTAL_CONTROL_RESTRICTION);
                if (displayCondition != VideoDisplayConditionEnum.BLANKED_NOT_ENTITLED &&
                        displayCondition != VideoDisplayConditionEnum.BLANKED_PARENTAL_CONTROL) {
                    setContentObscured(true);
                }
                break;
            }
            case CLEAR: {
                // The streaming model is told about CLEAR even when no curtain is up.
                if (streamingModel != null) {
                    streamingModel.onContentCleared();
                }

                boolean curtainWasVisible;
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    curtainWasVisible = mainControls.isContentObscured();
                } else {
                    curtainWasVisible = topControls.isContentObscured();
                }
                // With no curtain up the method returns before recording the new condition, so
                // displayCondition keeps its earlier value.
                if (!curtainWasVisible) {
                    return;
                }
                setContentObscured(false);

                // Resumes only when the pause came from the blanking now lifted; a pause for
                // another reason, such as by the user, stays.
                if (null != displayCondition) {
                    switch (displayCondition) {
                        case BLANKED_NOT_ENTITLED:
                            if (pauseReason == VideoPlayPauseReason.NOT_ENTITLED) {
                                resumeStreaming();
                            }
                            break;
                        case BLANKED_PARENTAL_CONTROL:
                            if (pauseReason == VideoPlayPauseReason.PARENTAL_CONTROL_RESTRICTION) {
                                resumeStreaming();
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            default:
                break;
        }
        // Reached for every condition except a CLEAR that found no curtain.
        displayCondition = newCondition;
    }

    /**
     * Watches system bar changes to reset inactivity when the navigation bar returns while the
     * controls were not hidden through setUserControlsVisibility.
     */
    private void setupSystemUiListener() {
        if (rootLayout != null) {
            rootLayout.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    int oldVis = systemUiVisibility;
                    systemUiVisibility = visibility;
                    // XOR leaves set exactly the bits that differ. Example: HIDE_NAVIGATION set
                    // before and clear now puts that bit in changed and not in visibility, so the
                    // check below passes.
                    int changed = oldVis ^ visibility;
                    if ((changed & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0 &&
                            (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 &&
                            !controlsHidden) {
                        // System UI just came back after going away. Reset the inactivity timeout.
                        if (inactivityMonitor != null) {
                            inactivityMonitor.fireUserActivity();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSocuAvailabilityChanged(boolean isSocuAvailable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Enable or disable the SOCU indication
                if ( FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    if (mainControls != null) {
                        TivoLogger.info("VideoPlayerActivity", "onSocuAvailabilityChanged, isSocuAvailable = " + isSocuAvailable);
                        mainControls.setSocuOfferAvailable(isSocuAvailable);
                    }
                } else {
                    if (topControls != null) {
                        TivoLogger.info("VideoPlayerActivity", "onSocuAvailabilityChanged, isSocuAvailable = " + isSocuAvailable);
                        topControls.setSocuOfferAvailable(isSocuAvailable);
                    }
                }
            }
        });
    }

    @Override
    public void setLooping(boolean looping) {
        setControlsVisibility(looping, looping ? TimeOutType.TIMEOUT_NEVER : TimeOutType.TIMEOUT_SHORT);
    }

    @Override
    public void onPayPerViewPrompt(PromptActionList videoPrompt) {
        // Moved to the UI thread because showPayPerViewPrompt creates fragments and handlers.
        VideoPlayerActivity activity = VideoPlayerActivity.this;
        activity.runOnUiThread(() -> activity.showPayPerViewPrompt(videoPrompt));
    }

    /**
     * Posted by setControlsVisibility on hideHandler; it hides with TIMEOUT_NONE, which schedules
     * nothing, so it does not repeat itself.
     */
    Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            TivoLogger.info("VideoPlayerActivity", "timer finished, hiding ... ");
            setControlsVisibility(false, TimeOutType.TIMEOUT_NONE);
        }
    };

    /**
     * Passes false, false to the seek-state call of the active widget, while the key handlers pass
     * true as the second argument.
     */
    private final PlayerGestureListener.Action singleTapAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                mainControls.onSeekStateChanged(false, false);
            } else {
                topControls.onSeekStateChanged(false, false);
            }
        }
    };

    /**
     * Passes false, false to the playback-state call of the active widget.
     */
    private final PlayerGestureListener.Action doubleTapAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                mainControls.onPlaybackStateChanged(false, false);
            } else {
                topControls.onPlaybackStateChanged(false, false);
            }
        }
    };

    /**
     * Hides the controls, gives the diagnostics fragment the session's DRM server type and shows
     * it; needs diagnosticsFragment, which startStreamingModels sets only when analytics info
     * exists.
     */
    private final PlayerGestureListener.Action showDiagnosticsAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (diagnosticsFragment != null) {
                setControlsVisibility(false, TimeOutType.TIMEOUT_NONE);
                diagnosticsFragment.setDrmServerType(getDrmServerType(sessionId));
                diagnosticsFragment.showDiagnostics();
            }
        }
    };

    /**
     * Toggles the stats overlay that bindPlayerControls attaches to an ExoVideoPlayer.
     */
    private final PlayerGestureListener.Action refreshStatsAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (videoPlayer instanceof ExoVideoPlayer) {
                ((ExoVideoPlayer)videoPlayer).toggleStatsOverlay();
            }
        }
    };
    /**
     * New layout: an open menu is only closed; obscured content keeps the controls up with no
     * timer; a visible widget returns to the video controls if a panel is open and otherwise
     * hides; hidden controls show for 7 s. The old layout follows the same pattern, keyed on
     * topControls visibility.
     */
    private final PlayerGestureListener.Action toggleControlsAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                if(mainControls.menuOpen){
                    mainControls.closeMenu();
                }else {
                    if (mainControls.isContentObscured()) {
                        setControlsVisibility(true, TimeOutType.TIMEOUT_NEVER);
                    } else if (mainControls.getVideoControlWidgetVisibility() == View.VISIBLE) {
                        if (mainControls.isPanelOpen()) {
                            mainControls.showVideoControls();
                        } else {
                            setControlsVisibility(false, TimeOutType.TIMEOUT_NONE);
                        }
                    } else {
                        mainControls.showVideoControls();
                        setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
                    }
                }
            } else {
                if (topControls.isContentObscured()) {
                    setControlsVisibility(true, TimeOutType.TIMEOUT_NEVER);
                } else if (topControls.getVisibility() == View.VISIBLE) {
                    setControlsVisibility(false, TimeOutType.TIMEOUT_NONE);
                } else {
                    setControlsVisibility(true, TimeOutType.TIMEOUT_SHORT);
                }
            }
        }
    };

    /**
     * Shows debug info only when the view model supports it, on the widget of the active layout.
     */
    private final PlayerGestureListener.Action debugInfoAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (videoPlayerViewModel != null && videoPlayerViewModel.supportVideoPlayerDebugInfo()) {
                if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                    mainControls.showDebugInfo(true);
                } else {
                    bottomControls.showDebugInfo(true);
                }
            }
        }
    };

    /**
     * Forwards a long press to the player when one exists.
     */
    private final PlayerGestureListener.Action longPressAction = new PlayerGestureListener.Action() {
        @Override
        public void onAction() {
            if (videoPlayer != null) {
                videoPlayer.onLongPress();
            }
        }
    };

    /**
     * Called on each playback start and needs videoPlayer to exist. Connects the player's progress
     * view and the controls, shows the playing state only when no pause reason is set, starts
     * progress updates and shows the controls, for 7 s normally or with no timer while obscured.
     */
    private void bindPlayerControls() {
        TimeOutType timeOutType;

        if (FeatureGate.getInstance(getBaseContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            videoPlayer.setProgressView((PlaybackProgressView) mainControls);
            mainControls.setVideoPlayerController(videoPlayer);
            mainControls.setBottomControlsEventListener(this);
            mainControls.initControls();
            if (pauseReason == null) {
                mainControls.onControlsShown();
            }
            mainControls.startProgressUpdates();
            if ( !mainControls.isContentObscured()) {
                timeOutType = TimeOutType.TIMEOUT_SHORT;
            } else {
                timeOutType = TimeOutType.TIMEOUT_NEVER;
            }
        } else {
            videoPlayer.setProgressView(bottomControls);
            bottomControls.setVideoPlayerController(videoPlayer);
            bottomControls.setBottomControlsEventListener(this);
            bottomControls.initControls();
            if (pauseReason == null) {
                topControls.onControlsShown();
                bottomControls.showPlayingState();
            }
            bottomControls.startProgressUpdates();
            if (!topControls.isContentObscured()) {
                timeOutType = TimeOutType.TIMEOUT_SHORT;
            } else {
                timeOutType = TimeOutType.TIMEOUT_NEVER;
            }
        }

        setControlsVisibility(true, timeOutType);
        ensureGestureDetector();

        // Only an ExoVideoPlayer gets the stats overlay view.
        if (videoPlayer instanceof ExoVideoPlayer) {
            ((ExoVideoPlayer)videoPlayer).attachStatsOverlay(findViewById(R.id.geeks_stats_layout));
        }

    }

    /**
     * Pauses with INACTIVITY_TIMER, then shows a prompt that cannot be cancelled; its single
     * button resumes, resets the inactivity count and clears inactivityDialog so the next timeout
     * can build a new prompt.
     */
    private DialogFragment showInactivityDialog() {
        pauseStreaming(VideoPlayPauseReason.INACTIVITY_TIMER);
        ConfirmDialogFragment.PromptDialogBuilder promptDialogBuilder =
                new ConfirmDialogFragment.PromptDialogBuilder();
        promptDialogBuilder.setTitle(getString(R.string.STREAMING_STILL_WATCHING_TITLE));
        promptDialogBuilder.setMessage(getString(R.string.VIDEO_PLAYER_STILL_WATCHING));
        promptDialogBuilder.setPositiveButton(getString(R.string.VIDEO_PLAYER_STILL_WATCHING_YES),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selected) {
                        TivoLogger.debug("VideoPlayerActivity", " showInactivityCountDownDialog");
                        resumeStreaming();
                        if (inactivityMonitor != null) {
                            inactivityMonitor.fireUserActivity();
                        }
                        inactivityDialog.dismiss();
                        inactivityDialog = null;
                    }
                });
        promptDialogBuilder.setCancelable(false);
        inactivityDialog = ConfirmDialogFragment.newInstance(promptDialogBuilder);
        inactivityDialog.show(getSupportFragmentManager(), "inactivityDialog");
        return inactivityDialog;
    }

    @Override
    public void onInactivityTimeout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show the dialog unless one is already on screen.
                if (inactivityDialog == null
                        || inactivityDialog.getDialog() != null && !inactivityDialog.getDialog().isShowing()) {
                    showInactivityDialog();
                }
            }
        });
    }

    /**
     * Subscribes with this screen as owner, so clearSubscriptions(this) in onDestroy removes the
     * subscription.
     */
    private void registerInAppEventListener() {
        InAppEventBus.instance.subscribe2(InAppEvent.EVENT_VIDEO_PLAYER_STARTED, this,
            payload -> finishOnStartedEvent(payload));
    }
}
