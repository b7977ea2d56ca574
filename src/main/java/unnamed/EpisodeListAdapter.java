/*
 * Binds a ShowListModel's items into RecyclerView rows, using a movie or an episode layout per
 * item and a different set of views on tablets and on phones. Model callbacks (started, ids ready,
 * items ready, size changed, empty, error) switch the detail container between shown and hidden
 * and stop or cancel a named loading timer. onBindViewHolder reads each item through getShowAt and
 * fills the titles, poster, play action, watched progress, status icon, season line and airing
 * date, replacing titles and poster with locked placeholders when content is obscured. A selection
 * request is only stored by selectItem and is acted on in openPendingItem after items arrive,
 * which updates the SelectionController and asks the hosting screen to show that item's details.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.ModelListAdapter;
import com.torvatro.android.adapter.SwipeListAdapterBase;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.SideloadingActionFlowDelegate;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.content.ContentTimeFormatter;
import com.torvatro.android.screens.content.InfoActivity;
import com.torvatro.android.screens.explore.SpecialFolderActivity;
import com.torvatro.android.utils.GenreToColorMapping;
import com.torvatro.android.widget.ListWidget;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoMultiLineFadeSuffixTextView;
import com.torvatro.android.widget.TivoSingleLineFadeSuffixTextView;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.uimodels.model.UiMessageType;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.FeatureActivationValue;

import java.util.Objects;

class EpisodeListAdapter
    extends ModelListAdapter<EpisodeListAdapter.EpisodeViewHolder, ShowListModel>
{
    /**
     * Shown while the model is starting, empty or failed, and hidden once ids or items arrive;
     * setLoadingVisibility is the only writer.
     */
    private final ViewGroup detailContainer;
    private final int lockedPlaceholderRes;
    /**
     * Applies only when the host is a ContentScreenActivity; on other screens each item decides
     * for itself whether it is obscured.
     */
    private final boolean obscureAdultContent;
    /**
     * Handed to every view holder created in onCreateViewHolder.
     */
    private SwipeListAdapterBase.SwipeListener swipeListener;
    /**
     * May be null: openPendingItem and isItemSelected check for that before using it.
     */
    private final SelectionController selectionController;
    /**
     * Rebinds the row the controller reports; a position at or past the current item count is
     * ignored, so a stale position after the list shrank never reaches notifyItemChanged.
     */
    private final SelectionController.SelectionListener selectionListener;
    /**
     * Passed through to ScreenNavigator.openContentScreen when a row is tapped on a tablet.
     */
    private boolean launchInPlace;
    /**
     * -1 means no position requested yet; clampPosition turns -1 into 0 before it is used as an
     * index.
     */
    private int selectedPosition = -1;
    /**
     * Set by selectItem and cleared only once openPendingItem finds an item; while set, an empty
     * list finishes the activity on phones outside InfoActivity.
     */
    private boolean hasPendingSelection;
    /**
     * Set by markResetPending and cleared together with hasPendingSelection.
     */
    private boolean resetPending;
    /**
     * Only consulted on phones, through EpisodeViewHolder.isSwipeEnabled.
     */
    private final boolean swipeDeleteEnabled;

    EpisodeListAdapter(FragmentActivity activity, ListWidget progressFooter, LinearLayout noResultLayout, ProgressBar progressBar, ViewGroup detailContainer, ShowListModel listModel, SwipeListAdapterBase.SwipeListener swipeListener, String emptyListErrorPrefix, boolean isSwipeDeleteEnabled, SelectionController selectionController, boolean obscureAdultContent, boolean launchInPlace) {
        super(activity, progressFooter, noResultLayout, progressBar, listModel, true, emptyListErrorPrefix);
        this.detailContainer = detailContainer;
        this.lockedPlaceholderRes = R.drawable.ic_pc_locked_4x3;
        this.selectionController = selectionController;
        this.selectionListener = new SelectionController.SelectionListener() {
            @Override
            public void onSelectionChanged(final int position) {
                if (position < EpisodeListAdapter.this.getItemCount()) {
                    EpisodeListAdapter.this.notifyItemChanged(position);
                }
            }
        };
        this.swipeDeleteEnabled = isSwipeDeleteEnabled;
        this.obscureAdultContent = obscureAdultContent;
        this.launchInPlace = launchInPlace;
        this.swipeListener = swipeListener;
    }
    
    /**
     * Loads imageUrl into the poster, passing the item's atmospheric and showcase-banner URLs at
     * the same pixel size to ImageLoader as well. The fallback title view is hidden first, so it
     * only reappears from the load-failure callback. Does nothing when no item exists at the
     * position.
     */
    private void bindPosterImage(final String imageUrl, final TivoImageView imageView, final int placeholderResource, final ImageUrlType imageUrlType, final int position, final TivoMultiLineFadeSuffixTextView titleText) {
        final ShowListItem showAt = this.getShowAt(position);
        if (showAt != null) {
            int imageWidth;
            Activity activity;
            int heightRes;
            // Movies size their URLs with the movie poster dimensions, everything else with the
            // episode poster dimensions.
            if (showAt.isMovie()) {
                imageWidth = AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_movie_poster_width);
                activity = this.activity;
                heightRes = R.dimen.episode_image_movie_poster_height;
            }
            else {
                imageWidth = AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_poster_width);
                activity = this.activity;
                heightRes = R.dimen.episode_image_poster_height;
            }
            final int imageHeight = AndroidDeviceUtils.getDimensionPixelSize(activity, heightRes);
            if (titleText != null) {
                titleText.setVisibility(View.GONE);
            }
            final String imageUrl2 = showAt.getImageUrl(imageWidth, imageHeight, ImageUrlType.ATMOSPHERIC);
            final String imageUrl3 = showAt.getImageUrl(imageWidth, imageHeight, ImageUrlType.SHOWCASE_BANNER);
            ImageLoader.load(imageUrl, imageView, placeholderResource, new TivoImageView.ImageLoadListener() {
                @Override
                public void onLoadFailed() {
                    // Looks the item up again at failure time instead of reusing showAt, so the
                    // fallback title and genre image come from whatever item now sits at that
                    // position, or are skipped if none does.
                    final ShowListItem item = EpisodeListAdapter.this.getShowAt(position);
                    if (item != null) {
                        // The title view is filled only when the title is non-empty and the row
                        // has one; on tablets titleText is null because the holder never looks it
                        // up.
                        if (StringUtils.isNotEmpty(item.getTitleModel().getTitle()) && titleText != null) {
                            titleText.setVisibility(View.VISIBLE);
                            titleText.setText(item.getTitleModel().getTitle());
                        }
                        imageView.setImageResource(GenreToColorMapping.getImageResource(imageView.getContext(), item.createCollectionContentViewModel().getCategoryLabel(), item.isMovie()));
                    }
                }
            }, imageUrl2, imageUrl3);
        }
    }
    
    /**
     * Returns null until the model is ready, and callers treat null as a missing row.
     */
    private ShowListItem getShowAt(final int position) {
        if (this.isModelReady()) {
            return this.getModel().getMyShowsListItem(position, true);
        }
        return null;
    }
    
    /**
     * With no parent the row is inflated without layout params; with a parent, the parent supplies
     * the params but the view is not attached, because RecyclerView adds rows itself.
     */
    private View inflateRow(final int layoutRes, final ViewGroup viewGroup) {
        View inflate;
        if (viewGroup == null) {
            inflate = LayoutInflater.from(this.activity).inflate(layoutRes, (ViewGroup)null);
        }
        else {
            inflate = LayoutInflater.from(this.activity).inflate(layoutRes, viewGroup, false);
        }
        return inflate;
    }
    
    // Keeps a pending position inside the bounds of the current list.
    private int clampPosition(int position, final int count) {
        // For example -1 with 5 items gives 0, 7 with 5 items gives 4, and 3 with 5 items stays 3.
        // An empty list still yields 0, which has no item, so the caller has to cope with
        // getShowAt returning null.
        if (position == -1 || count <= 0) {
            position = 0;
        }
        else if (position >= count) {
            position = count - 1;
        }
        return position;
    }
    
    /**
     * Builds the play action for a recorded item: a loading overlay is shown on BaseScreenActivity
     * hosts, playback is started with a connector and a sideloading delegate built on the host
     * activity, and the overlay is hidden again on success or error.
     */
    private View.OnClickListener createPlayOnDeviceListener(final ShowListItem showListItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Activity activity = EpisodeListAdapter.this.activity;
                if (activity instanceof BaseScreenActivity) {
                    ((BaseScreenActivity)activity).showLoadingOverlay();
                }
                // The FragmentActivity casts hold because the constructor only accepts a
                // FragmentActivity as the host.
                showListItem.playOnDevice(new PlayOnDeviceConnector((FragmentActivity)EpisodeListAdapter.this.activity), new SideloadingActionFlowDelegate((FragmentActivity)EpisodeListAdapter.this.activity), new PlayOnDeviceListener() {
                    @Override
                    public void onPlaybackStarted() {
                        if (EpisodeListAdapter.this.activity instanceof BaseScreenActivity) {
                            ((BaseScreenActivity)EpisodeListAdapter.this.activity).hideLoadingOverlay();
                        }
                    }
                    
                    @Override
                    public void onPlaybackError(final ModelError modelError) {
                        if (EpisodeListAdapter.this.activity instanceof BaseScreenActivity) {
                            ((BaseScreenActivity)EpisodeListAdapter.this.activity).hideLoadingOverlay();
                            // The toast is posted through runOnUiThread so it is shown on the UI
                            // thread whichever thread reports the error; it is only shown when the
                            // host is a BaseScreenActivity.
                            EpisodeListAdapter.this.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showToast(EpisodeListAdapter.this.activity, EpisodeListAdapter.this.activity.getString(R.string.SIDELOAD_PLAYER_ERROR_TITLE), Toast.LENGTH_SHORT);
                                }
                            });
                        }
                    }
                });
            }
        };
    }
    
    /**
     * Called after every onItemsReady and does nothing unless selectItem or markResetPending left
     * a request. The requested position is clamped to the current model count; if no item is
     * loaded there yet the method returns with both flags still set, so the next onItemsReady
     * tries again. Example: after markResetPending, items arriving for a 3-item list open position
     * 0.
     */
    private void openPendingItem() {
        if (this.hasPendingSelection || this.resetPending) {
            this.selectedPosition = this.clampPosition(this.selectedPosition, this.getModelCount());
            final ShowListItem showAt = this.getShowAt(this.selectedPosition);
            if (showAt == null) {
                return;
            }
            // The flags are cleared only after an item was found, which is what lets a later batch
            // of items retry the request.
            this.hasPendingSelection = false;
            this.resetPending = false;
            // The base selectItem is called directly here because this class overrides selectItem
            // to only record the request.
            super.selectItem(this.selectedPosition);
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (EpisodeListAdapter.this.selectionController != null) {
                        // Selection type 1 is the same type isItemSelected checks, so the chosen
                        // row draws as selected. selectedPosition is read when the runnable runs,
                        // while showAt was fetched before posting.
                        EpisodeListAdapter.this.selectionController.setSelection(1, EpisodeListAdapter.this.selectedPosition, EpisodeListAdapter.this.selectionListener);
                    }
                    // ContentScreenActivity receives an extra true flag that the phone click path
                    // passes as false; other host types get no details call.
                    if (EpisodeListAdapter.this.activity instanceof ContentScreenActivity) {
                        ((ContentScreenActivity)EpisodeListAdapter.this.activity).showContentDetails(EpisodeListAdapter.this.selectedPosition, showAt.createContentViewModel(null), true);
                    }
                    else if (EpisodeListAdapter.this.activity instanceof SpecialFolderActivity) {
                        ((SpecialFolderActivity)EpisodeListAdapter.this.activity).showContentDetails(EpisodeListAdapter.this.selectedPosition, showAt.createContentViewModel(null));
                    }
                }
            });
        }
    }
    
    /**
     * Skipped when the activity is null, destroyed or finishing; otherwise posted to the UI
     * thread, and the container is only touched when its visibility actually differs.
     */
    private void setLoadingVisibility(final int visibility) {
        final Activity activity = this.activity;
        if (activity != null && !activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (EpisodeListAdapter.this.detailContainer != null && EpisodeListAdapter.this.detailContainer.getVisibility() != visibility) {
                        EpisodeListAdapter.this.detailContainer.setVisibility(visibility);
                    }
                }
            });
        }
    }
    
    /**
     * Fills the tablet special-folder title and subtitle. Movies get the title with the movie year
     * as a suffix and a hidden subtitle; other items get the plain title and show the subtitle
     * only when one exists. With no title the title view is hidden and the subtitle view keeps its
     * previous state.
     */
    private void bindMovieTitle(final TivoMultiLineFadeSuffixTextView tivoMultiLineFadeSuffixTextView, final TivoTextView tivoTextView, final ShowListItem showListItem) {
        if (showListItem.hasTitle()) {
            tivoMultiLineFadeSuffixTextView.setVisibility(View.VISIBLE);
            if (showListItem.isMovie()) {
                tivoMultiLineFadeSuffixTextView.setTextWithSuffixes(showListItem.getTitleModel().getTitle(), new CharSequence[] { showListItem.getTitleModel().getMovieYear() });
            }
            else {
                tivoMultiLineFadeSuffixTextView.setText(showListItem.getTitleModel().getTitle());
                if (showListItem.hasSubtitle()) {
                    tivoTextView.setVisibility(View.VISIBLE);
                    tivoTextView.setFormattedText(StringUtils.formatSubtitle(showListItem.getSubtitle()), StringUtils.DEFAULT_FORMAT);
                    return;
                }
            }
            tivoTextView.setVisibility(View.GONE);
        }
        else {
            tivoMultiLineFadeSuffixTextView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Phone counterpart of bindMovieTitle using the single-line view: a movie hides both the title
     * and subtitle views, and other items show the title and, if present, the subtitle. With no
     * title only the title view is hidden.
     */
    private void bindEpisodeTitle(final TivoSingleLineFadeSuffixTextView tivoSingleLineFadeSuffixTextView, final TivoTextView tivoTextView, final ShowListItem showListItem) {
        if (showListItem.hasTitle()) {
            if (showListItem.isMovie()) {
                tivoSingleLineFadeSuffixTextView.setVisibility(View.GONE);
            }
            else {
                tivoSingleLineFadeSuffixTextView.setVisibility(View.VISIBLE);
                tivoSingleLineFadeSuffixTextView.setText(showListItem.getTitleModel().getTitle());
                if (showListItem.hasSubtitle()) {
                    tivoTextView.setVisibility(View.VISIBLE);
                    tivoTextView.setFormattedText(StringUtils.formatSubtitle(showListItem.getSubtitle()), StringUtils.DEFAULT_FORMAT);
                    return;
                }
            }
            tivoTextView.setVisibility(View.GONE);
        }
        else {
            tivoSingleLineFadeSuffixTextView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void cleanUp() {
        super.cleanUp();
    }
    
    @Override
    protected TivoImageView[] getImageViews(final EpisodeViewHolder episodeViewHolder) {
        return new TivoImageView[] { episodeViewHolder.poster };
    }
    
    @Override
    public void onBindViewHolder(final EpisodeViewHolder episodeViewHolder, final int position) {
        final ShowListItem showAt = this.getShowAt(position);
        // On a ContentScreenActivity the adapter-wide flag wins; elsewhere each item reports
        // whether it must be obscured.
        boolean obscured = false;
        if (showAt != null) {
            if (this.activity instanceof ContentScreenActivity) {
                obscured = this.obscureAdultContent;
            }
            else {
                obscured = showAt.shouldObscureAdultContent();
            }
            if (AndroidDeviceUtils.isTablet(this.activity)) {
                // Made visible again because binding a missing item on a tablet hides this layout,
                // and recycled rows would otherwise stay hidden.
                episodeViewHolder.detailLayout.setVisibility(View.VISIBLE);
                if (!obscured) {
                    // Special folders use the multi-line title with a subtitle; other lists put
                    // one line in episodeTitle, preferring the subtitle, then the title (with the
                    // movie year for movies), and hiding it when neither exists. Example: an
                    // episode with a subtitle shows the subtitle, not the show title.
                    if (this.getModel().isSpecialFolder()) {
                        episodeViewHolder.episodeTitle.setVisibility(View.GONE);
                        this.bindMovieTitle(episodeViewHolder.specialFolderTitle, episodeViewHolder.specialFolderSubtitle, showAt);
                    }
                    else {
                        episodeViewHolder.specialFolderSubtitle.setVisibility(View.GONE);
                        episodeViewHolder.episodeTitle.setVisibility(View.VISIBLE);
                        if (showAt.hasSubtitle()) {
                            episodeViewHolder.episodeTitle.setTextWithSuffix(StringUtils.subtitleText(showAt.getSubtitle()));
                        }
                        else if (showAt.hasTitle()) {
                            if (showAt.isMovie()) {
                                episodeViewHolder.episodeTitle.setTextWithSuffix(showAt.getTitleModel().getTitle(), showAt.getTitleModel().getMovieYear());
                            }
                            else {
                                episodeViewHolder.episodeTitle.setText(showAt.getTitleModel().getTitle());
                            }
                        }
                        else {
                            episodeViewHolder.episodeTitle.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    // Obscured rows show the placeholder title string; the subtitle slot repeats
                    // it only in special folders for items that have a subtitle, and is hidden
                    // otherwise.
                    episodeViewHolder.specialFolderTitle.setVisibility(View.GONE);
                    episodeViewHolder.episodeTitle.setVisibility(View.VISIBLE);
                    episodeViewHolder.episodeTitle.setText(this.activity.getString(R.string.CONTENT_OBSCURED_TITLE));
                    if (this.getModel().isSpecialFolder() && showAt.hasSubtitle()) {
                        episodeViewHolder.specialFolderSubtitle.setVisibility(View.VISIBLE);
                        episodeViewHolder.specialFolderSubtitle.setText(this.activity.getString(R.string.CONTENT_OBSCURED_TITLE));
                    }
                    else {
                        episodeViewHolder.specialFolderSubtitle.setVisibility(View.GONE);
                    }
                }
            }
            else {
                // Made visible again because binding a missing item on a phone hides the whole
                // row; the selected state is then reapplied from the SelectionController.
                episodeViewHolder.itemView.setVisibility(View.VISIBLE);
                episodeViewHolder.setItemSelected(episodeViewHolder.isItemSelected());
                // Outside special folders, phone rows hide both text lines; the title then only
                // appears over the poster through bindPosterImage's failure path.
                if (!this.getModel().isSpecialFolder()) {
                    episodeViewHolder.episodeTitle.setVisibility(View.GONE);
                    episodeViewHolder.specialFolderSubtitle.setVisibility(View.GONE);
                }
                else {
                    episodeViewHolder.episodeTitle.setVisibility(View.VISIBLE);
                    if (!obscured) {
                        this.bindEpisodeTitle(episodeViewHolder.episodeTitle, episodeViewHolder.specialFolderSubtitle, showAt);
                    }
                    else {
                        episodeViewHolder.episodeTitle.setText(this.activity.getString(R.string.CONTENT_OBSCURED_TITLE));
                        if (showAt.hasSubtitle()) {
                            episodeViewHolder.specialFolderSubtitle.setVisibility(View.VISIBLE);
                            episodeViewHolder.specialFolderSubtitle.setText(this.activity.getString(R.string.CONTENT_OBSCURED_TITLE));
                        }
                        else {
                            episodeViewHolder.specialFolderSubtitle.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Playing is offered only for an existing, undeleted recording that is not obscured.
            // The poster is the click target on tablets and the play icon on phones, while the
            // play icon is shown on both.
            if (showAt.hasRecording() && !obscured && !showAt.isDeleted()) {
                View view;
                if (AndroidDeviceUtils.isTablet(this.activity)) {
                    view = episodeViewHolder.poster;
                }
                else {
                    view = episodeViewHolder.playIcon;
                }
                view.setOnClickListener(this.createPlayOnDeviceListener(showAt));
                episodeViewHolder.playIcon.setVisibility(View.VISIBLE);
            }
            else {
                if (AndroidDeviceUtils.isTablet(this.activity)) {
                    // The tablet poster listener is removed so a recycled row cannot keep the
                    // previous item's play action.
                    episodeViewHolder.poster.setOnClickListener(null);
                    episodeViewHolder.poster.setClickable(false);
                }
                episodeViewHolder.playIcon.setVisibility(View.GONE);
            }
            if (obscured) {
                // Movies and other items use different locked drawables, and no image is loaded
                // for obscured rows.
                if (showAt.isMovie()) {
                    episodeViewHolder.poster.setImageResource(R.drawable.ic_pc_locked_2x3);
                }
                else {
                    episodeViewHolder.poster.setImageResource(R.drawable.ic_pc_locked_4x3);
                }
            }
            else {
                int placeholder;
                String imageUrl;
                // Movies ask for a movie poster at movie poster size with the movie placeholder;
                // other items ask for an episode banner at episode poster size with the TV
                // placeholder.
                if (showAt.isMovie()) {
                    imageUrl = showAt.getImageUrl(AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_movie_poster_width), AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_movie_poster_height), ImageUrlType.MOVIE_POSTER);
                    placeholder = R.drawable.ic_default_2x3_movie_6;
                }
                else {
                    imageUrl = showAt.getImageUrl(AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_poster_width), AndroidDeviceUtils.getDimensionPixelSize(this.activity, R.dimen.episode_image_poster_height), ImageUrlType.EPISODE_BANNER);
                    placeholder = R.drawable.ic_default_4x3_tv_6;
                }
                this.bindPosterImage(imageUrl, episodeViewHolder.poster, placeholder, ImageUrlType.EPISODE_BANNER, position, episodeViewHolder.titleText);
            }
            int newIconVisibility;
            if (showAt.isNew() && !this.getModel().isSpecialFolder()) {
                // 0 is View.VISIBLE and 8 is View.GONE: the new badge shows only for new items
                // outside special folders.
                newIconVisibility = 0;
            }
            else {
                newIconVisibility = 8;
            }
            episodeViewHolder.newIcon.setVisibility(newIconVisibility);
            if (showAt.hasPlayedPercent() && !this.getModel().isSpecialFolder()) {
                episodeViewHolder.watchedProgress.setProgress(showAt.getPlayedPercent());
                episodeViewHolder.watchedProgress.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE instead of GONE keeps the progress bar's space in the layout.
                episodeViewHolder.watchedProgress.setVisibility(View.INVISIBLE);
            }
            if ((showAt.hasRecording() || showAt.isStreamingAvailable()) && !this.getModel().isSpecialFolder()) {
                StatusIconBinder.bind(showAt, this.activity, episodeViewHolder.statusIcon, null, true);
            }
            else {
                // A recycled row must not keep the previous item's status icon.
                episodeViewHolder.statusIcon.setVisibility(View.GONE);
            }
            // The season line needs both a season and an episode number and is not used in special
            // folders. The accessibility descriptions for the new icon, progress bar and watch-now
            // target are set only in this branch.
            if (showAt.hasSeasonInfo() && showAt.getSeasonInfo().hasSeasonNumberAndEpisodeNumber() && !this.getModel().isSpecialFolder()) {
                final int seasonNumber = showAt.getSeasonInfo().getSeasonNumber();
                final int episodeNumber = showAt.getSeasonInfo().getEpisodeNumber();
                episodeViewHolder.seasonInfo.setVisibility(View.VISIBLE);
                episodeViewHolder.seasonInfo.setText(ScheduleTextStyler.formatSeasonEpisode(this.activity, seasonNumber, episodeNumber, true));
                episodeViewHolder.seasonInfo.setContentDescription(ScheduleTextStyler.describeSeasonEpisode(this.activity, seasonNumber, episodeNumber));
                episodeViewHolder.newIcon.setContentDescription(this.activity.getString(R.string.ACCESSIBILITY_NEW_ICON));
                // Reads the progress bar after setProgress above, so the description matches this
                // item when it has a played percent; otherwise it carries whatever value the bar
                // already held.
                episodeViewHolder.watchedProgress.setContentDescription(this.activity.getString(R.string.ACCESSIBILITY_WATCHED_PERCENTAGE_LABEL, new Object[] { episodeViewHolder.watchedProgress.getProgress() }));
                View watchNowView;
                if (AndroidDeviceUtils.isTablet(this.activity)) {
                    watchNowView = episodeViewHolder.poster;
                }
                else {
                    watchNowView = episodeViewHolder.playIcon;
                }
                watchNowView.setContentDescription(this.activity.getString(R.string.OVERLAY_ACTION_WATCH_NOW));
                // Phones restyle the season line; tablets keep the style from the layout.
                if (!AndroidDeviceUtils.isTablet(this.activity)) {
                    episodeViewHolder.seasonInfo.setTextAppearance(this.activity, R.style.Body2_Primary);
                }
            }
            else {
                episodeViewHolder.seasonInfo.setVisibility(View.GONE);
            }
            // Special folders use the secondary style for the date, other phone lists the primary
            // style, and tablet lists outside special folders keep the layout style.
            if (showAt.hasDisplayTime()) {
                ContentTimeFormatter.formatDisplayTime(showAt.getDisplayTime(), episodeViewHolder.airingDate, false);
                episodeViewHolder.airingDate.setVisibility(View.VISIBLE);
                if (this.getModel().isSpecialFolder()) {
                    episodeViewHolder.airingDate.setTextAppearance(this.activity, R.style.Body2_Secondary);
                }
                else if (!AndroidDeviceUtils.isTablet(this.activity)) {
                    episodeViewHolder.airingDate.setTextAppearance(this.activity, R.style.Body2_Primary);
                }
            }
            else {
                episodeViewHolder.airingDate.setVisibility(View.GONE);
            }
        }
        else {
            // With no item at this position (model not ready or not loaded yet) the tablet detail
            // layout or the whole phone row is hidden.
            View itemView;
            if (AndroidDeviceUtils.isTablet(this.activity)) {
                itemView = episodeViewHolder.detailLayout;
            }
            else {
                itemView = episodeViewHolder.itemView;
            }
            itemView.setVisibility(View.GONE);
        }
        // The base binding runs last and on every call, including rows with no item.
        super.bindItem(episodeViewHolder, position);
    }
    
    @Override
    public EpisodeViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // View type 0 comes from getItemViewType for movies; types 1 and -1 both get the episode
        // layout.
        if (viewType != 0) {
            return new EpisodeViewHolder(this.inflateRow(R.layout.episode_list_row_item, viewGroup), this.swipeListener);
        }
        return new EpisodeViewHolder(this.inflateRow(R.layout.movie_list_row_item, viewGroup), this.swipeListener);
    }
    
    /**
     * Requests the first row: the next onItemsReady opens position 0 through openPendingItem.
     */
    public void markResetPending() {
        this.resetPending = true;
        this.selectedPosition = 0;
    }
    
    @Override
    public void selectItem(final int selectedPosition) {
        this.hasPendingSelection = true;
        this.selectedPosition = selectedPosition;
    }
    
    @Override
    public int getItemCount() {
        // Reports 0 while no model is set instead of asking the base adapter.
        int itemCount = 0;
        if (this.getModel() != null) {
            itemCount = super.getItemCount();
        }
        return itemCount;
    }
    
    @Override
    public long getItemId(final int position) {
        // Ids are positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }
    
    @Override
    public int getItemViewType(final int position) {
        final ShowListItem showAt = this.getShowAt(position);
        if (showAt != null) {
            int viewType = 1;
            if (showAt.isMovie()) {
                viewType = 0;
            }
            return viewType;
        }
        return -1;
    }
    
    @Override
    public void onEmptyList() {
        // On phones, except in InfoActivity, an empty list while a selection is pending closes the
        // screen.
        if (this.hasPendingSelection) {
            final Activity activity = this.activity;
            if (!(activity instanceof InfoActivity) && !AndroidDeviceUtils.isTablet(activity)) {
                this.activity.finish();
            }
        }
        final Activity activity = this.activity;
        // SpecialFolderActivity on phones refreshes its info pane when the list turns out empty.
        if (activity instanceof SpecialFolderActivity && !AndroidDeviceUtils.isTablet(activity)) {
            ((SpecialFolderActivity)this.activity).refreshInfoPane();
        }
        this.setLoadingVisibility(View.VISIBLE);
        super.onEmptyList();
        // The loading timer is cancelled rather than stopped for an empty list, as it is for an
        // error.
        LoadingTimer.cancel("episode_list_loading_time");
    }
    
    @Override
    public void onIdsReady() {
        this.setLoadingVisibility(View.GONE);
        super.onIdsReady();
    }
    
    @Override
    public void onItemsDeleted(final int start, final int count) {
    }
    
    @Override
    public void onItemsReady(final int start, final int count) {
        // The base class handles the new items before openPendingItem runs, so getShowAt can
        // return the requested item; the loading timer is stopped only if it is still running.
        this.setLoadingVisibility(View.GONE);
        super.onItemsReady(start, count);
        this.openPendingItem();
        if (LoadingTimer.isRunning("episode_list_loading_time")) {
            LoadingTimer.stop("episode_list_loading_time", true);
        }
    }
    
    @Override
    public void onModelError(final ModelError modelError) {
        this.setLoadingVisibility(View.VISIBLE);
        super.onModelError(modelError);
        LoadingTimer.cancel("episode_list_loading_time");
    }
    
    @Override
    public void onModelStarted(final boolean started) {
        this.setLoadingVisibility(View.VISIBLE);
        super.onModelStarted(started);
    }
    
    @Override
    public void onSizeChanged() {
        int visibility;
        // The container is shown exactly when the model holds no items, and hidden otherwise.
        if (this.getModelCount() == 0) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        this.setLoadingVisibility(visibility);
        super.onSizeChanged();
    }
    
    @Override
    protected int[] getVisibleRange(final RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager, and requireNonNull throws if none is
        // attached.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        Objects.requireNonNull(linearLayoutManager);
        final int first = linearLayoutManager.findFirstVisibleItemPosition();
        // Returns the first visible position and the number of visible rows; for example first 3
        // and last 7 give {3, 5}.
        return new int[] { first, linearLayoutManager.findLastVisibleItemPosition() - first + 1 };
    }
    
    @Override
    protected String getErrorMessage(final ModelError modelError) {
        final int disconnectedMessage = R.string.STANDALONE_MODE_DISCONNECTED_ERROR;
        int messageRes;
        // When a current device is set and reports the UiMessageType checked here, the standalone
        // disconnected message is used; otherwise the generic content error.
        if (DeviceManager.hasCurrentDevice() && DeviceManager.get().getUiMessageType() == UiMessageType.NON_TIVO) {
            messageRes = disconnectedMessage;
        }
        else {
            messageRes = R.string.CONTENT_ERROR_MSG;
        }
        return this.activity.getString(messageRes);
    }
    
    /**
     * Holds one row's views. Tablets look up detailLayout and leave titleText null, phones do the
     * reverse; onBindViewHolder touches detailLayout only on tablets, and bindPosterImage
     * tolerates a null titleText.
     */
    class EpisodeViewHolder extends ModelListAdapter.ItemViewHolder
    {
        private ImageView playIcon;
        private ProgressBar watchedProgress;
        private TivoImageView poster;
        private ImageView statusIcon;
        private ImageView newIcon;
        private TivoTextView seasonInfo;
        private TivoTextView airingDate;
        private TivoTextView specialFolderSubtitle;
        private RelativeLayout detailLayout;
        private TivoMultiLineFadeSuffixTextView titleText;
        private TivoSingleLineFadeSuffixTextView episodeTitle;
        private TivoMultiLineFadeSuffixTextView specialFolderTitle;
        
        public EpisodeViewHolder(final View view, final SwipeListAdapterBase.SwipeListener swipeListener) {
            super(view, swipeListener);
            if (AndroidDeviceUtils.isTablet(EpisodeListAdapter.this.activity)) {
                this.detailLayout = view.findViewById(R.id.episodeItemDetailLayout);
            }
            else {
                this.titleText = view.findViewById(R.id.titleTextView);
            }
            this.episodeTitle = view.findViewById(R.id.episodeTitle);
            this.specialFolderTitle = view.findViewById(R.id.episodeTitleForSpecialFolder);
            this.playIcon = view.findViewById(R.id.playIcon);
            this.watchedProgress = view.findViewById(R.id.watchedPercentProgressBar);
            this.poster = view.findViewById(R.id.episodePoster);
            this.statusIcon = view.findViewById(R.id.statusIcon);
            this.newIcon = view.findViewById(R.id.newIcon);
            this.seasonInfo = view.findViewById(R.id.episodeSeasonInfo);
            this.airingDate = view.findViewById(R.id.airingDateInfo);
            this.specialFolderSubtitle = view.findViewById(R.id.episodeSubtitleSpecialFolder);
        }
        
        @Override
        protected View.OnClickListener createClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final ShowListItem item = EpisodeListAdapter.this.getShowAt(EpisodeViewHolder.this.getAdapterPosition());
                    if (item != null) {
                        if (AndroidDeviceUtils.isTablet(EpisodeListAdapter.this.activity)) {
                            ScreenNavigator.openContentScreen(EpisodeListAdapter.this.activity, ViewModelWrapper.addObject(item.createContentViewModel(null)), false, EpisodeListAdapter.this.launchInPlace, false);
                            if (FeatureGate.getInstance(EpisodeListAdapter.this.activity).isEnabled(FeatureActivationValue.SWIPE_TO_DELETE_CONTENT_SCREEN)) {
                                EpisodeListAdapter.this.resetSwipe();
                            }
                        }
                        else {
                            if (EpisodeListAdapter.this.activity instanceof ContentScreenActivity) {
                                ((ContentScreenActivity)EpisodeListAdapter.this.activity).showContentDetails(EpisodeViewHolder.this.getAdapterPosition(), item.createContentViewModel(null), false);
                            }
                            else if (EpisodeListAdapter.this.activity instanceof SpecialFolderActivity) {
                                ((SpecialFolderActivity)EpisodeListAdapter.this.activity).showContentDetails(EpisodeViewHolder.this.getAdapterPosition(), item.createContentViewModel(null));
                            }
                            EpisodeListAdapter.this.selectionController.setSelection(1, EpisodeViewHolder.this.getAdapterPosition(), EpisodeListAdapter.this.selectionListener);
                        }
                    }
                }
            };
        }
        
        @Override
        protected boolean isItemSelected() {
            // Selected only when a controller exists, its selection type is 1 (the type this
            // adapter sets) and its position is this row's current adapter position.
            return EpisodeListAdapter.this.selectionController != null && 1 == EpisodeListAdapter.this.selectionController.getSelectionType() && EpisodeListAdapter.this.selectionController.getSelectedPosition() == this.getAdapterPosition();
        }
        
        @Override
        protected boolean isSwipeEnabled() {
            // Swiping is only offered on phones, and only when the adapter was built with swipe
            // delete enabled.
            return !AndroidDeviceUtils.isTablet(EpisodeListAdapter.this.activity) && EpisodeListAdapter.this.swipeDeleteEnabled;
        }
        
        @Override
        protected boolean isDragEnabled() {
            return false;
        }
    }
}
