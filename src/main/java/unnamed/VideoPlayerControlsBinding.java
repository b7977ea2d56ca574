/*
 * Holds typed references to the views of the video_player_controls layout, plus bindings for its
 * two included sub-layouts. inflate builds the view tree and passes the root to bind. bind looks
 * up each required child in a fixed order, throws on the first one absent, wraps the debug-info
 * and volume sub-layouts through their own bind methods, and passes everything to the private
 * constructor. The root must be a ConstraintLayout, because bind casts it unchecked, and it is
 * stored twice, as rootView and rootLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.VideoPlayerInfoPanel;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoSeekBarWidget;
import com.torvatro.android.widget.TivoSingleLineFadeSuffixTextView;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.VideoQualityWidget;

public final class VideoPlayerControlsBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is private, while the same object is
   * public as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioAndSubtitlesButton;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast; the same
   * holds for topControlsLayoutGradient and topHeaderView.
   */
  @NonNull
  public final View bottomControlsLayoutGradient;

  @NonNull
  public final ImageView brandingLogoImage;

  @NonNull
  public final ImageView channelDropdownIcon;

  @NonNull
  public final LinearLayout channelInfo;

  @NonNull
  public final TivoImageView channelLogoImage;

  @NonNull
  public final TivoTextView channelLogoText;

  @NonNull
  public final TivoTextView channelNumber;

  @NonNull
  public final ImageView channelResolutionTypeIcon;

  @NonNull
  public final ImageView downloadIconView;

  @NonNull
  public final ImageView pictureInPictureButton;

  @NonNull
  public final ImageView playOnTvButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TivoTextView playerTimeText;

  @NonNull
  public final ImageView scrubberIcon;

  @NonNull
  public final TivoTextView seekBarTimePop;

  @NonNull
  public final LinearLayout seekBarTimePopLayout;

  @NonNull
  public final ImageView skipBackwardButton;

  @NonNull
  public final ImageView skipForwardButton;

  /**
   * A TextView, not an ImageView, like unlockButton; bind casts the found view to TextView, so the
   * layout must provide a TextView or a subclass.
   */
  @NonNull
  public final TextView startOverButton;

  @NonNull
  public final View topControlsLayoutGradient;

  @NonNull
  public final View topHeaderView;

  /**
   * Found under the id trickplay_control_layout, whose spelling differs from this field name.
   */
  @NonNull
  public final ConstraintLayout trickplayControlLayout;

  @NonNull
  public final TextView unlockButton;

  /**
   * Found under the id videoControlsBottomControlsFrame, not under an id matching this field name.
   */
  @NonNull
  public final FrameLayout videoControlsBottomFrame;

  @NonNull
  public final ConstraintLayout videoControlsLayout;

  /**
   * Not a view but a binding over the included view with id videoDebugInfo, built by
   * DebugInfoBinding.bind inside this class's bind.
   */
  @NonNull
  public final DebugInfoBinding videoDebugInfo;

  @NonNull
  public final ImageView videoInfoButton;

  @NonNull
  public final ConstraintLayout videoPlayerControlLayout;

  /**
   * Same object as rootView; bind takes the root directly and does no id lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout videoPlayerHardwareControl;

  /**
   * Found under the id video_player_info_widget.
   */
  @NonNull
  public final VideoPlayerInfoPanel videoPlayerInfoWidget;

  @NonNull
  public final TivoSeekBarWidget videoPlayerSeekBar;

  @NonNull
  public final VideoQualityWidget videoQualityWidget;

  @NonNull
  public final TivoTextView videoStartTime;

  @NonNull
  public final TivoSingleLineFadeSuffixTextView videoSubtitle;

  @NonNull
  public final TivoSingleLineFadeSuffixTextView videoTitle;

  @NonNull
  public final TivoTextView videoTotalTime;

  @NonNull
  public final ViewSwitcher viewSwitcherChannelIcon;

  /**
   * Binding over the included view with id volumeLayout, made by VolumeLayoutBinding.bind; the
   * included view itself is not kept as a field.
   */
  @NonNull
  public final VolumeLayoutBinding volumeLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the arguments are stored one to one.
   */
  private VideoPlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioAndSubtitlesButton, @NonNull ImageView backButton,
      @NonNull View bottomControlsLayoutGradient, @NonNull ImageView brandingLogoImage,
      @NonNull ImageView channelDropdownIcon, @NonNull LinearLayout channelInfo,
      @NonNull TivoImageView channelLogoImage, @NonNull TivoTextView channelLogoText,
      @NonNull TivoTextView channelNumber, @NonNull ImageView channelResolutionTypeIcon,
      @NonNull ImageView downloadIconView, @NonNull ImageView pictureInPictureButton,
      @NonNull ImageView playOnTvButton, @NonNull ImageView playPauseButton,
      @NonNull TivoTextView playerTimeText, @NonNull ImageView scrubberIcon,
      @NonNull TivoTextView seekBarTimePop, @NonNull LinearLayout seekBarTimePopLayout,
      @NonNull ImageView skipBackwardButton, @NonNull ImageView skipForwardButton,
      @NonNull TextView startOverButton, @NonNull View topControlsLayoutGradient,
      @NonNull View topHeaderView, @NonNull ConstraintLayout trickplayControlLayout,
      @NonNull TextView unlockButton, @NonNull FrameLayout videoControlsBottomFrame,
      @NonNull ConstraintLayout videoControlsLayout,
      @NonNull DebugInfoBinding videoDebugInfo, @NonNull ImageView videoInfoButton,
      @NonNull ConstraintLayout videoPlayerControlLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout videoPlayerHardwareControl,
      @NonNull VideoPlayerInfoPanel videoPlayerInfoWidget,
      @NonNull TivoSeekBarWidget videoPlayerSeekBar,
      @NonNull VideoQualityWidget videoQualityWidget, @NonNull TivoTextView videoStartTime,
      @NonNull TivoSingleLineFadeSuffixTextView videoSubtitle,
      @NonNull TivoSingleLineFadeSuffixTextView videoTitle, @NonNull TivoTextView videoTotalTime,
      @NonNull ViewSwitcher viewSwitcherChannelIcon, @NonNull VolumeLayoutBinding volumeLayout) {
    this.rootView = rootView;
    this.audioAndSubtitlesButton = audioAndSubtitlesButton;
    this.backButton = backButton;
    this.bottomControlsLayoutGradient = bottomControlsLayoutGradient;
    this.brandingLogoImage = brandingLogoImage;
    this.channelDropdownIcon = channelDropdownIcon;
    this.channelInfo = channelInfo;
    this.channelLogoImage = channelLogoImage;
    this.channelLogoText = channelLogoText;
    this.channelNumber = channelNumber;
    this.channelResolutionTypeIcon = channelResolutionTypeIcon;
    this.downloadIconView = downloadIconView;
    this.pictureInPictureButton = pictureInPictureButton;
    this.playOnTvButton = playOnTvButton;
    this.playPauseButton = playPauseButton;
    this.playerTimeText = playerTimeText;
    this.scrubberIcon = scrubberIcon;
    this.seekBarTimePop = seekBarTimePop;
    this.seekBarTimePopLayout = seekBarTimePopLayout;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.startOverButton = startOverButton;
    this.topControlsLayoutGradient = topControlsLayoutGradient;
    this.topHeaderView = topHeaderView;
    this.trickplayControlLayout = trickplayControlLayout;
    this.unlockButton = unlockButton;
    this.videoControlsBottomFrame = videoControlsBottomFrame;
    this.videoControlsLayout = videoControlsLayout;
    this.videoDebugInfo = videoDebugInfo;
    this.videoInfoButton = videoInfoButton;
    this.videoPlayerControlLayout = videoPlayerControlLayout;
    this.rootLayout = rootLayout;
    this.videoPlayerHardwareControl = videoPlayerHardwareControl;
    this.videoPlayerInfoWidget = videoPlayerInfoWidget;
    this.videoPlayerSeekBar = videoPlayerSeekBar;
    this.videoQualityWidget = videoQualityWidget;
    this.videoStartTime = videoStartTime;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.videoTotalTime = videoTotalTime;
    this.viewSwitcherChannelIcon = viewSwitcherChannelIcon;
    this.volumeLayout = volumeLayout;
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only lends layout parameters; the root
    // is attached afterwards by addView when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.video_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required id resolves under rootView; otherwise it throws
   * NullPointerException naming the first missing id in lookup order.
   */
  @NonNull
  public static VideoPlayerControlsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so the code after the block can still read the last id
    // tried.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // Lookups run in the order below, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.audioAndSubtitlesButton;
      // Each lookup casts to the declared type, so a view with the right id but an unrelated class
      // throws ClassCastException instead of reaching the missing-view message.
      ImageView audioAndSubtitlesButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitlesButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomControlsLayoutGradient;
      // No cast here: the field is typed View, so any view with this id is accepted.
      View bottomControlsLayoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsLayoutGradient == null) {
        break missingId;
      }

      id = R.id.brandingLogoImage;
      ImageView brandingLogoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandingLogoImage == null) {
        break missingId;
      }

      id = R.id.channelDropdownIcon;
      ImageView channelDropdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelDropdownIcon == null) {
        break missingId;
      }

      id = R.id.channelInfo;
      LinearLayout channelInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }

      id = R.id.channelLogoImage;
      TivoImageView channelLogoImage = (TivoImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelLogoImage == null) {
        break missingId;
      }

      id = R.id.channelLogoText;
      TivoTextView channelLogoText = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelLogoText == null) {
        break missingId;
      }

      id = R.id.channelNumber;
      TivoTextView channelNumber = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.channelResolutionTypeIcon;
      ImageView channelResolutionTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelResolutionTypeIcon == null) {
        break missingId;
      }

      id = R.id.downloadIconView;
      ImageView downloadIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIconView == null) {
        break missingId;
      }

      id = R.id.pictureInPictureButton;
      ImageView pictureInPictureButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureButton == null) {
        break missingId;
      }

      id = R.id.playOnTvButton;
      ImageView playOnTvButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playOnTvButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playerTimeText;
      TivoTextView playerTimeText = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (playerTimeText == null) {
        break missingId;
      }

      id = R.id.scrubberIcon;
      ImageView scrubberIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scrubberIcon == null) {
        break missingId;
      }

      id = R.id.seekBarTimePop;
      TivoTextView seekBarTimePop = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarTimePop == null) {
        break missingId;
      }

      id = R.id.seekBarTimePopLayout;
      LinearLayout seekBarTimePopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarTimePopLayout == null) {
        break missingId;
      }

      id = R.id.skipBackwardButton;
      ImageView skipBackwardButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skipBackwardButton == null) {
        break missingId;
      }

      id = R.id.skipForwardButton;
      ImageView skipForwardButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skipForwardButton == null) {
        break missingId;
      }

      id = R.id.startOverButton;
      TextView startOverButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startOverButton == null) {
        break missingId;
      }

      id = R.id.topControlsLayoutGradient;
      View topControlsLayoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (topControlsLayoutGradient == null) {
        break missingId;
      }

      id = R.id.topHeaderView;
      View topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // The id spelling differs from the field name; renaming either the id or the field must keep
      // this mapping intact.
      id = R.id.trickplay_control_layout;
      ConstraintLayout trickplayControlLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (trickplayControlLayout == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      TextView unlockButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Another case where the id and field names differ; the constructor receives this view as
      // videoControlsBottomFrame.
      id = R.id.videoControlsBottomControlsFrame;
      FrameLayout videoControlsBottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoControlsBottomFrame == null) {
        break missingId;
      }

      id = R.id.videoControlsLayout;
      ConstraintLayout videoControlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoControlsLayout == null) {
        break missingId;
      }

      id = R.id.videoDebugInfo;
      // The included layout's root is first found as a plain View and checked for presence before
      // it is wrapped.
      View videoDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoDebugInfo == null) {
        break missingId;
      }
      // The binding, not the view, goes to the constructor; the lookups below continue only after
      // this call returns.
      DebugInfoBinding debugInfoBinding = DebugInfoBinding.bind(videoDebugInfo);

      id = R.id.videoInfoButton;
      ImageView videoInfoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoInfoButton == null) {
        break missingId;
      }

      id = R.id.videoPlayerControlLayout;
      ConstraintLayout videoPlayerControlLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerControlLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, so no lookup is made; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, and this happens only after the earlier lookups have
      // all passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.videoPlayerHardwareControl;
      ConstraintLayout videoPlayerHardwareControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerHardwareControl == null) {
        break missingId;
      }

      // Looked up under video_player_info_widget and passed on as videoPlayerInfoWidget.
      id = R.id.video_player_info_widget;
      VideoPlayerInfoPanel videoPlayerInfoWidget = (VideoPlayerInfoPanel) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerInfoWidget == null) {
        break missingId;
      }

      id = R.id.videoPlayerSeekBar;
      TivoSeekBarWidget videoPlayerSeekBar = (TivoSeekBarWidget) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerSeekBar == null) {
        break missingId;
      }

      id = R.id.videoQualityWidget;
      VideoQualityWidget videoQualityWidget = (VideoQualityWidget) ViewBindings.findChildViewById(rootView, id);
      if (videoQualityWidget == null) {
        break missingId;
      }

      id = R.id.videoStartTime;
      TivoTextView videoStartTime = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoStartTime == null) {
        break missingId;
      }

      id = R.id.videoSubtitle;
      TivoSingleLineFadeSuffixTextView videoSubtitle = (TivoSingleLineFadeSuffixTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TivoSingleLineFadeSuffixTextView videoTitle = (TivoSingleLineFadeSuffixTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoTotalTime;
      TivoTextView videoTotalTime = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.viewSwitcherChannelIcon;
      ViewSwitcher viewSwitcherChannelIcon = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherChannelIcon == null) {
        break missingId;
      }

      // Handled like videoDebugInfo: the included root is checked for presence, then wrapped by
      // VolumeLayoutBinding.bind, and only the resulting binding is kept.
      id = R.id.volumeLayout;
      View volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }
      VolumeLayoutBinding volumeLayout1 = VolumeLayoutBinding.bind(volumeLayout);

      // Reached only when every lookup succeeded; this cast of rootView matches the one taken for
      // rootLayout, so both fields refer to the same object.
      return new VideoPlayerControlsBinding((ConstraintLayout) rootView, audioAndSubtitlesButton,
          backButton, bottomControlsLayoutGradient, brandingLogoImage, channelDropdownIcon,
          channelInfo, channelLogoImage, channelLogoText, channelNumber, channelResolutionTypeIcon,
          downloadIconView, pictureInPictureButton, playOnTvButton, playPauseButton, playerTimeText,
          scrubberIcon, seekBarTimePop, seekBarTimePopLayout, skipBackwardButton, skipForwardButton,
          startOverButton, topControlsLayoutGradient, topHeaderView, trickplayControlLayout,
          unlockButton, videoControlsBottomFrame, videoControlsLayout, debugInfoBinding,
          videoInfoButton, videoPlayerControlLayout, rootLayout, videoPlayerHardwareControl, videoPlayerInfoWidget,
          videoPlayerSeekBar, videoQualityWidget, videoStartTime, videoSubtitle, videoTitle,
          videoTotalTime, viewSwitcherChannelIcon, volumeLayout1);
    }
    // id holds the id whose lookup returned null. For example, if backButton is missing, the check
    // stopped right after audioAndSubtitlesButton passed, and the message names backButton's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
