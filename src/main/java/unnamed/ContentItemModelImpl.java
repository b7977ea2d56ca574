/*
 * Adapts one DVR Recording to the list-row and content-item interfaces by reading its fields on
 * demand through field(), so most getters reflect the recording as it is when called. The title,
 * subtitle and movie year are the exception: the constructor copies them once into mTitle. Date
 * fields become epoch milliseconds through millis(), while details and actions come from freshly
 * built content view models. Playback hands off to a transcoder streaming flow, and members the
 * row cannot serve throw through unsupported(), so callers should check the capability getters
 * first.
 */
package unnamed;

import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.SubscriptionType;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;
import com.torvatro.uimodels.model.myshows.MyShowsStatusIndicator;
import com.torvatro.uimodels.model.myshows.OnePassSort;

import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a My Shows list (ShowListModelImpl): one DVR recording, read from its fields (title 161,
 * episode title 160, collection type 239, season 314, episode numbers 321, original air date 329,
 * start 248, duration 28 in seconds, bookmark 316 in milliseconds, state 5, new 529, adult 311,
 * description 9508, ad-skip clips 634). Its details are the recording's content model; playing it
 * on this device opens a transcoder session for the recording from the DVR.
 */
public class ContentItemModelImpl extends HxObject implements ContentItemModel, ListItem {
	/**
	 * The recording every getter reads; it is held, not copied, so later changes to it show up in
	 * later calls.
	 */
	public final Recording mRecording;
	public final ShowListModel mParentListModel;
	public final UpNextTitle mTitle = new UpNextTitle();
	/**
	 * Kept in insertion order; addDeletionListener keeps it free of nulls and duplicates.
	 */
	public final List<DeletionListener> mDeletionListeners = new ArrayList<>();
	public boolean mSelected;

	public ContentItemModelImpl(Recording recording, ShowListModel parentListModel) {
		this.mRecording = recording;
		this.mParentListModel = parentListModel;
		// The title is copied only when present, so a recording without field 161 leaves mTitle at
		// its default; the subtitle below is set even when null.
		Object title = field(161);
		if (title != null) {
			this.mTitle.setTitle(Runtime.toString(title));
		}
		Object episodeTitle = field(160);
		this.mTitle.setSubtitle(episodeTitle == null ? null : Runtime.toString(episodeTitle));
		// The year (field 277) is applied only when field 239 marks a movie, so a series episode
		// carrying a year shows none.
		Object movieYear = field(277);
		if (isMovie() && movieYear != null) {
			this.mTitle.setMovieYear(Runtime.toInt(movieYear));
		}
	}

	private Object field(int number) {
		return AbstractContentViewModel.field(this.mRecording, number);
	}

	/**
	 * Anything that is not a Date, including a missing field, reads as 0.0, which is why callers
	 * pair these getters with the has* checks.
	 */
	private static double millis(Object date) {
		return date instanceof Date ? (double) ((Date) date).utcCalendar.getTimeInMillis() : 0.0;
	}

	/**
	 * Used by every member a recording row does not support; the message names what was asked for.
	 */
	private static UnsupportedOperationException unsupported(String what) {
		return new UnsupportedOperationException(what + " is not available in this app");
	}

	@Override
	public ContentViewModel createContentViewModel(ContentDetailLevel detailLevel) {
		// Each call builds a new model, and the detail level is not used.
		VideoContentViewModel model = new RecordingContentViewModel(this.mRecording, null);
		model.populateWithRecording(this.mRecording);
		return model;
	}

	@Override
	public ContentViewModel createCollectionContentViewModel() {
		return new AbstractContentViewModel(this.mRecording, null, null);
	}

	@Override
	public ContentViewModel createCloudContentViewModel() {
		throw unsupported("A cloud copy of a DVR recording");
	}

	/**
	 * Plays the recording on this device: a transcoder session from the DVR, whose flow the
	 * streaming listener (the screen) follows up to the player screen. The listener hears that
	 * the playback started, or the error when the recording has no id to stream.
	 */
	@Override
	public void playOnDevice(StreamingEventListener streamingListener, PlayOnDeviceOptions options, PlayOnDeviceListener listener) {
		// Field 218 must be present: without it the listener, if any, gets a MIDDLEMIND_ERROR and
		// no session is opened.
		if (field(218) == null) {
			if (listener != null) {
				listener.onPlaybackError(new ErrorFactory(com.torvatro.shared.common.ModelErrorCode.MIDDLEMIND_ERROR, "no recording id",
						"no recording id"));
			}
			return;
		}
		// The bookmark (field 316) goes with the recording into the session arguments, and false
		// is passed unchanged to startStreamingFlow.
		new ChannelStreamParams(TranscoderMindSessionArgs.forRecording(this.mRecording, field(316), null)).startStreamingFlow(streamingListener, false);
		// onPlaybackStarted follows straight after the flow is started, not after the player
		// screen appears.
		if (listener != null) {
			listener.onPlaybackStarted();
		}
	}

	@Override
	public TitleModel getTitleModel() {
		return this.mTitle;
	}

	@Override
	public boolean hasTitle() {
		return this.mTitle.getTitle() != null && !this.mTitle.getTitle().isEmpty();
	}

	@Override
	public String getSubtitle() {
		return this.mTitle.getSubtitle();
	}

	@Override
	public boolean hasSubtitle() {
		return this.mTitle.getSubtitle() != null && !this.mTitle.getSubtitle().isEmpty();
	}

	@Override
	public String getDescription() {
		Object description = field(9508);
		return description == null ? null : Runtime.toString(description);
	}

	@Override
	public boolean hasSeasonInfo() {
		return field(314) != null || field(321) != null;
	}

	@Override
	public SeasonEpisodeInfo getSeasonInfo() {
		Object season = field(314);
		Object episodes = field(321);
		// A missing season or an empty or absent episode list reads as -1; with several episode
		// numbers only the first is used, so [4, 5] gives episode 4.
		int episode = episodes instanceof Array && ((Array) episodes).length > 0 ? Runtime.toInt(((Array) episodes).__get(0)) : -1;
		return new EpisodeInfo(season == null ? -1 : Runtime.toInt(season), episode, getOriginalAirDate());
	}

	@Override
	public boolean hasOriginalAirDate() {
		return field(329) != null;
	}

	@Override
	public double getOriginalAirDate() {
		return millis(field(329));
	}

	/** The time the recording aired (its start, 248). */
	@Override
	public boolean hasDisplayTime() {
		return field(248) != null;
	}

	@Override
	public double getDisplayTime() {
		return millis(field(248));
	}

	/** The share watched: the bookmark (316, milliseconds) of the duration (28, seconds). */
	@Override
	public boolean hasPlayedPercent() {
		// A zero or negative duration turns the percentage off, so getPlayedPercent never divides
		// by zero.
		return field(316) != null && field(28) != null && Runtime.toDouble(field(28)) > 0;
	}

	@Override
	public int getPlayedPercent() {
		if (!hasPlayedPercent()) {
			return 0;
		}
		// The bookmark in milliseconds over the duration converted to milliseconds, floored and
		// capped. For example, 900000 ms of a 1800 s recording gives 900000*100/1800000 = 50. A
		// bookmark of 2000000 ms gives 111.1, floored to 111 and capped at 100.
		return (int) Math.min(100.0, Math.floor(Runtime.toDouble(field(316)) * 100.0 / (Runtime.toDouble(field(28)) * 1000.0)));
	}

	@Override
	public double getRecordingStartPosition() {
		throw unsupported("The recording's start position");
	}

	@Override
	public double getRecordingEndPosition() {
		throw unsupported("The recording's end position");
	}

	@Override
	public ContentImageModel getContentImageModel(int width, int height, boolean allowFallback) {
		// Image choice is left to ImageInfoFactory; allowFallback is passed through as given, and
		// the movie flag is passed inverted.
		return ImageInfoFactory.createImageInfoFromRecording(this.mRecording, width, height, allowFallback, !isMovie(), false);
	}

	@Override
	public String getImageUrl(int width, int height, ImageUrlType type) {
		// The url type is not used. This variant refuses fallback images while getFallbackImageUrl
		// below allows them, and both return null when no image is found.
		ContentImageModel image = getContentImageModel(width, height, false);
		return image == null ? null : image.getImageUrl();
	}

	@Override
	public String getFallbackImageUrl(int width, int height) {
		ContentImageModel image = getContentImageModel(width, height, true);
		return image == null ? null : image.getImageUrl();
	}

	@Override
	public String getChannelLogoUrl(int width, int height) {
		throw unsupported("The channel logo of a recording row");
	}

	@Override
	public BroadbandOfferUrls getBroadbandOfferUrls(int width, int height) {
		throw unsupported("Broadband offers of a recording row");
	}

	@Override
	public boolean hasRecording() {
		return true;
	}

	/** A recording that is being made or is made can be watched. */
	@Override
	public boolean isAvailableToWatch() {
		Object state = field(5);
		// A recording without a state counts as watchable; any other state, such as deleted, does
		// not.
		return state == null || state == RecordingBodyState.IN_PROGRESS || state == RecordingBodyState.COMPLETE;
	}

	@Override
	public boolean isStreamingAvailable() {
		throw unsupported("The streaming state of a recording row");
	}

	/** A recording of the recently deleted folder. */
	@Override
	public boolean isDeleted() {
		return field(5) == RecordingBodyState.DELETED;
	}

	@Override
	public boolean isMovie() {
		return field(239) == CollectionType.MOVIE;
	}

	@Override
	public boolean isSeries() {
		return field(239) == CollectionType.SERIES;
	}

	@Override
	public boolean isNew() {
		return Runtime.toBool(field(529));
	}

	@Override
	public boolean isAdult() {
		return Runtime.toBool(field(311));
	}

	@Override
	public boolean shouldObscureAdultContent() {
		return false;
	}

	@Override
	public boolean isAdSkip() {
		Object clips = field(634);
		// True only for a non-empty clip list; an absent field or an empty array gives false.
		return clips instanceof Array && ((Array) clips).length > 0;
	}

	@Override
	public boolean isOnePass() {
		// Only a season-pass subscription counts as OnePass; the subscription type is read through
		// RecordingConverter.
		return RecordingConverter.getSubscriptionType(this.mRecording) == SubscriptionType.SEASON_PASS;
	}

	@Override
	public boolean isTeam() {
		return false;
	}

	/** A recording is an item, not a folder. */
	@Override
	public boolean isFolder() {
		return false;
	}

	@Override
	public boolean isSpecialFolder() {
		return false;
	}

	@Override
	public boolean hasFolderCount() {
		return false;
	}

	@Override
	public int getFolderCount() {
		return 0;
	}

	@Override
	public MyShowsFolderType getFolderType() {
		return null;
	}

	@Override
	public ShowListModel createMyShowsChildListModel() {
		return null;
	}

	@Override
	public ShowListModel getMyShowsChildListModel() {
		return null;
	}

	@Override
	public void activateSingleItemFolderMode(boolean enabled) {
		throw unsupported("Single-item folder mode");
	}

	@Override
	public ShowListModel getParentListModel() {
		return this.mParentListModel;
	}

	@Override
	public MyShowsStatusIndicator getStatusIndicator() {
		return null;
	}

	@Override
	public ActionList getActionListModel() {
		// Builds a whole new content view model on every call just to take its action list, so a
		// caller needing the list repeatedly should keep it.
		return createContentViewModel(null).getActionListModel();
	}

	@Override
	public IfYouLikeThisListModel createIfYouLikeThisModel() {
		throw unsupported("If you like this");
	}

	@Override
	public OnePassEditModel createOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort) {
		throw unsupported("A OnePass folder of a recording row");
	}

	@Override
	public OnePassEditModel getOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort) {
		throw unsupported("A OnePass folder of a recording row");
	}

	@Override
	public SearchRange getHydraContentViewModel() {
		throw unsupported("The explore model of a recording row");
	}

	@Override
	public InfoCardModel getInfoCardModel() {
		throw unsupported("The info card of a recording row");
	}

	@Override
	public PartnerInfoModel2 getPartnerInfoModel() {
		throw unsupported("The partner of a recording row");
	}

	@Override
	public void expressDelete() {
		throw unsupported("Deleting from the list row");
	}

	@Override
	public void addDeletionListener(DeletionListener listener) {
		// Null and already registered listeners are ignored, so each listener is held at most
		// once.
		if (listener != null && !this.mDeletionListeners.contains(listener)) {
			this.mDeletionListeners.add(listener);
		}
	}

	@Override
	public void removeDeletionListener(DeletionListener listener) {
		// Removing a listener that was never added changes nothing.
		this.mDeletionListeners.remove(listener);
	}

	@Override
	public boolean inSelectionMode() {
		return false;
	}

	@Override
	public boolean isSelected() {
		return this.mSelected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.mSelected = selected;
	}

	@Override
	public void logDynamicItemSelect() {
		throw unsupported("Analytics of a dynamic row");
	}

	@Override
	public void logItemSelectedEvent() {
		throw unsupported("Analytics of a row");
	}
}
