/*
 * Fills one row of the channel list: the channel number, the call sign or logo, resolution and
 * decoration icons, and the current offer's title, subtitle, time range and badges. Every bind
 * starts with resetViews, which clears text, hides frames and shows a progress bar until an offer
 * is present, so a recycled row carries nothing over. Unsubscribed channels can be dimmed by
 * applying one alpha to the row's views. The badge frame moves between the title and subtitle rows
 * depending on whether a subtitle is shown. The adapter switches the row background between
 * selected and unselected.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.torvatro.android.adapter.BaseRecyclerAdapter;
import com.torvatro.android.buckeye.R;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.TivoDateUtils;

import unnamed.CatchUpUtils;
import unnamed.Channel2;
import unnamed.GuideListItemModel;
import unnamed.ImageLoader;
import unnamed.OfferModel;
import unnamed.OpaqueTitleData;
import unnamed.ResolutionUtils;
import unnamed.ScheduleTextStyler;
import unnamed.StringUtils;
import unnamed.TivoTextListener;

/**
 * Channel List Item Holder
 *
 */
public class ChannelListItemHolder extends BaseRecyclerAdapter.ItemViewHolder {
    /**
     * Row root; its background marks the selection and its alpha dims unsubscribed channels.
     */
    private LinearLayout itemLayout;
    private TivoTextView channelNumberView;
    private LinearLayout channelFrame;
    private ImageView channelNotRecordableIcon;
    private ImageView channelStreamingIcon;
    private TivoTextView callSignView;
    private ImageView resolutionTypeIcon;
    private RelativeLayout channelIconFrame;
    private TivoImageView channelIconView;
    /**
     * Shows either the call sign text or the logo frame; the call sign stays until the logo
     * finishes loading.
     */
    private ViewSwitcher logoSwitcher;
    private RelativeLayout currentProgramFrame;
    private RelativeLayout offerTitleFrame;
    private TivoTextView offerTitleView;
    private RelativeLayout offerSubtitleFrame;
    private TivoTextView offerSubtitleView;
    private TivoTextView offerTimeView;
    protected ProgressBar progressBar;
    /**
     * Holds the new, PPV and catch-up badges and is moved between the title and subtitle frames on
     * each bind.
     */
    private RelativeLayout offerIconsFrame;
    private ImageView newIcon;
    private ImageView ppvIcon;
    private ImageView catchUpIcon;

    ChannelListItemHolder(View view, BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        super(view, onItemClickListener);
        this.itemLayout = (LinearLayout) view.findViewById(R.id.channel_list_item_layout);
        this.channelNumberView = (TivoTextView) view.findViewById(R.id.channelNoTextView);
        this.channelFrame = (LinearLayout) view.findViewById(R.id.channel_frame);
        this.channelNotRecordableIcon = (ImageView) view.findViewById(R.id.channelNotRecordableIconImageView);
        this.channelStreamingIcon = (ImageView) view.findViewById(R.id.channelStreamingIconImageView);
        this.callSignView = (TivoTextView) view.findViewById(R.id.callSign);
        this.channelIconFrame = (RelativeLayout) view.findViewById(R.id.channelIconImageFrame);
        this.channelIconView = (TivoImageView) view.findViewById(R.id.channelIconImageView);
        this.resolutionTypeIcon = (ImageView) view.findViewById(R.id.channelResolutionTypeIcon);
        this.logoSwitcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcherLogo);
        this.currentProgramFrame = (RelativeLayout) view.findViewById(R.id.current_program_frame);
        this.offerTitleFrame = (RelativeLayout) view.findViewById(R.id.offer_title_frame);
        this.offerTitleView = (TivoTextView) view.findViewById(R.id.offer_title_view);
        this.offerSubtitleFrame = (RelativeLayout) view.findViewById(R.id.offer_subtitle_frame);
        this.offerSubtitleView = (TivoTextView) view.findViewById(R.id.offer_subtitle_view);
        this.offerTimeView = (TivoTextView) view.findViewById(R.id.offer_time_schedule_view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
        this.offerIconsFrame = (RelativeLayout) view.findViewById(R.id.offer_icons_frame);
        this.newIcon = (ImageView) view.findViewById(R.id.offerNewIcon);
        this.ppvIcon = (ImageView) view.findViewById(R.id.offerPPVIcon);
        this.catchUpIcon = (ImageView) view.findViewById(R.id.offerCatchUpIcon);
    }

    private void attachOfferIconsFrame(ViewGroup detachOfferIconsFrom, ViewGroup attachOfferIconsTo, int rightOf) {
        // Detaches the frame from both groups before adding it, since addView throws if the child
        // still has a parent.
        if (detachOfferIconsFrom.findViewById(R.id.offer_icons_frame) != null) {
            detachOfferIconsFrom.removeView(offerIconsFrame);
        }

        if (attachOfferIconsTo.findViewById(R.id.offer_icons_frame) != null) {
            attachOfferIconsTo.removeView(offerIconsFrame);
        }

        attachOfferIconsTo.addView(offerIconsFrame);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) offerIconsFrame.getLayoutParams();
        // addRule for RIGHT_OF replaces the anchor from an earlier call; for example, moving to
        // the title frame swaps offer_subtitle_view for offer_title_view.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, rightOf);
        offerIconsFrame.setLayoutParams(layoutParams);
    }

    private void resetViews() {
        // The channel frame stays hidden unless the item carries a channel model.
        channelFrame.setVisibility(View.GONE);
        offerTitleView.setText("");
        offerTitleFrame.setVisibility(View.GONE);
        offerSubtitleView.setText("");
        offerSubtitleView.setContentDescription(null);
        offerSubtitleFrame.setVisibility(View.GONE);
        // Replaces any earlier measure listener with a no-op, so an earlier offer's listener
        // cannot store this recycled row's title into that offer.
        offerTitleView.setListener(new TivoTextListener() {
            @Override
            public void onMeasured(TivoTextView textView) {
                // Do nothing
            }
        });
        offerTimeView.setText("");
        offerTimeView.setVisibility(View.GONE);
        // The progress bar shows while an item has no offer; bindItem hides it once an offer is
        // present.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A resource id of 0 means there is no icon for this resolution type. The view is then hidden
     * and gets no content description; otherwise it is shown, as a recycled row may have hidden it.
     */
    private void setResolutionIcon(ImageView resolutionIconView, Channel2 channelItemModel) {
        Integer drawableId = ResolutionUtils.getResolutionIconResId(channelItemModel.getResolutionType());
        if (drawableId != 0) {
            resolutionIconView.setImageResource(drawableId);
            resolutionIconView.setVisibility(View.VISIBLE);
            String resolution = ResolutionUtils.getResolutionDescription(resolutionIconView.getContext(), channelItemModel
                    .getResolutionType());
            resolutionIconView.setContentDescription(resolution);
        } else {
            resolutionIconView.setVisibility(View.GONE);
        }
    }

    public void bindItem(GuideListItemModel item, Context context, int placeholderResId, int logoWidth, int logoHeight) {
        resetViews();
        // A null item leaves the row in its reset state, with frames hidden and the progress bar
        // showing.
        if (item == null) {
            return;
        }

        // Stays 1.0 unless the channel is unsubscribed and the DISABLE_UNSUBSCRIBED_CHANNELS
        // resource is true; for example, unsubscribed with the flag on gives 0.8.
        float alpha = 1.0f;

        Channel2 channelItemModel = item.getChannelItemModel();
        if (channelItemModel != null) {
            boolean isChannelSubscribed = channelItemModel.isChannelSubscribed();
            boolean shouldDisableUnSubscribedChannels = context.getResources().getBoolean(R.bool
                    .DISABLE_UNSUBSCRIBED_CHANNELS);
            if (!isChannelSubscribed
                    && shouldDisableUnSubscribedChannels) {
                alpha = 0.8f;
            }

            channelFrame.setVisibility(View.VISIBLE);

            // set channel number
            channelNumberView.setText(channelItemModel.getChannelNumberString());

            // set resolution icon
            setResolutionIcon(resolutionTypeIcon, channelItemModel);

            // set the call sign and logo
            callSignView.setText(channelItemModel.getChannelCallSign());
            // The call sign shows first; only onLoaded swaps in the logo frame, so a failed or
            // cleared load leaves the call sign visible.
            logoSwitcher.setDisplayedChild(logoSwitcher.indexOfChild(callSignView));
            ImageLoader.load(channelItemModel.getChannelLogoUrl(logoWidth, logoHeight), channelIconView,
                    placeholderResId, new TivoImageView.ImageLoadListener() {

                        @Override
                        public void onLoadStarted() {
                            // Do nothing
                        }

                        @Override
                        public void onLoadFailed() {
                            // Do nothing
                        }

                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            logoSwitcher.setDisplayedChild(logoSwitcher.indexOfChild(channelIconFrame));
                        }

                        @Override
                        public void onLoadCleared() {
                            // Do nothing
                        }
                    });

            // In standalone mode with the streaming-indicator resource on, the streaming icon wins
            // over the not-recordable icon. Otherwise the streaming icon is hidden and only the
            // not-recordable icon can show.
            if (AndroidDeviceUtils.getDeviceMode() == AndroidDeviceUtils.DeviceMode.STANDALONE_MODE
                    && context.getResources().getBoolean(R.bool.STREAMING_INDICATOR_DECORATION_ENABLED)) {

                // show streaming indicator on the channel icon view, if the channel has streaming decoration
                if (channelItemModel.hasStreamingDecoration()) {
                    channelStreamingIcon.setVisibility(View.VISIBLE);
                    channelNotRecordableIcon.setVisibility(View.GONE);
                } else {
                    if (channelItemModel.hasNotRecordableDecoration()) {
                        channelNotRecordableIcon.setVisibility(View.VISIBLE);
                    } else {
                        channelNotRecordableIcon.setVisibility(View.GONE);
                    }
                    channelStreamingIcon.setVisibility(View.GONE);
                }

            } else {

                // show not recordable indicator on the channel icon view if the channel has not recordable decoration
                if (channelItemModel.hasNotRecordableDecoration()) {
                    channelNotRecordableIcon.setVisibility(View.VISIBLE);
                } else {
                    channelNotRecordableIcon.setVisibility(View.GONE);
                }
                channelStreamingIcon.setVisibility(View.GONE);
            }
        }

        // Applied on every bind, so rows get 1.0 back after being
        // dimmed.
        offerTitleFrame.setAlpha(alpha);
        offerSubtitleFrame.setAlpha(alpha);
        itemLayout.setAlpha(alpha);
        channelNumberView.setAlpha(alpha);
        newIcon.setAlpha(alpha);
        ppvIcon.setAlpha(alpha);
        callSignView.setAlpha(alpha);
        logoSwitcher.setAlpha(alpha);
        catchUpIcon.setAlpha(alpha);
        channelNotRecordableIcon.setAlpha(alpha);
        channelStreamingIcon.setAlpha(alpha);

        OfferModel offerModel = item.getOfferModel();
        if (offerModel != null) {
            // Any offer replaces the progress bar with the offer's details.
            progressBar.setVisibility(View.GONE);

            if (offerTitleView != null) {

                // Title order is obscured adult content first, then a title cached in the offer's
                // opaque data (set without measuring), then TBA or the program title.
                if (offerModel.shouldObscureAdultContent()) {
                    offerTitleView.setText(R.string.CONTENT_OBSCURED_TITLE);
                } else if (offerModel.getOpaqueData() != null) {
                    offerTitleView.setTextNoMeasure(((OpaqueTitleData) offerModel.getOpaqueData()).getTitle());
                } else {
                    if (offerModel.isToBeAnnounced()) {
                        offerTitleView.setText(R.string.GUIDE_TBA_TITLE);
                    } else {
                        offerTitleView.setText(offerModel.getProgramTitle().getTitle());
                    }

                    // keep the shown title so it can later be set without measuring
                    offerTitleView.setListener(new TivoTextListener() {
                        @Override
                        public void onMeasured(TivoTextView textView) {
                            // The text is read back from the view once it is measured and stored
                            // on the offer, so the next bind of the same offer takes the
                            // opaque-data branch above.
                            final OpaqueTitleData data = new OpaqueTitleData(offerTitleView.getText().toString());
                            offerModel.setOpaqueData(data);
                        }
                    });
                }
                offerTitleFrame.setVisibility(View.VISIBLE);
            }

            if (offerSubtitleView != null) {
                // Subtitle text
                if (offerModel.shouldObscureAdultContent()) {
                    // Obscured adult content gets an empty subtitle, which also hides the subtitle
                    // frame further down.
                    offerSubtitleView.setText("");
                } else if (offerModel.isToBeAnnounced()) {
                    offerSubtitleView.setText(R.string.GUIDE_TBA_TITLE);
                } else {
                    String movieYear = offerModel.getProgramTitle().getMovieYear();

                    // A movie year takes the place of the episode subtitle, with brackets
                    // stripped; for example, "(1999)" becomes "1999".
                    if (movieYear != null && !movieYear.isEmpty()) {
                        movieYear = movieYear.replace("(", "");
                        movieYear = movieYear.replace(")", "");
                        //if movie year exists, don't show subtitle
                        offerSubtitleView.setText(movieYear);
                    } else {
                        int season = 0;
                        int episode = 0;
                        // Season and episode fall back to 0 when the offer has no season info and
                        // are passed with the normalized subtitle to the styler.
                        season = offerModel.getSeasonInfoOrNull() == null ? 0 : offerModel.getSeasonInfoOrNull()
                                .getSeasonNumber();
                        episode = offerModel.getSeasonInfoOrNull() == null ? 0 : offerModel
                                .getSeasonInfoOrNull().getEpisodeNumber();
                        String subtitle = offerModel.getSubtitle();
                        subtitle = StringUtils.normalize(subtitle);

                        ScheduleTextStyler.setSubtitleText(context, offerSubtitleView, subtitle, season, episode);
                        ScheduleTextStyler.setSubtitleContentDescription(context, offerSubtitleView, subtitle, season, episode);
                    }
                }
            }

            if (offerTimeView != null) {
                // A range shows only when both times are positive, formatted as start, " - ", end;
                // either time at 0 hides the view.
                if (offerModel.getDisplayProgramStartTime() > 0 && offerModel.getDisplayProgramEndTime() > 0) {
                    String displayTime = TivoDateUtils.formatTime(offerModel.getDisplayProgramStartTime());
                    displayTime += " - ";
                    displayTime += TivoDateUtils.formatTime(offerModel.getDisplayProgramEndTime());

                    offerTimeView.setText(displayTime);
                    offerTimeView.setVisibility(View.VISIBLE);
                } else {
                    offerTimeView.setVisibility(View.GONE);
                }
            }

            if (offerIconsFrame != null && offerTitleFrame != null && offerSubtitleView != null) {
                // Subtitle frame visibility is decided here from the final text. Empty text puts
                // the badges beside the title; otherwise they sit beside the subtitle.
                if (offerSubtitleView.getText().toString().isEmpty()) {
                    offerSubtitleFrame.setVisibility(View.GONE);
                    attachOfferIconsFrame(offerSubtitleFrame, offerTitleFrame, R.id.offer_title_view);
                } else {
                    offerSubtitleFrame.setVisibility(View.VISIBLE);
                    attachOfferIconsFrame(offerTitleFrame, offerSubtitleFrame, R.id.offer_subtitle_view);
                }
            }

            //is ppv?
            if (ppvIcon != null) {
                if (offerModel.isPpv()) {
                    ppvIcon.setVisibility(View.VISIBLE);
                } else {
                    ppvIcon.setVisibility(View.GONE);
                }
            }

            //is new offer?
            if (newIcon != null) {
                // The new badge is suppressed for PPV offers, so the two badges never show
                // together.
                if (offerModel.isNew() && !offerModel.isPpv()) {
                    newIcon.setVisibility(View.VISIBLE);
                } else {
                    newIcon.setVisibility(View.GONE);
                }
            }

            //is startover or catch up?
            if (catchUpIcon != null) {
                if (offerModel.isStartover() || offerModel.isCatchup()) {
                    catchUpIcon.setVisibility(View.VISIBLE);
                    // When both flags are set, the startover description is used rather than
                    // catch-up.
                    String catchUpIconDescription = offerModel.isStartover() ?
                            CatchUpUtils.getStartoverDescription(null) : CatchUpUtils.getCatchUpDescription(null);
                    catchUpIcon.setContentDescription(catchUpIconDescription);
                } else {
                    catchUpIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The adapter hands this view to its base class through getImageViews.
     */
    protected TivoImageView getLogoImageView() {
        return channelIconView;
    }

    /**
     * The adapter calls this or showSelectedBackground on every bind, so a recycled row always
     * gets one of the two backgrounds.
     */
    public void showUnselectedBackground() {
        if (itemLayout != null) {
            itemLayout.setBackgroundResource(R.drawable.video_player_channels_list_item_background);
        }
    }

    public void showSelectedBackground() {
        if (itemLayout != null) {
            itemLayout.setBackgroundResource(R.drawable.video_player_channels_list_item_selected_background);
        }
    }
}
