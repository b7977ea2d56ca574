/*
 * Draws the video player's top overlay: a channel pill, rating icon, info panel with its toggle
 * button, and play/pause, skip, start-over and play-on-TV controls. It turns taps on these into
 * calls on the inherited videoPlayerController and topControlsListener. The constructor inflates
 * the binding, copies the views into fields, builds the shared touch listener and then wires every
 * listener, in that order. setVideoPlayerViewModel is the data entry point: it stores the model
 * through the superclass, rebinds the channel views via PlayerViewUtils and dims controls the
 * model does not allow. Touches on controls and on the overlay go to the listener's
 * onControlsTimeout, and the bottom spacer's height follows the info panel's visibility.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;
import com.torvatro.util.AndroidDeviceUtils;

import java.util.Date;

import unnamed.AccessibilityHelper;
import unnamed.Action;
import unnamed.PlayerOverlayView;
import unnamed.PlayerViewUtils;
import unnamed.ShowViewModel;
import unnamed.TextFormatter;
import unnamed.VideoPlayerControls;
import unnamed.TranscoderTimedMetaData;
import unnamed.VideoPlayerTopControlsBinding;

public class VideoPlayerTopControls extends PlayerOverlayView implements View.OnClickListener {

	private static final String TAG = "VideoPlayerTopControls";

	private LinearLayout channelInfoLayout;
	private ImageView channelChangeButton;
	private TivoSingleLineFadeSuffixTextView channelNameText;
	private TivoTextView channelNumberText;
	private ImageView channelIcon;
	private LinearLayout logoContainer;
	private TivoTextView channelInfoText;
	private ImageView statusIcon;
	private TivoTextView playerTimeText;
	/**
	 * Gates setPlayerTime; setVideoPlayerViewModel resets it to false and hides playerTimeText at
	 * the same time.
	 */
	private boolean showPlayerTime = false;
	private ViewSwitcher channelLogoSwitcher;
	private TivoImageView channelLogoView;
	private TivoTextView channelNameLabel;

	private ImageView ratingIcon;
	private ImageView infoToggleButton;
	private LinearLayout channelInfoContainer;
	private VideoPlayerInfoPanel infoPanel;

	//trickplay buttons
	private RelativeLayout trickPlayLayout;
	private ImageView playPauseButton;
	private ImageView skipBackwardButton;
	private ImageView skipForwardButton;
	private TextView startOverButton;
	private View playOnTvButton;

	private RelativeLayout touchOverlay;

	/**
	 * Shared by the control buttons in setupListeners, so initLayout must assign it before calling
	 * setupListeners or those buttons get no touch listener.
	 */
	private View.OnTouchListener touchListener;
	/**
	 * Process-wide player instance taken once in initLayout, used here to play the select sound on
	 * each skip.
	 */
	private TivoMediaPlayer mediaPlayer;
	/**
	 * Reserves room below the info panel: updateSpacerHeight sets it to the panel height plus the
	 * align_hundred dimension, or to that dimension alone.
	 */
	private View bottomSpacer;

	/**
	 * Sets the height of the bottomSpacer.
	 * If true then set the bottomSpacer height equal to the height of the infoPanel plus a constant
	 * If false then set the bottomSpacer height as only the constant
	 * @param show should the infoPanel be shown or not
	 */
	private void updateSpacerHeight(boolean show) {
		RelativeLayout.LayoutParams layoutParams = null;
		if(show) {
			// A height of 0 means the panel has not been laid out yet, so the size is read in a
			// pre-draw listener that unregisters itself before resizing and so runs once;
			// returning true lets that frame draw. Example: a 240 px panel and a 100 px
			// align_hundred give a 340 px spacer.
			if(infoPanel.getHeight() == 0) {
				// add a listener to get the height when it has been first drawn if it hasn't been
				infoPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						infoPanel.getViewTreeObserver().removeOnPreDrawListener(this);
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, infoPanel.getHeight() + (int) getResources().getDimension(R.dimen.align_hundred));
						bottomSpacer.setLayoutParams(layoutParams);
						return true;
					}
				});
				return;
			} else {
				layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, infoPanel.getHeight() + (int) getResources().getDimension(R.dimen.align_hundred));
			}
		} else {
			layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.align_hundred));
		}
		bottomSpacer.setLayoutParams(layoutParams);
	}

	/**
	 * Control buttons get the shared touchListener, which returns false so their click listeners
	 * still fire, while touchOverlay consumes every event and forwards each action. All clicks
	 * route to onClick, which switches on the view id.
	 */
	private void setupListeners(){
		ratingIcon.setOnTouchListener(touchListener);
		infoToggleButton.setOnTouchListener(touchListener);
		channelInfoContainer.setOnTouchListener(touchListener);
		playPauseButton.setOnTouchListener(touchListener);
		skipBackwardButton.setOnTouchListener(touchListener);
		skipForwardButton.setOnTouchListener(touchListener);
		startOverButton.setOnTouchListener(touchListener);
		touchOverlay.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dispatchTouchAction(event.getAction());
				return true;
			}
		});


		startOverButton.setOnClickListener(this);
		channelInfoContainer.setOnClickListener(this);
		channelInfoLayout.setOnClickListener(this);
		infoToggleButton.setOnClickListener(this);
		ratingIcon.setOnClickListener(this);
		playOnTvButton.setOnClickListener(this);

		skipBackwardButton.setOnClickListener(this);
		skipForwardButton.setOnClickListener(this);
		playPauseButton.setOnClickListener(this);

		//set initial state of buttons before listening to what action model is enabled/disabled
		startOverButton.setText(TextFormatter.getStartOverLabel(null));
		startOverButton.setContentDescription(TextFormatter.getStartOverLabel(null));
		setControlEnabled(startOverButton, true);
		setControlEnabled(skipBackwardButton, true);
		setControlEnabled(skipForwardButton, true);
		setControlEnabled(playPauseButton, true);


		// In landscape the trickplay row is centred vertically and then lifted by align_sixteen: a
		// 1080 px screen, 200 px controls and 16 px give y = 540 - 100 - 16 = 424.
		if(AndroidDeviceUtils.isLandscape(getContext())){
			float controlsHeight = AndroidDeviceUtils.getDimension(getContext(), R.dimen.video_player_trickplay_height);
			float yPosition = AndroidDeviceUtils.getScreenHeight(getContext()) / 2.0F - controlsHeight / 2 - AndroidDeviceUtils.getDimension(getContext(), R.dimen.align_sixteen);
			trickPlayLayout.setY(yPosition);
		}
	}

	/**
	 * Passes a MotionEvent action code to the listener's onControlsTimeout; does nothing while
	 * topControlsListener is null.
	 */
	private void dispatchTouchAction(int action){
		if(topControlsListener != null) {
			topControlsListener.onControlsTimeout(action);
		}
	}

	public VideoPlayerTopControls(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	/**
	 * Inflates the binding attached to this view and copies its children into fields;
	 * setupListeners at the end relies on those fields and on touchListener already being set.
	 */
	private void initLayout(Context context) {
		final VideoPlayerTopControlsBinding binding = VideoPlayerTopControlsBinding.inflate(LayoutInflater.from(context), this, true);

		channelInfoLayout = binding.channelInfo;
		channelChangeButton = binding.channelDropdownIcon;
		channelNameText = binding.channelNameText;
		channelNumberText = binding.channelNumber;
		channelIcon = binding.channelIcon;
		logoContainer = binding.logoContainer;
		channelInfoText = binding.channelInfoText;
		statusIcon = binding.statusIcon;
		channelLogoSwitcher = binding.viewSwitcherChannelIcon;
		channelLogoView = binding.channelLogoImage;
		channelNameLabel = binding.channelLogoText;
		playerTimeText = binding.playerTimeText;

		ratingIcon = binding.ratingIcon;
		infoToggleButton = binding.videoInfoButton;
		channelInfoContainer = binding.channelInfoContainer;

		infoPanel = binding.videoPlayerInfoWidget;

		playPauseButton = binding.playPauseButton;
		skipBackwardButton = binding.skipBackwardButton;
		skipForwardButton = binding.skipForwardButton;
		startOverButton = binding.startOverButton;
		playOnTvButton = binding.playOnTvButton;
		trickPlayLayout = binding.trickplayControlLayout;
		touchOverlay = binding.touchOverlay;
		bottomSpacer = binding.bottomSpacer;

		// The done and unlock buttons are handled in onClick, so they need this listener too.
		binding.doneButton.setOnClickListener(this);
		binding.unlockButton.setOnClickListener(this);

		mediaPlayer = TivoMediaPlayer.getInstance();

		touchListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_UP is held back here; the skip and play-on-TV click paths send their own
				// ACTION_UP after acting, so the listener hears the release once the action has
				// run. Returning false leaves the event to the view's own click handling.
				if (event.getAction() != MotionEvent.ACTION_UP) {
					dispatchTouchAction(event.getAction());
				}
				return false;
			}
		};

		setupListeners();
	}

	/**
	 * The dropdown icon and rounded background appear only when the model supports channel change.
	 * With a channel number, a supported channel is shown with an accessibility label; without
	 * one, an unsupported channel keeps the layout but hides the info text, and any other channel
	 * hides the layout.
	 */
	private void updateChannelInfo() {
		if (videoPlayerViewModel != null) {

			if(channelInfoText == null || channelInfoLayout == null) {
				// skip until the views are bound
				return;
			}
			channelChangeButton.setVisibility(videoPlayerViewModel.supportChannelChange() ? VISIBLE : GONE);
			if(videoPlayerViewModel.supportChannelChange()) {
				channelInfoLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_player_guide_rounded_rect));
			} else {
				channelInfoLayout.setBackgroundColor(Color.TRANSPARENT);
			}
			if (videoPlayerViewModel.getChannelNumber() != null) {
				if (!PlayerViewUtils.isUnsupportedChannel(videoPlayerViewModel)) {
					channelInfoLayout.setVisibility(VISIBLE);
					channelInfoText.setVisibility(VISIBLE);
					String channelInfo = videoPlayerViewModel.getChannelInfoString();
					if (!TextUtils.isEmpty(channelInfo)) {
						// Only the first two space-separated tokens are used: "702 ESPN" becomes
						// the channel label, the spoken form of "702" and "ESPN"; a single token
						// leaves the previous description in place, and extra tokens are dropped.
						String[] channelInfoTokens = channelInfo.split(" ");
						if (channelInfoTokens.length > 1) {
							channelInfoLayout.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_CHANNEL_LABEL) + " " + AccessibilityHelper.toSpokenNumber(channelInfoTokens[0]) + " " + channelInfoTokens[1]);
						}
						if(videoPlayerViewModel == null || !videoPlayerViewModel.supportChannelChange()) {
							AccessibilityHelper.disableClickAccessibility(channelInfoLayout);
						}
					}
				}
			}
			else {
				if (PlayerViewUtils.isUnsupportedChannel(videoPlayerViewModel)){
					// show the channel layout without the channel info text
					channelInfoLayout.setVisibility(VISIBLE);
					channelInfoText.setVisibility(GONE);
				} else {
					channelInfoLayout.setVisibility(GONE);
				}
			}
		}
	}

	/**
	 * Marks a control by look only: alpha 0.7 when enabled, 0.3 when disabled, plus a tag of its
	 * content description and an enabled or disabled phrase. The view's enabled state is
	 * untouched, so it still receives clicks, and the click handlers check the model's
	 * capabilities themselves.
	 */
	private void setControlEnabled(View clickableView, boolean enabled){
		float alphaValue = enabled ? 0.7F : 0.3F;
		if (clickableView != null) {
			clickableView.setAlpha(alphaValue);
			clickableView.setTag(clickableView.getContentDescription() + " " + (enabled ? clickableView.getContext().getResources().getString(R.string.ACCESSIBILITY_PLAYER_CONTROL_ENABLED) : clickableView.getContext().getResources().getString(R.string.ACCESSIBILITY_PLAYER_CONTROL_DISABLED)));
		}
	}

	private void setStartOverVisibility(boolean visible) {
		if (startOverButton != null) {
			startOverButton.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	/**
	 * Rebinds the channel views from the current model and hands the model to the info panel; the
	 * logo is bound at the raw_channel_logo width and height dimensions.
	 */
	private void updateViews() {
		setVisibility(getVisibility());
		updateChannelInfo();
		PlayerViewUtils.bindChannelName(channelNameText, videoPlayerViewModel);
		PlayerViewUtils.bindChannelNumber(channelNumberText, videoPlayerViewModel);
		int width = (int) getContext().getResources().getDimension(R.dimen.raw_channel_logo_width);
		int height = (int) getContext().getResources().getDimension(R.dimen.raw_channel_logo_height);
		PlayerViewUtils.bindChannelLogo(channelLogoSwitcher, channelLogoView, width, height,channelNameLabel, channelInfoText, videoPlayerViewModel);
		PlayerViewUtils.bindStatusIcon(statusIcon, videoPlayerViewModel);
		PlayerViewUtils.bindRatingIcon(getContext(), ratingIcon, videoPlayerViewModel);
		PlayerViewUtils.bindPlayOnTvButton(playOnTvButton, videoPlayerViewModel);
		infoPanel.setVideoPlayerViewModel(videoPlayerViewModel);
	}

	/**
	 * Passes true to setInfoPanelHidden and shrinks the spacer to the align_hundred constant
	 * alone; onControlsHidden does the reverse.
	 */
	@Override
	public void onShow() {
		PlayerViewUtils.setInfoPanelHidden(infoPanel, infoToggleButton, true);

		updateSpacerHeight(false);
	}

	/**
	 * Works as the play/pause toggle from onClick: when the controller reports playing it pauses
	 * with PAUSED_BY_USER, mutes through the listener and shows the play icon; otherwise it
	 * resumes, unmutes and shows the pause icon. A model that is not pausable only shows the
	 * not-allowed message, and with no controller nothing happens.
	 */
	@Override
	public void onPlaybackStarted() {
		if (videoPlayerViewModel != null){
			if (videoPlayerViewModel.isPausable()) {
				if (videoPlayerController != null && videoPlayerController.isPlaying()) {
					TivoLogger.debug(TAG, " onPlayPauseButton pause");

					videoPlayerController.pausePlayback(VideoPlayPauseReason.PAUSED_BY_USER);

					videoPlayerController.onPlayPauseButton(true);
					if(topControlsListener != null) {
						topControlsListener.setMuted(true);
					}
					onPlaybackPaused();
				}
				else if (videoPlayerController != null) {
					TivoLogger.debug(TAG, " onPlayPauseButton resume");
					videoPlayerController.resume();

					videoPlayerController.onPlayPauseButton(false);
					if(topControlsListener != null) {
						topControlsListener.setMuted(false);
					}

					onControlsShown();
				}
			} else {
				PlayerViewUtils.showActionNotAllowed(getContext(), videoPlayerViewModel);
			}
		}
	}

	/**
	 * Sets the play icon and its spoken label, the state shown while paused.
	 */
	@Override
	public void onPlaybackPaused() {
		playPauseButton.setImageResource(R.drawable.ic_player_play);
		playPauseButton.setContentDescription(getContext().getResources().getString(R.string.ACCESSIBILITY_PLAYER_PLAY));
	}

	/**
	 * Sets the pause icon and its spoken label; onPlaybackStarted calls it after resuming.
	 */
	@Override
	public void onControlsShown() {
		playPauseButton.setImageResource(R.drawable.ic_player_pause);
		playPauseButton.setContentDescription(getContext().getResources().getString(R.string.ACCESSIBILITY_PLAYER_PAUSE));
	}

	/**
	 * Passes false to setInfoPanelHidden and grows the spacer to the panel height plus the
	 * constant, deferring to layout if the panel has no height yet.
	 */
	@Override
	public void onControlsHidden() {
		PlayerViewUtils.setInfoPanelHidden(infoPanel, infoToggleButton, false);
		updateSpacerHeight(true);
	}

	/**
	 * Rewinds by 8000 for a tap or 300000 for a long press, in the units of getCurrentPosition, so
	 * 20000 seeks to 12000; a position smaller than the step gives a negative target, which seekTo
	 * receives as is. dispatchTouchEvent sends the ACTION_UP that the shared touch listener holds
	 * back.
	 */
	@Override
	public void onPlaybackStateChanged(boolean longPress, boolean dispatchTouchEvent) {
		if (videoPlayerViewModel != null) {
			if (videoPlayerViewModel.isRewindable()) {
				if (videoPlayerController != null) {
					int seekStep = longPress ? 300000 : 8000;
					mediaPlayer.playSound(TivoMediaPlayer.Sound.SELECT, getContext());
					videoPlayerController.seekTo(videoPlayerController.getCurrentPosition() - seekStep, true, false);
					if(dispatchTouchEvent){
						dispatchTouchAction(MotionEvent.ACTION_UP);
					}
				}
			} else {
				PlayerViewUtils.showActionNotAllowed(getContext(), videoPlayerViewModel);
			}
		}
	}

	/**
	 * Forward counterpart of onPlaybackStateChanged, gated on isFastForwardable: adds 30000 per
	 * tap or 300000 per long press, so 20000 seeks to 50000.
	 */
	@Override
	public void onSeekStateChanged(boolean longPress, boolean dispatchTouchEvent) {
		if (videoPlayerViewModel != null){
			if (videoPlayerViewModel.isFastForwardable()) {
				if (videoPlayerController != null) {
					int seekStep = longPress ? 300000 : 30000;
					mediaPlayer.playSound(TivoMediaPlayer.Sound.SELECT, getContext());
					videoPlayerController.seekTo(videoPlayerController.getCurrentPosition() + seekStep, true, false);
					if(dispatchTouchEvent){
						dispatchTouchAction(MotionEvent.ACTION_UP);
					}
				}
			} else {
				PlayerViewUtils.showActionNotAllowed(getContext(), videoPlayerViewModel);
			}
		}
	};

	/**
	 * A non-seekable model dims skip back, play/pause and skip forward together; otherwise each
	 * follows isRewindable, isPausable or isFastForwardable. The start-over button is left to its
	 * own visibility rules.
	 */
	@Override
	public void onBindPlayerViewModel(ShowViewModel videoPlayerViewModel){
		if (!videoPlayerViewModel.isSeekable()) {
			setControlEnabled(skipForwardButton, false);
			setControlEnabled(skipBackwardButton, false);
			setControlEnabled(playPauseButton, false);
		} else {
			setControlEnabled(skipBackwardButton, videoPlayerViewModel.isRewindable());
			setControlEnabled(playPauseButton, videoPlayerViewModel.isPausable());
			setControlEnabled(skipForwardButton, videoPlayerViewModel.isFastForwardable());
		}
	}


	/**
	 * Ids without a case are ignored; action holds the play-on-TV lookup result.
	 */
	@Override
	public void onClick(View v) {
		Action action = null;
		int id = v.getId();
		switch (id) {
			case R.id.skipForwardButton:
				onSeekStateChanged(false, true);
				break;

			case R.id.skipBackwardButton:
				onPlaybackStateChanged(false, true);
				break;

			case R.id.playPauseButton:
				onPlaybackStarted();
				break;

			// Calls the listener's pause and nothing else.
			case R.id.startOverButton:
				if(topControlsListener != null){
					topControlsListener.pause();
				}
				break;
			// Channel info clicks act only when channel change is supported: the controls are kept
			// visible, and for an unsupported channel a visible info panel is hidden.
			case R.id.channelInfo:
				if(videoPlayerViewModel != null){
					if(videoPlayerViewModel.supportChannelChange()) {
						if(topControlsListener != null) {
							topControlsListener.setControlsVisible(true);
						}

						// hide the info panel if is visible
						if (PlayerViewUtils.isUnsupportedChannel(videoPlayerViewModel)) {
							if(infoPanel != null && infoPanel.getVisibility() == View.VISIBLE) {
								infoPanel.setVisibility(GONE);
							}
						}
					}
				}
				break;

			// The panel is toggled first, and looping and the spacer height are then both read
			// from its new visibility, so looping is on exactly while the panel shows.
			case R.id.videoInfoButton:
				PlayerViewUtils.toggleInfoPanel(infoPanel, infoToggleButton, videoPlayerViewModel);
				infoPanel.refresh();
				if (topControlsListener  != null){
					topControlsListener.setLooping(infoPanel.getVisibility() 
							== View.VISIBLE);
				}
				if(videoPlayerController != null) {
					videoPlayerController.onInfoButton();
				}

				boolean showSpacer = infoPanel.getVisibility() == View.VISIBLE;
				updateSpacerHeight(showSpacer);

				break;

			// Tells the controller first, then runs WATCH_FROM_MYSHOWS if enabled or asks the
			// listener for the away-from-home dialog if disabled; a missing action does nothing.
			// ACTION_UP is sent whenever both model and controller exist.
			case R.id.playOnTvButton:
				if (videoPlayerViewModel != null && videoPlayerController != null) {
					videoPlayerController.onSwitchOnTv();
					action = videoPlayerViewModel.getActionListModel().getAction(ActionType.WATCH_FROM_MYSHOWS);
					if(action != null) {
						if (action.isEnabled()) {
							action.executeAction();
						} else {
							if(topControlsListener != null){
								topControlsListener.showAwayFromHomeDialog();
							}
						}
					}

					dispatchTouchAction(MotionEvent.ACTION_UP);
				}
				break;
			// UNLOCK_CONTENT runs only when the model has an action list containing it; getAction
			// is then called again to execute it.
			case R.id.unlockButton:
				if (videoPlayerViewModel != null
						&& videoPlayerViewModel.getActionListModel() != null
						&& videoPlayerViewModel.getActionListModel().existsAction(ActionType.UNLOCK_CONTENT)) {
					videoPlayerViewModel.getActionListModel().getAction(ActionType.UNLOCK_CONTENT).executeAction();
				}
				break;

			// The listener's onNext runs before the controller's onDoneButton.
			case R.id.doneButton:
				if (topControlsListener != null){
					topControlsListener.onNext();
				}
				if (videoPlayerController != null) {
					videoPlayerController.onDoneButton();
				}
				break;
		}
	}

	/**
	 * Start over shows only when an offer is available, content is not obscured and the channel is
	 * supported. Each of the two setters stores its flag through super before evaluating, and both
	 * apply the same three-part rule.
	 */
	@Override
	public void setContentObscured(boolean contentObscured) {
		super.setContentObscured(contentObscured);
		setStartOverVisibility((isSocuOfferAvailable() && !contentObscured && !PlayerViewUtils.isUnsupportedChannel(videoPlayerViewModel)));
	}

	/**
	 * Writes the time as java.util.Date text, in the default format and time zone, only while
	 * showPlayerTime is set; otherwise the call is ignored.
	 */
	@Override
	public void setPlayerTime(long currentPlayerTime) {
		if(playerTimeText != null) {
			if(showPlayerTime) {
				playerTimeText.setText(new Date(currentPlayerTime).toString());
			}
		}
	}

	@Override
	public void setSocuOfferAvailable(boolean socuOfferAvailable) {
		super.setSocuOfferAvailable(socuOfferAvailable);
		setStartOverVisibility(socuOfferAvailable && !isContentObscured() && !PlayerViewUtils.isUnsupportedChannel(videoPlayerViewModel));
	}

	@Override
	public void setTimedMetaDataModel(TranscoderTimedMetaData timedMetaDataModel) {
		super.setTimedMetaDataModel(timedMetaDataModel);
	}

	/**
	 * The same listener is handed to the info panel, so both views report to one
	 * VideoPlayerControls.
	 */
	@Override
	public void setTopControlsListener(VideoPlayerControls topControlsListener) {
		this.topControlsListener = topControlsListener;
		this.infoPanel.setTopControlsListener(topControlsListener);
	}

	/**
	 * When shown, the trickplay row stays gone in landscape while the info panel is visible and is
	 * visible otherwise; when hidden, only the info panel is hidden and the trickplay row keeps
	 * its current visibility.
	 */
	@Override
	public void setTrickPlayControlVisibility(boolean visible) {
		if (visible) {
			trickPlayLayout.setVisibility(AndroidDeviceUtils.isLandscape(getContext()) && (infoPanel != null && infoPanel.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
		} else {
			if(infoPanel != null) {
				infoPanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A null model is logged and ignored, so the previous one stays. super's setter runs before
	 * updateViews, which reads the inherited videoPlayerViewModel field rather than the argument;
	 * the player time is then hidden and its flag cleared.
	 */
	@Override
	public void setVideoPlayerViewModel(ShowViewModel videoPlayerViewModel) {
		if (videoPlayerViewModel == null){
			TivoLogger.error(TAG, " Failed to setVideoPlayerViewModel viewModel is null");
			return;
		}
		super.setVideoPlayerViewModel(videoPlayerViewModel);
		TivoLogger.info(TAG, "setVideoPlayerViewModel" + videoPlayerViewModel.getChannelNumber());
		updateViews();
		onBindPlayerViewModel(videoPlayerViewModel);
		showPlayerTime = false;
		if (playerTimeText != null){
			playerTimeText.setVisibility(GONE);
		}
	}
}
