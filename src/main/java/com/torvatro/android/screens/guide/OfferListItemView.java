/*
 * A guide row that shows one offer. The constructor inflates the layout and keeps its views.
 * bindOffer then fills them for each offer: title, movie year, PPV, NEW, catch-up and status
 * icons, and subtitle. It also builds a spoken description from what it shows. A row is reused for
 * other offers, so each bind sets every icon's visibility. The first measured title is stored on
 * the offer as OpaqueTitleData, and later binds of that offer use it instead of the program title.
 */
package com.torvatro.android.screens.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.util.AndroidDeviceUtils;

import unnamed.CatchUpUtils;
import unnamed.OfferListItemBinding;
import unnamed.OfferSubtitleViewBinding;
import unnamed.OfferModel;
import unnamed.OfferTitleItemBinding;
import unnamed.OpaqueTitleData;
import unnamed.ScheduleTextStyler;
import unnamed.StringUtils;
import unnamed.TivoTextListener;

public class OfferListItemView extends LinearLayout {

    private ImageView channelLogo;
    private TivoTextView titleView;
    private TivoTextView movieYearView;
    private TivoTextView subtitleView;
    private TivoTextView durationView;

    private ImageView subtitleIcon;
    private ImageView newIcon;
    private ImageView ppvIcon;
    private ImageView startoverIcon;

    /**
     * The subtitle row's root is shown or hidden as a unit, covering subtitle, duration and its
     * NEW icon.
     */
    private OfferSubtitleViewBinding detailBinding;

    public OfferListItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflateViews runs in this constructor, so the view fields are set before any subclass
        // constructor body runs.
        inflateViews(context);
    }

    /***
     * Binds the OfferModel to the UI views.
     *
     * @param offer Offer to use for the display data.
     * @param isSubscribed Whether or not the offer is from a subscribed channel.
     * @param isLive Whether or not the offer is live.
     */
    public void bindOffer(final OfferModel offer, final boolean isSubscribed, boolean isLive) {
        // A null offer leaves the row showing whatever it was last bound to.
        if (offer != null) {
            StringBuilder builder = new StringBuilder();

            // Determine whether UI elements should be visible depending on device and
            // configuration.
            boolean hideUnsubscribedChannels = getResources().getBoolean(R.bool.DISABLE_UNSUBSCRIBED_CHANNELS);

            // Dimming applies only when the channel is unsubscribed and
            // DISABLE_UNSUBSCRIBED_CHANNELS is true. With isSubscribed=false and the flag true,
            // alpha is 0.5; if either condition fails, it is 1.0.
            titleView.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            subtitleView.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            durationView.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            channelLogo.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            newIcon.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            ppvIcon.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            subtitleIcon.setAlpha(!isSubscribed && hideUnsubscribedChannels ? 0.5f : 1.0f);
            // This is the same condition written the other way round, and it gives the same alpha
            // as the lines above.
            movieYearView.setAlpha(isSubscribed || !hideUnsubscribedChannels ? 1.0f : 0.5f);

            // The year is hidden first, and only the tablet title branch shows it again, so a
            // reused row loses an earlier offer's year.
            movieYearView.setVisibility(View.GONE);

            boolean isContentObscured = offer.shouldObscureAdultContent();

            // Obscured adult content gets a placeholder title, and no program title or year is
            // shown.
            if (isContentObscured) {
                titleView.setTextNoMeasure(getContext().getString(R.string.CONTENT_OBSCURED_TITLE));

            } else {
                // Display a title on the view
                if (offer.getOpaqueData() == null) {
                    // Title precedence: a cached OpaqueTitleData title first, then the TBA text,
                    // then the measured phone title, then the plain tablet title.
                    if (offer.isToBeAnnounced()) {
                        titleView.setText(R.string.GUIDE_TBA_TITLE);
                    } else if (!AndroidDeviceUtils.isTablet(getContext())) {
                        // On phones the whole program title object is passed in, and the view fits
                        // it with its ending text.
                        titleView.setTextWithEndingText(offer.getProgramTitle());
                    } else {

                        // On a tablet, set the text without measuring.
                        titleView.setTextNoMeasure(offer.getProgramTitle().getTitle());

                        if (offer.getProgramTitle().getMovieYear() != null) {
                            movieYearView.setVisibility(View.VISIBLE);
                            movieYearView.setText(offer.getProgramTitle().getMovieYear());
                        }

                    }
                } else {
                    // Reuses the title text stored by an earlier onMeasured, so this offer skips
                    // the title paths above.
                    titleView.setTextNoMeasure(((OpaqueTitleData) offer.getOpaqueData()).getTitle());
                }
            }



            // When the view reports a measurement, the text it shows is cached on the offer, and
            // the next bind of that offer takes the branch above.
            titleView.setListener(new TivoTextListener() {
                @Override
                public void onMeasured(TivoTextView textView) {
                    offer.setOpaqueData(new OpaqueTitleData(titleView.getText().toString()));
                }
            });

            // Determine whether the PPV icon should be visible
            final boolean isPPV = offer.isPpv();
            ppvIcon.setVisibility(isPPV ? View.VISIBLE : View.GONE);

            // Determine whether the NEW icon should be visible
            final boolean isNew = offer.isNew() && !isPPV;
            // NEW is suppressed for PPV offers, so at most one of the two icons appears.
            newIcon.setVisibility(isNew ? View.VISIBLE : View.GONE);

            // Determine whether the Startover icon should be visible
            boolean isCatchupDescription = false;

            // The layout may have no catch-up icon; then no catch-up text goes into the
            // description either.
            if (startoverIcon != null) {
                if (offer.isStartover() || offer.isCatchup()) {
                    startoverIcon.setVisibility(View.VISIBLE);

                    // When an offer is both startover and catch-up, the startover wording wins,
                    // both here and in the description.
                    startoverIcon.setContentDescription(offer.isStartover() ? CatchUpUtils.getStartoverDescription(null) :
                                    CatchUpUtils.getCatchUpDescription(null));

                    isCatchupDescription = true;

                } else {
                    startoverIcon.setVisibility(View.GONE);

                    isCatchupDescription = false;
                }
            }

            // Sets the status on the channel logo; the logo's content description is read back for
            // the spoken text below.
            ScheduleTextStyler.applyScheduleStatus(channelLogo, offer.getScheduleStatus(), getContext());

            // Construct overall description
            builder.append(titleView.getText());
            // Parts are joined with " . " in a fixed order: title, year, PPV, NEW, catch-up, logo,
            // live. Example: "Title . 1999 . New . " for a new tablet movie with nothing else set.
            builder.append(" . ");

            // Hides both the year and the subtitle row for obscured content, so no details show
            // under the placeholder title.
            if (isContentObscured) {
                movieYearView.setVisibility(View.GONE);
                detailBinding.getRoot().setVisibility(View.GONE);

            } else if (movieYearView.getVisibility() == View.VISIBLE && StringUtils.hasText(movieYearView.getText())) {
                builder.append(movieYearView.getText());
                builder.append(" . ");
            }

            if (isPPV) {
                builder.append(getResources().getString(R.string.ACCESSIBILITY_PPV_ICON));
                builder.append(" . ");
            }

            if (isNew) {
                builder.append(getResources().getString(R.string.ACCESSIBILITY_NEW_ICON));
                builder.append(" . ");
            }

            if (isCatchupDescription) {
                builder.append(offer.isStartover() ? CatchUpUtils.getStartoverDescription(null) :
                        CatchUpUtils.getCatchUpDescription(null));
                builder.append(" . ");
            }

            if (StringUtils.hasText(channelLogo.getContentDescription())) {
                builder.append(channelLogo.getContentDescription());
                builder.append(" . ");
            }

            if (isLive) {
                builder.append(getResources().getString(R.string.ACCESSIBILITY_LIVE_ICON));
                builder.append(" . ");
            }

            // The subtitle gets a leading quote mark; the closing one is the row's end-quote view.
            // Without a subtitle the row is cleared and hidden, so a recycled row shows no stale one.
            if (offer.hasSubtitle()) {
                subtitleView.setText("\"" + offer.getSubtitle());
                // The subtitle's NEW icon follows the same rule as the title's, so PPV offers show
                // neither.
                subtitleIcon.setVisibility(isNew ? View.VISIBLE : View.GONE);

                // An obscured offer keeps its subtitle row hidden even when a subtitle exists.
                detailBinding.getRoot().setVisibility(isContentObscured? View.GONE : View.VISIBLE);
            } else {
                subtitleView.setText("");
                subtitleIcon.setVisibility(View.GONE);
                detailBinding.getRoot().setVisibility(View.GONE);
            }

            // The row is read as a single item with this combined description.
            setContentDescription(builder.toString());
        }
    }

    public void inflateViews(final Context context) {

        OfferListItemBinding binding = OfferListItemBinding.inflate(LayoutInflater.from(context), this, true);

        // Title binding
        OfferTitleItemBinding titleBinding = binding.offerTitle;
        channelLogo = titleBinding.offerStatusIcon;
        titleView = titleBinding.offerMainTitle;
        movieYearView = titleBinding.movieYear;
        newIcon = titleBinding.offerTitleNewIcon;
        ppvIcon = titleBinding.offerTitlePPVIcon;
        startoverIcon = titleBinding.offerCatchUpIcon;

        detailBinding = binding.offerSubtitle;
        subtitleView = detailBinding.offerSubtitle;
        durationView = detailBinding.durationView;
        subtitleIcon = detailBinding.offerSubtitleNewIcon;

        // Colours are applied after the views are bound, because the method uses the title and
        // year fields.
        applySecondaryColors();
    }


    protected void applySecondaryColors() {
        // Only tablets override the colours; phones keep the layout's own text colours.
        if (AndroidDeviceUtils.isTablet(getContext())) {
            titleView.setTextColor(getResources().getColor(R.color.SECONDARY, getContext().getTheme()));
            movieYearView.setTextColor(getResources().getColor(R.color.SECONDARY, getContext().getTheme()));
        }
    }


}
