/*
 * Holds the views of the video player's top-controls layout in typed final fields, so callers
 * reach each control without repeated lookups. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id, stops at the first required view that is missing, and
 * otherwise creates the holder through the private constructor. brandingLogoImage is the only
 * child allowed to be absent. A missing required id ends binding with a NullPointerException that
 * names that resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoSingleLineFadeSuffixTextView;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.VideoPlayerInfoPanel;

public final class VideoPlayerTopControlsBinding {
  /**
   * The layout root, which is the same object as rootLayout; bind sets both from the view it is
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the layout has no view with this id. bind does not treat its absence as an error, so
   * callers must check before use.
   */
  @Nullable
  public final ImageView brandingLogoImage;

  /**
   * Bound from R.id.channelDropdownIcon as an ImageView. It is the first required lookup in bind,
   * so a root lacking every id reports this one.
   */
  @NonNull
  public final ImageView channelDropdownIcon;

  /**
   * Bound as a LinearLayout. A view of another type with this id makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout channelInfo;

  /**
   * Must be a TivoImageView in the layout; a plain ImageView with this id fails the cast in bind.
   */
  @NonNull
  public final TivoImageView channelLogoImage;

  /**
   * Cast to TivoTextView rather than TextView, so the layout must use that class for this id.
   */
  @NonNull
  public final TivoTextView channelLogoText;

  @NonNull
  public final TivoTextView channelNumber;

  /**
   * A LinearLayout checked after channelNumber and before channelResolutionTypeIcon. A missing
   * view here means neither later view is looked up.
   */
  @NonNull
  public final LinearLayout channelNumberResolutionLabel;

  @NonNull
  public final ImageView channelResolutionTypeIcon;

  /**
   * Bound as a LinearLayout, so only LinearLayout and View methods are reachable through this
   * field without a further cast.
   */
  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final TivoTextView doneButtonText;

  @NonNull
  public final ImageView playOnTvButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TivoTextView playerTimeText;

  @NonNull
  public final ImageView skipBackwardButton;

  @NonNull
  public final ImageView skipForwardButton;

  /**
   * Typed as plain TextView, unlike the Tivo text fields, so any TextView subclass with this id
   * passes the cast.
   */
  @NonNull
  public final TextView startOverButton;

  @NonNull
  public final LinearLayout topControlButtons;

  /**
   * Found by id among the root's views, whereas rootLayout is the root itself and is never looked
   * up.
   */
  @NonNull
  public final RelativeLayout topControls;

  @NonNull
  public final LinearLayout topControlsLayout;

  /**
   * Kept as a plain View with no cast in bind, so any view type with this id is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View topControlsLayoutGradient;

  /**
   * Bound from R.id.trickplay_control_layout, whose spelling differs from the field name, so
   * renaming one does not rename the other.
   */
  @NonNull
  public final RelativeLayout trickplayControlLayout;

  /**
   * Another plain TextView binding; bind checks it after trickplayControlLayout.
   */
  @NonNull
  public final TextView unlockButton;

  @NonNull
  public final ImageView videoInfoButton;

  /**
   * Bound from R.id.video_player_info_widget; this is the last lookup before bind casts the root.
   */
  @NonNull
  public final VideoPlayerInfoPanel videoPlayerInfoWidget;

  /**
   * Not looked up by id: it is the root view cast to RelativeLayout, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TivoTextView videoSubtitle;

  /**
   * Shares the TivoSingleLineFadeSuffixTextView type with channelNameText; each has its own id
   * lookup.
   */
  @NonNull
  public final TivoSingleLineFadeSuffixTextView videoTitle;

  /**
   * A ViewSwitcher; bind checks only that it exists, not which child it shows.
   */
  @NonNull
  public final ViewSwitcher viewSwitcherChannelIcon;

  @NonNull
  public final TivoSingleLineFadeSuffixTextView channelNameText;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final TivoTextView channelInfoText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final LinearLayout channelInfoContainer;

  /**
   * Bound as a RelativeLayout; it is the second-to-last required lookup in bind.
   */
  @NonNull
  public final RelativeLayout touchOverlay;

  /**
   * The last lookup in bind, kept as a plain View with no cast.
   */
  @NonNull
  public final View bottomSpacer;

  /**
   * Private, so instances come only from bind, which has already checked each required child view
   * for presence.
   */
  private VideoPlayerTopControlsBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageView brandingLogoImage, @NonNull ImageView channelDropdownIcon,
      @NonNull LinearLayout channelInfo, @NonNull TivoImageView channelLogoImage,
      @NonNull TivoTextView channelLogoText, @NonNull TivoTextView channelNumber,
      @NonNull LinearLayout channelNumberResolutionLabel,
      @NonNull ImageView channelResolutionTypeIcon, @NonNull LinearLayout doneButton,
      @NonNull TivoTextView doneButtonText, @NonNull ImageView playOnTvButton,
      @NonNull ImageView playPauseButton, @NonNull TivoTextView playerTimeText,
      @NonNull ImageView skipBackwardButton, @NonNull ImageView skipForwardButton,
      @NonNull TextView startOverButton, @NonNull LinearLayout topControlButtons,
      @NonNull RelativeLayout topControls, @NonNull LinearLayout topControlsLayout,
      @NonNull View topControlsLayoutGradient, @NonNull RelativeLayout trickplayControlLayout,
      @NonNull TextView unlockButton, @NonNull ImageView videoInfoButton,
      @NonNull VideoPlayerInfoPanel videoPlayerInfoWidget, @NonNull RelativeLayout rootLayout,
      @NonNull TivoTextView videoSubtitle, @NonNull TivoSingleLineFadeSuffixTextView videoTitle,
      @NonNull ViewSwitcher viewSwitcherChannelIcon, @NonNull TivoSingleLineFadeSuffixTextView channelNameText, @NonNull ImageView channelIcon, @NonNull LinearLayout logoContainer, @NonNull TivoTextView channelInfoText, @NonNull ImageView statusIcon, @NonNull ImageView ratingIcon, @NonNull LinearLayout channelInfoContainer, @NonNull RelativeLayout touchOverlay, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.brandingLogoImage = brandingLogoImage;
    this.channelDropdownIcon = channelDropdownIcon;
    this.channelInfo = channelInfo;
    this.channelLogoImage = channelLogoImage;
    this.channelLogoText = channelLogoText;
    this.channelNumber = channelNumber;
    this.channelNumberResolutionLabel = channelNumberResolutionLabel;
    this.channelResolutionTypeIcon = channelResolutionTypeIcon;
    this.doneButton = doneButton;
    this.doneButtonText = doneButtonText;
    this.playOnTvButton = playOnTvButton;
    this.playPauseButton = playPauseButton;
    this.playerTimeText = playerTimeText;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.startOverButton = startOverButton;
    this.topControlButtons = topControlButtons;
    this.topControls = topControls;
    this.topControlsLayout = topControlsLayout;
    this.topControlsLayoutGradient = topControlsLayoutGradient;
    this.trickplayControlLayout = trickplayControlLayout;
    this.unlockButton = unlockButton;
    this.videoInfoButton = videoInfoButton;
    this.videoPlayerInfoWidget = videoPlayerInfoWidget;
    this.rootLayout = rootLayout;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.viewSwitcherChannelIcon = viewSwitcherChannelIcon;
    this.channelNameText = channelNameText;
    this.channelIcon = channelIcon;
    this.logoContainer = logoContainer;
    this.channelInfoText = channelInfoText;
    this.statusIcon = statusIcon;
    this.ratingIcon = ratingIcon;
    this.channelInfoContainer = channelInfoContainer;
    this.touchOverlay = touchOverlay;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * Inflates with attachToParent set to false and then adds the root itself, so parent can still
   * supply layout params during inflation.
   */
  @NonNull
  public static VideoPlayerTopControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_top_controls_hydra, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but a call with attachToParent set to true needs a non-null
      // parent here.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the inflated root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static VideoPlayerTopControlsBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up; after a break it names the missing view.
    int id;
    // Each break missingId jumps past the return to the exception below. Finishing the block
    // normally always returns a binding.
    missingId: {
      // The branding logo is optional in this layout
      ImageView brandingLogoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.brandingLogoImage);

      // From here each required view follows one pattern: set id, look up the view, and break on
      // null.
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

      id = R.id.channelNumberResolutionLabel;
      LinearLayout channelNumberResolutionLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelNumberResolutionLabel == null) {
        break missingId;
      }

      id = R.id.channelResolutionTypeIcon;
      ImageView channelResolutionTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelResolutionTypeIcon == null) {
        break missingId;
      }

      id = R.id.doneButton;
      LinearLayout doneButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonText;
      TivoTextView doneButtonText = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButtonText == null) {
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

      id = R.id.topControlButtons;
      LinearLayout topControlButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topControlButtons == null) {
        break missingId;
      }

      id = R.id.topControls;
      RelativeLayout topControls = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      id = R.id.topControlsLayout;
      LinearLayout topControlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topControlsLayout == null) {
        break missingId;
      }

      id = R.id.topControlsLayoutGradient;
      // Looked up without a cast, so only a missing view can fail here.
      View topControlsLayoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (topControlsLayoutGradient == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case.
      id = R.id.trickplay_control_layout;
      RelativeLayout trickplayControlLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (trickplayControlLayout == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      TextView unlockButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.videoInfoButton;
      ImageView videoInfoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoInfoButton == null) {
        break missingId;
      }

      id = R.id.video_player_info_widget;
      VideoPlayerInfoPanel videoPlayerInfoWidget = (VideoPlayerInfoPanel) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerInfoWidget == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.videoSubtitle;
      TivoTextView videoSubtitle = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TivoSingleLineFadeSuffixTextView videoTitle = (TivoSingleLineFadeSuffixTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.viewSwitcherChannelIcon;
      ViewSwitcher viewSwitcherChannelIcon = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherChannelIcon == null) {
        break missingId;
      }

      id = R.id.channelNameText;
      TivoSingleLineFadeSuffixTextView channelNameText = (TivoSingleLineFadeSuffixTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      ImageView channelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      LinearLayout logoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.channelInfoText;
      TivoTextView channelInfoText = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelInfoText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.channelInfoContainer;
      LinearLayout channelInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelInfoContainer == null) {
        break missingId;
      }

      id = R.id.touchOverlay;
      RelativeLayout touchOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      // The final lookup; when it succeeds, every required view has been found.
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and rootLayout hold the same
      // object.
      return new VideoPlayerTopControlsBinding((RelativeLayout) rootView, brandingLogoImage,
          channelDropdownIcon, channelInfo, channelLogoImage, channelLogoText, channelNumber,
          channelNumberResolutionLabel, channelResolutionTypeIcon, doneButton, doneButtonText,
          playOnTvButton, playPauseButton, playerTimeText, skipBackwardButton, skipForwardButton,
          startOverButton, topControlButtons, topControls, topControlsLayout,
          topControlsLayoutGradient, trickplayControlLayout, unlockButton, videoInfoButton,
          videoPlayerInfoWidget, rootLayout, videoSubtitle, videoTitle, viewSwitcherChannelIcon,
          channelNameText, channelIcon, logoContainer, channelInfoText, statusIcon, ratingIcon, channelInfoContainer, touchOverlay, bottomSpacer);
    }
    // Converts the numeric id into its resource name for the message. For example, if videoTitle
    // is missing, id still holds R.id.videoTitle and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException even though nothing was dereferenced, so callers that handle
    // bind failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
