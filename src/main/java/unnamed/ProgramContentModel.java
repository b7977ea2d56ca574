/*
 * Declares the full read and control surface of one program's content model, combining IHxObject
 * with PlayNextArgumentModel, LiveLogModel and ContentViewModel. Members marked @Override restate
 * methods of those parents. The unmarked ones cover identifiers, pay-per-view offer times,
 * exclusive-play-partner accessors, equality and offer timing checks. Callers attach listeners
 * through set/add/remove methods, build related list, preview and view models through create
 * factories, and query state through get, has and is methods. Lifecycle calls are start, stop,
 * refresh and destroy.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.util.StatusIndicator;
import com.torvatro.shared.common.AllRatings;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.common.RecordingAvailability;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.shared.util.ProgramType;
import com.torvatro.shared.util.ResolutionType;
import com.torvatro.uimodels.model.UiThemeType;
import com.torvatro.uimodels.model.contentmodel.ContentViewModelType;
import com.torvatro.uimodels.model.contentmodel.ContentViewType;
import com.torvatro.uimodels.model.myshows.OnePassViewType;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlContentLockState;
import com.torvatro.uimodels.model.payperview.PpvType;

import haxe.ds.StringMap;
import haxe.lang.IHxObject;
import haxe.root.Array;

public interface ProgramContentModel extends IHxObject, PlayNextArgumentModel, LiveLogModel, ContentViewModel {

	/**
	 * ModelListener3 is used three ways: addListener and removeListener here, and setListener near
	 * the end.
	 */
	@Override
	void addListener(ModelListener3 listener);

	@Override
	boolean canBePlayedOnDevice();

	@Override
	ShowListModel createAvailableListModel();

	@Override
	CastAndCrewListModel createCastAndCrewListModel();

	/**
	 * Takes a ContentDetailLevel, as does createContentViewModelForNextEpisode, so the caller sets
	 * the detail level of the returned ContentViewModel.
	 */
	@Override
	ContentViewModel createCollectionContentViewModel(ContentDetailLevel level);

	/**
	 * createCollectionRecordingsListModel and createOnePassSeasonListModel both build an
	 * OnePassEditModel from a RecordingsFilterModel. The season variant takes one extra boolean
	 * flag.
	 */
	@Override
	OnePassEditModel createCollectionRecordingsListModel(RecordingsFilterModel collectionKey);

	@Override
	UpcomingListModel createCollectionUpcomingListModel();
	
	@Override
	UpcomingListModel createContentUpcomingListModel();

	@Override
	ContentViewModel createContentViewModelForNextEpisode(ContentDetailLevel level);

	@Override
	IfYouLikeThisListModel createIfYouLikeThisModel();

	@Override
	LinearViewableContentListModel createLinearViewableContentListModel();

	@Override
	UpcomingListModel createLiveListModel();

	@Override
	OnePassEditModel createOnePassSeasonListModel(RecordingsFilterModel collectionKey, boolean v);

	@Override
	ContentViewModel createProgramContentViewModel();

	@Override
	RecordingOptionPreviewModel createRecordingOptionPreviewModel();

	@Override
	SportsPassModel createSportsPassModel();

	@Override
	SubscriptionPreviewModel createSubscriptionPreviewModel();
	
	@Override
	UpcomingListModel createUpcomingConflictsListModel();

	@Override
	WishlistPreviewModel createWishlistPreviewModel();

	@Override
	void destroy();

	@Override
	boolean displaySourceLogo();

	@Override
	void doLogWatchAction(String v);

	@Override
	ActionList getActionListModel();

	@Override
	OnePassViewType getActiveListType();

	/**
	 * The asset identifier comes back as a String, as do the collection, content, mfs, ppv event
	 * and vod package ids. The offer, station and partner identifiers use the Id type instead.
	 */
	String getAssetId();

	/**
	 * Blackout start and end are doubles, paired by name with the hasBlackoutPeriodStart and
	 * hasBlackoutPeriodEnd predicates further down.
	 */
	@Override
	double getBlackoutPeriodEnd();

	@Override
	double getBlackoutPeriodStart();

	/**
	 * Logo and image URL getters take the requested width and height, so each size yields its own
	 * URL.
	 */
	@Override
	String getBrandingLogoUrl(int logoWidth, int logoHeight);

	@Override
	String getBuiltChannelLogoUrl();

	@Override
	String getBuiltImageUrl();

	@Override
	String getCCString();

	@Override
	String getCategoryLabel();

	@Override
	String getChannelCallSign();

	@Override
	String getChannelInfoString();

	@Override
	String getChannelLogoUrl(int logoWidth, int logoHeight);

	@Override
	String getChannelNumber();

	@Override
	ResolutionType getChannelVideoFormat();

	String getCollectionId();

	@Override
	String getCollectionTitleForRecording();

	String getContentId();

	/**
	 * getContentImageModel and getSeriesImageInfo both return a ContentImageModel for a given
	 * width and height.
	 */
	@Override
	ContentImageModel getContentImageModel(int imageWidth, int imageHeight);

	ContentSequencer getContentSequencer();

	@Override
	String getContentSupplierImageUrl(int width, int height);

	@Override
	String getContentSupplierNetworkName();

	@Override
	ContentViewModelType getContentViewModelType();

	@Override
	ContentViewType getContentViewType();

	/**
	 * Credits are exposed by index, next to getCreditCount and a combined getCreditString.
	 */
	@Override
	Credit getCreditAt(int index);

	@Override
	int getCreditCount();

	@Override
	String getCreditString();

	@Override
	CriticRatingsModel getCriticRatings();

	@Override
	String getDescription();

	@Override
	double getDisplayEndTime();

	@Override
	double getDisplayStartTime();

	@Override
	Duration getDuration();

	@Override
	EntitlementStatus getEntitlementStatusData();

	@Override
	int getEpisodeNumber();

	@Override
	double getExpirationDate();

	@Override
	SearchRange getExploreModel();

	@Override
	String getFallbackImageUrl(int width, int height);

	@Override
	int getFinaleYear();

	@Override
	double getFirstAiredDate();

	@Override
	String getFormattedPriceValue();

	@Override
	GetFromModelApi getGetFromModel(ModelHost fromWhereTag);

	@Override
	GuestStarListModel getGuestStarListModel();

	/**
	 * Unlike the other image getters, this one also takes an ImageUrlType that selects the kind of
	 * URL.
	 */
	@Override
	String getImageUrl(int width, int height, ImageUrlType imageUrlType);

	@Override
	String getInternalRating();

	/**
	 * Internal rating comes in three forms: a String from getInternalRating, an Array of
	 * InternalRating, and a StringMap keyed by rating type with Object values.
	 */
	Array<InternalRating> getInternalRatingArray();

	StringMap<Object> getInternalRatingTypeToLevelMap();

	@Override
	boolean getIsFree();

	@Override
	boolean getIsModelStale();

	@Override
	boolean getIsRented();

	@Override
	boolean getIsSubscribed();

	@Override
	boolean getIsVod();

	@Override
	LiveLogEventData getLiveLogEventData();

	@Override
	String getLiveLogQueryId();

	String getMfsId();

	@Override
	int getMovieYear();

	Id getOfferId();

	@Override
	int getOfferPrice();

	@Override
	ParentalControlContentLockState getParentalControlContentLockState();

	@Override
	PartnerInfoModel2 getPartnerInfoModel();

	@Override
	int getPercentWatched();

	@Override
	CollectionActivityParams getPlayNextArguments();

	String getPpvEventId();

	@Override
	int getPremierYear();

	@Override
	ProgramType getProgramType();

	@Override
	ProviderInfoModel getProviderInfoModel();

	@Override
	AllRatings getRating();

	Id getRecentlyPlayedPartnerId();

	@Override
	String getRecentlyPlayedSourceName();

	@Override
	RecordingAvailability getRecordingAvailability();

	@Override
	StatusIndicator getRecordingStatus();

	@Override
	RecordingStatusModel getRecordingStatusModel();

	@Override
	ResolutionType getResolutionType();

	@Override
	int getSeasonNumber();

	@Override
	ContentImageModel getSeriesImageInfo(int imageWidth, int imageHeight);

	@Override
	ShowingAttributeModel getShowingAttributeModel();

	@Override
	SideLoadingContentViewModel getSideLoadingContentViewModel();

	@Override
	ItemModelList getSourceIconModel();

	@Override
	double getStarRating();

	@Override
	String getStartoverCatchupAppShortName();

	@Override
	String getStartoverCatchupSourceLogoUrl(int logoWidth, int logoHeight);

	Id getStationId();

	@Override
	StatusMessageModel getStatusMessageModel();

	/**
	 * Returns the same StreamingEventListener type that setStreamingSetupListener accepts,
	 * although the getter's name differs from the setter's.
	 */
	StreamingEventListener getStreamingFlowlListener();

	@Override
	String getSubTitle();

	@Override
	SubscriptionContentViewModel getSubscriptionContentViewModel();

	@Override
	double getTimeUntilExpiration();

	@Override
	TitleModel getTitle();

	@Override
	String getTivoStreamAuthorisationPermissions();

	@Override
	ItemListModel getTrickPlayRestrictionData();

	@Override
	UiThemeType getUiViewType();

	@Override
	String getUniqueOpaqueId();

	@Override
	ValidateModel getValidateModel();

	String getVodPackageId();

	@Override
	SearchRange getWalledGardenExploreModel();

	/**
	 * Getter counterpart of setWatchOnAppActionFlowListener, which takes the same listener type.
	 */
	WatchOnAppActionFlowListener getWatchOnAppActionFlowListener();

	/**
	 * The get_ and set_ prefixes follow the Haxe property accessor convention. The exclusive play
	 * partner has both accessors, while the offer start and end times and the ppv offer and
	 * preview durations are read-only doubles.
	 */
	Id get_exclusivePlayPartnerId();

	double get_offerEndTimeUTC();

	double get_offerStartTimeUTC();

	double get_ppvOfferDuration();

	double get_ppvPreviewDuration();

	@Override
	boolean hasAudioDescription();

	@Override
	boolean hasBlackoutPeriodEnd();

	@Override
	boolean hasBlackoutPeriodStart();

	@Override
	boolean hasBoundApp();

	@Override
	boolean hasDisplayEndTime();

	@Override
	boolean hasDisplayStartTime();

	/**
	 * Predicate that accompanies get_exclusivePlayPartnerId and set_exclusivePlayPartnerId.
	 */
	@Override
	boolean hasExclusivePlayPartner();

	@Override
	boolean hasExpirationDate();

	@Override
	boolean hasFirstAiredDate();

	@Override
	boolean hasInProgressRecording();

	@Override
	boolean hasLiveTvOffer();

	@Override
	boolean hasOnePassConflicts();

	@Override
	boolean hasRecording();

	@Override
	boolean hasScheduledRecording();

	@Override
	boolean hasSignLanguage();

	@Override
	boolean hasTvOffer();

	@Override
	boolean isAdSkip();

	@Override
	boolean isAdult();

	@Override
	boolean isAutoRecord();

	@Override
	boolean isCatchup();

	@Override
	boolean isChannelBlocked();

	@Override
	boolean isChannelSubscribed();

	@Override
	boolean isCloudRecordingEntitledForChannel();

	@Override
	boolean isCloudRecordingEntitledForShow();

	@Override
	boolean isDownloadable();

	/**
	 * isEqual compares against another ProgramContentModel, whereas isSameRecording accepts any
	 * ContentViewModel.
	 */
	boolean isEqual(ProgramContentModel programContent);

	@Override
	boolean isFirstAiringInFuture();

	@Override
	boolean isHd();

	@Override
	boolean isLiveChannelAppInstalled();

	@Override
	boolean isManualRecording();

	@Override
	boolean isMovie();

	@Override
	boolean isNew();

	@Override
	boolean isPpv();

	/**
	 * Pay-per-view checks: preview and purchase availability now, together with isPpv and
	 * isPpvSupported, which takes a PpvType.
	 */
	boolean isPpvOfferPreviewAvailableNow();

	boolean isPpvOfferPurchaseableNow();

	@Override
	boolean isPpvSupported(PpvType ppvType);

	@Override
	boolean isReady();

	boolean isRecordingAlreadyDownloaded();

	@Override
	boolean isSameRecording(ContentViewModel content);

	@Override
	boolean isSeries();

	@Override
	boolean isSeriesEpisode();

	@Override
	boolean isSpecial();

	/**
	 * Three checks place a specific offer relative to now: in the future, in the past, or live
	 * now.
	 */
	boolean isSpecificOfferInTheFuture();

	boolean isSpecificOfferInThePast();

	boolean isSpecificOfferOnLiveNow();

	@Override
	boolean isStartover();

	@Override
	boolean isStreamable();

	@Override
	boolean isTv();

	/**
	 * Returns a double like the other date getters; hasTvOffer and hasLiveTvOffer are the related
	 * predicates.
	 */
	@Override
	double nextAvailableTvOfferDate();

	@Override
	void refresh();

	@Override
	void removeListener(ModelListener3 listener);

	/**
	 * Each set listener method from here on takes one listener of its own interface type, unlike
	 * the add/remove pair for ModelListener3.
	 */
	@Override
	void setContentViewModelChangeListener(ContentViewModelChangeListener listener);

	@Override
	void setImpulsePpvActionListener(ImpulsePpvActionListener listener);

	@Override
	void setListener(ModelListener3 listener);

	@Override
	void setLiveLogEventData(LiveLogEventData liveLogEventData);

	@Override
	void setLiveLogQueryId(String queryId);

	@Override
	void setModelChangeListener(ContentViewModelContext listener);

	@Override
	void setParentalControlCheckListener(ParentalControlCheckListener listener);

	@Override
	void setProviderSelectedListener(ProviderSelectedListener listener);

	@Override
	void setRefreshVideoProfileListener(RefreshVideoProfileListener listener);

	@Override
	void setScheduleListener(ScheduleFlowListener listener);

	@Override
	void setSideLoadingListener(SideLoadingListener listener);

	@Override
	void setStreamingSetupListener(StreamingEventListener listener);

	@Override
	void setUiActionListener(UiActionListener listener);

	@Override
	void setWatchOnAppActionFlowListener(WatchOnAppActionFlowListener listener);

	@Override
	void setWatchOnTvFlowListener(WatchOnTvFlowListener listener);
	
	/**
	 * Returns an Id rather than void, in line with Haxe property setters, which return the
	 * assigned value.
	 */
	Id set_exclusivePlayPartnerId(Id id);

	@Override
	boolean shouldDisplayStartStopTime();

	@Override
	boolean shouldObscureAdultContent();

	@Override
	void start();

	@Override
	void stop();
}
