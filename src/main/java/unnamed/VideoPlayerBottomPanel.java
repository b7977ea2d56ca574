/*
 * Holds typed references to the views of the video player's bottom control panel, found once in an
 * inflated layout so callers avoid repeated lookups. inflate builds the layout from
 * R.layout.video_player_bottom_panel_hydra and then calls bind. bind looks up each child by id and
 * stops at the first one that is missing, throwing with that id's resource name; otherwise it
 * passes every reference to the private constructor. The debug-info area is wrapped in its own
 * DebugInfoBinding, and the root LinearLayout doubles as videoPanelContainer. All fields are
 * final, so a binding never changes after it is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoSeekBarWidget;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.VideoQualityWidget;

/**
 * Build instances only through inflate or bind; every public field then holds a non-null view of
 * the declared type, because bind checks each lookup before construction.
 */
public final class VideoPlayerBottomPanel {
    /**
     * Holds the same object as videoPanelContainer; it is private, and this class offers no getter
     * for it.
     */
    private final LinearLayout rootLayout;
    public final ImageView audioDescriptionButton;
    public final RelativeLayout bottomCenterLayout;
    /**
     * Typed as a plain View because bind looks it up without a cast, so only View methods are
     * available on it.
     */
    public final View bottomControlsLayoutGradient;
    public final LinearLayout bottomLayout;
    public final LinearLayout bottomRightLayout;
    public final ImageView closedCaptionButton;
    public final LinearLayout controlsLayout;
    public final ImageView downloadIconView;
    public final LinearLayout leftControls;
    public final LinearLayout rightControls;
    public final ImageView scrubberIcon;
    public final LinearLayout seekBarLayout;
    public final TivoTextView seekBarTimePop;
    public final LinearLayout seekBarTimePopLayout;
    public final ImageView subtitlesButton;
    public final FrameLayout videoControlsBottomControlsFrame;
    public final LinearLayout videoControlsLayout;
    /**
     * A nested binding over the child with id videoDebugInfoContainer, not the raw view, so the
     * views inside it are reached through this object.
     */
    public final DebugInfoBinding videoDebugInfo;
    /**
     * The root view itself rather than a child found by id, so it cannot be missing once bind has
     * been given a LinearLayout.
     */
    public final LinearLayout videoPanelContainer;
    public final TivoSeekBarWidget videoPlayerSeekBar;
    public final VideoQualityWidget videoQualityWidget;
    public final TivoTextView videoStartTime;
    public final TivoTextView videoTotalTime;
    public final RelativeLayout volumeBar;
    /**
     * A stock SeekBar, unlike videoPlayerSeekBar, which uses the widget type from the app's own
     * widget package.
     */
    public final SeekBar volumeControllerProgress;
    public final ImageView volumeIcon;
    public final RelativeLayout volumeIconLayout;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor just stores each argument in its field.
     */
    private VideoPlayerBottomPanel(LinearLayout rootView, ImageView audioDescriptionButton2, RelativeLayout bottomCenterLayout2, View bottomControlsLayoutGradient2, LinearLayout bottomLayout2, LinearLayout bottomRightLayout2, ImageView closedCaptionButton2, LinearLayout controlsLayout2, ImageView downloadIconView2, LinearLayout leftControls2, LinearLayout rightControls2, ImageView scrubberIcon2, LinearLayout seekBarLayout2, TivoTextView seekBarTimePop2, LinearLayout seekBarTimePopLayout2, ImageView subtitlesButton2, FrameLayout videoControlsBottomControlsFrame2, LinearLayout videoControlsLayout2, DebugInfoBinding videoDebugInfo2, LinearLayout videoPanelContainer2, TivoSeekBarWidget videoPlayerSeekBar2, VideoQualityWidget videoQualityWidget2, TivoTextView videoStartTime2, TivoTextView videoTotalTime2, RelativeLayout volumeBar2, SeekBar volumeControllerProgress2, ImageView volumeIcon2, RelativeLayout volumeIconLayout2) {
        this.rootLayout = rootView;
        this.audioDescriptionButton = audioDescriptionButton2;
        this.bottomCenterLayout = bottomCenterLayout2;
        this.bottomControlsLayoutGradient = bottomControlsLayoutGradient2;
        this.bottomLayout = bottomLayout2;
        this.bottomRightLayout = bottomRightLayout2;
        this.closedCaptionButton = closedCaptionButton2;
        this.controlsLayout = controlsLayout2;
        this.downloadIconView = downloadIconView2;
        this.leftControls = leftControls2;
        this.rightControls = rightControls2;
        this.scrubberIcon = scrubberIcon2;
        this.seekBarLayout = seekBarLayout2;
        this.seekBarTimePop = seekBarTimePop2;
        this.seekBarTimePopLayout = seekBarTimePopLayout2;
        this.subtitlesButton = subtitlesButton2;
        this.videoControlsBottomControlsFrame = videoControlsBottomControlsFrame2;
        this.videoControlsLayout = videoControlsLayout2;
        this.videoDebugInfo = videoDebugInfo2;
        this.videoPanelContainer = videoPanelContainer2;
        this.videoPlayerSeekBar = videoPlayerSeekBar2;
        this.videoQualityWidget = videoQualityWidget2;
        this.videoStartTime = videoStartTime2;
        this.videoTotalTime = videoTotalTime2;
        this.volumeBar = volumeBar2;
        this.volumeControllerProgress = volumeControllerProgress2;
        this.volumeIcon = volumeIcon2;
        this.volumeIconLayout = volumeIconLayout2;
    }

    /**
     * Inflates with attachToRoot false so the call returns the layout's own root rather than
     * parent; the root is then added by hand when requested, and bind always receives that root.
     */
    public static VideoPlayerBottomPanel inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_player_bottom_panel_hydra, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; when it is false, parent is only used for layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its resource id in id, so when a lookup returns null the nested if
     * chain falls through to the throw with the id of the view that failed. For example, if only
     * subtitlesButton is missing, id holds R.id.subtitlesButton and the message names that
     * resource.
     */
    public static VideoPlayerBottomPanel bind(View rootView) {
        int id = R.id.audioDescriptionButton;
        // findChildViewById searches beneath rootView, and each cast assumes the layout declares
        // that id with the matching view type; otherwise ClassCastException is thrown instead of
        // the missing-view error.
        ImageView audioDescriptionButton2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.audioDescriptionButton);
        // Because of the nesting, later lookups run only when earlier ones succeeded, so only the
        // first missing view in this order is reported even when several are absent.
        if (audioDescriptionButton2 != null) {
            id = R.id.bottomCenterLayout;
            RelativeLayout bottomCenterLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bottomCenterLayout);
            if (bottomCenterLayout2 != null) {
                id = R.id.bottomControlsLayoutGradient;
                // Kept as a plain View with no cast, which matches the field's declared type.
                View bottomControlsLayoutGradient2 = ViewBindings.findChildViewById(rootView, R.id.bottomControlsLayoutGradient);
                if (bottomControlsLayoutGradient2 != null) {
                    id = R.id.bottomLayout;
                    LinearLayout bottomLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
                    if (bottomLayout2 != null) {
                        id = R.id.bottomRightLayout;
                        LinearLayout bottomRightLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomRightLayout);
                        if (bottomRightLayout2 != null) {
                            id = R.id.closedCaptionButton;
                            ImageView closedCaptionButton2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closedCaptionButton);
                            if (closedCaptionButton2 != null) {
                                id = R.id.controlsLayout;
                                LinearLayout controlsLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.controlsLayout);
                                if (controlsLayout2 != null) {
                                    id = R.id.downloadIconView;
                                    ImageView downloadIconView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.downloadIconView);
                                    if (downloadIconView2 != null) {
                                        id = R.id.leftControls;
                                        LinearLayout leftControls2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leftControls);
                                        if (leftControls2 != null) {
                                            id = R.id.rightControls;
                                            LinearLayout rightControls2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rightControls);
                                            if (rightControls2 != null) {
                                                id = R.id.scrubberIcon;
                                                ImageView scrubberIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scrubberIcon);
                                                if (scrubberIcon2 != null) {
                                                    id = R.id.seekBarLayout;
                                                    LinearLayout seekBarLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.seekBarLayout);
                                                    if (seekBarLayout2 != null) {
                                                        id = R.id.seekBarTimePop;
                                                        TivoTextView seekBarTimePop2 = (TivoTextView) ViewBindings.findChildViewById(rootView, R.id.seekBarTimePop);
                                                        if (seekBarTimePop2 != null) {
                                                            id = R.id.seekBarTimePopLayout;
                                                            LinearLayout seekBarTimePopLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.seekBarTimePopLayout);
                                                            if (seekBarTimePopLayout2 != null) {
                                                                id = R.id.subtitlesButton;
                                                                ImageView subtitlesButton2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.subtitlesButton);
                                                                if (subtitlesButton2 != null) {
                                                                    id = R.id.videoControlsBottomControlsFrame;
                                                                    FrameLayout videoControlsBottomControlsFrame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.videoControlsBottomControlsFrame);
                                                                    if (videoControlsBottomControlsFrame2 != null) {
                                                                        id = R.id.videoControlsLayout;
                                                                        LinearLayout videoControlsLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.videoControlsLayout);
                                                                        if (videoControlsLayout2 != null) {
                                                                            id = R.id.videoDebugInfoContainer;
                                                                            // The container is looked up as a plain View and
                                                                            // then handed to DebugInfoBinding.bind, which binds
                                                                            // the views inside it.
                                                                            View videoDebugInfo2 = ViewBindings.findChildViewById(rootView, R.id.videoDebugInfoContainer);
                                                                            if (videoDebugInfo2 != null) {
                                                                                // If DebugInfoBinding.bind throws, its exception
                                                                                // propagates out of this method in place of this
                                                                                // method's own missing-view message.
                                                                                DebugInfoBinding videoDebugInfo3 = DebugInfoBinding.bind(videoDebugInfo2);
                                                                                // The root needs no lookup, so id is not updated
                                                                                // here; the cast throws ClassCastException if the
                                                                                // inflated root is not a LinearLayout.
                                                                                LinearLayout videoPanelContainer2 = (LinearLayout) rootView;
                                                                                id = R.id.videoPlayerSeekBar;
                                                                                TivoSeekBarWidget videoPlayerSeekBar2 = (TivoSeekBarWidget) ViewBindings.findChildViewById(rootView, R.id.videoPlayerSeekBar);
                                                                                if (videoPlayerSeekBar2 != null) {
                                                                                    id = R.id.videoQualityWidget;
                                                                                    VideoQualityWidget videoQualityWidget2 = (VideoQualityWidget) ViewBindings.findChildViewById(rootView, R.id.videoQualityWidget);
                                                                                    if (videoQualityWidget2 != null) {
                                                                                        id = R.id.videoStartTime;
                                                                                        TivoTextView videoStartTime2 = (TivoTextView) ViewBindings.findChildViewById(rootView, R.id.videoStartTime);
                                                                                        if (videoStartTime2 != null) {
                                                                                            id = R.id.videoTotalTime;
                                                                                            TivoTextView videoTotalTime2 = (TivoTextView) ViewBindings.findChildViewById(rootView, R.id.videoTotalTime);
                                                                                            if (videoTotalTime2 != null) {
                                                                                                // The resource names volume_bar and
                                                                                                // volume_controller_progress map to the camel-case
                                                                                                // fields volumeBar and volumeControllerProgress, so
                                                                                                // search by resource name when tracing these two.
                                                                                                id = R.id.volume_bar;
                                                                                                RelativeLayout volumeBar2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.volume_bar);
                                                                                                if (volumeBar2 != null) {
                                                                                                    id = R.id.volume_controller_progress;
                                                                                                    SeekBar volumeControllerProgress2 = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.volume_controller_progress);
                                                                                                    if (volumeControllerProgress2 != null) {
                                                                                                        id = R.id.volumeIcon;
                                                                                                        ImageView volumeIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.volumeIcon);
                                                                                                        if (volumeIcon2 != null) {
                                                                                                            id = R.id.volumeIconLayout;
                                                                                                            RelativeLayout volumeIconLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.volumeIconLayout);
                                                                                                            if (volumeIconLayout2 != null) {
                                                                                                                // Reached only when every lookup succeeded;
                                                                                                                // videoPanelContainer2 is passed twice, as the
                                                                                                                // private root and as the public container field,
                                                                                                                // and the argument order must match the
                                                                                                                // constructor's parameter list.
                                                                                                                return new VideoPlayerBottomPanel(videoPanelContainer2, audioDescriptionButton2, bottomCenterLayout2, bottomControlsLayoutGradient2, bottomLayout2, bottomRightLayout2, closedCaptionButton2, controlsLayout2, downloadIconView2, leftControls2, rightControls2, scrubberIcon2, seekBarLayout2, seekBarTimePop2, seekBarTimePopLayout2, subtitlesButton2, videoControlsBottomControlsFrame2, videoControlsLayout2, videoDebugInfo3, videoPanelContainer2, videoPlayerSeekBar2, videoQualityWidget2, videoStartTime2, videoTotalTime2, volumeBar2, volumeControllerProgress2, volumeIcon2, volumeIconLayout2);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message; the
        // exception type is NullPointerException even though the cause is a view missing from the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
