/*
 * Declares the full surface of a content item model by joining ContentItemModelBase and
 * ContentViewModel under IHxObject. Its methods read details about a show, its channel, times,
 * pricing and recordings, build child models for lists and previews, and register listeners. It
 * also controls the model's life through start, stop, refresh and destroy. Implementations supply
 * all behaviour; the interface fixes only the signatures that callers and implementations share.
 */
package unnamed;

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
import com.torvatro.uimodels.model.payperview.PpvConsumptionStatus;
import com.torvatro.uimodels.model.payperview.PpvType;

import haxe.lang.IHxObject;

public interface ContentItemModel2 extends IHxObject, ContentItemModelBase, ContentViewModel {
	/**
	 * Listeners of type ModelListener3 are registered three ways: addListener and removeListener
	 * here, and setListener further down. The interface does not say how these combine.
	 */
	@Override
	void addListener(ModelListener3 value);
	@Override
	boolean canBePlayedOnDevice();
	boolean canSkipClips();
	@Override
	ShowListModel createAvailableListModel();
	@Override
	CastAndCrewListModel createCastAndCrewListModel();
	/**
	 * Takes a ContentDetailLevel whose parameter name points to images, while the next-episode
	 * factory below takes the same type as a general detail level.
	 */
	@Override
	ContentViewModel createCollectionContentViewModel(ContentDetailLevel imageDetailLevel);
	/**
	 * Both OnePassEditModel factories take a RecordingsFilterModel; the season variant below adds
	 * a flag for showing in-progress recordings.
	 */
	@Override
	OnePassEditModel createCollectionRecordingsListModel(RecordingsFilterModel filterModel);
	@Override
	UpcomingListModel createCollectionUpcomingListModel();
	@Override
	UpcomingListModel createContentUpcomingListModel();
	@Override
	ContentViewModel createContentViewModelForNextEpisode(ContentDetailLevel detailLevel);
	@Override
	IfYouLikeThisListModel createIfYouLikeThisModel();
	@Override
	LinearViewableContentListModel createLinearViewableContentListModel();
	@Override
	UpcomingListModel createLiveListModel();
	@Override
	OnePassEditModel createOnePassSeasonListModel(RecordingsFilterModel filterModel, boolean showInProgressRecordings);
	@Override
	ContentViewModel createProgramContentViewModel();
	@Override
	RecordingOptionPreviewModel createRecordingOptionPreviewModel();
	/**
	 * Unlike getNextEpisodeScreenArgumentModel, this factory takes a flag saying whether the
	 * screen argument is built as playable.
	 */
	ScreenArgumentModel createScreenArgumentModel(boolean playable);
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
	void doLogWatchAction(String action);
	@Override
	ActionList getActionListModel();
	@Override
	OnePassViewType getActiveListType();
	String getActorsList();
	/**
	 * Times in this interface are plain doubles with no sentinel in the signature. Where a
	 * has-method of the matching name exists, such as hasActualStartTime for getActualStartTime,
	 * it is the declared way to ask whether the value is present.
	 */
	double getActualStartTime();
	AppLinkModel getAutoLaunchAppLinkModel();
	double getAvailableEndTime();
	@Override
	double getBlackoutPeriodEnd();
	@Override
	double getBlackoutPeriodStart();
	AppLinkModel getBoundAppLinkModel();
	/**
	 * Logo and image URL getters take width then height, while getContentImageModel and
	 * getSeriesImageInfo take height then width. All are plain ints, so swapped arguments compile
	 * without error.
	 */
	@Override
	String getBrandingLogoUrl(int width, int height);
	/**
	 * Six getters return ImpulsePpvInfoModelInterface under different names: broadband offers,
	 * cloud recording info, impulse PPV info, locator, season pass and up next. Because the type
	 * is shared, returning or using the wrong one is not a compile error.
	 */
	ImpulsePpvInfoModelInterface getBroadbandOffersFetcher();
	@Override
	String getBuiltChannelLogoUrl();
	@Override
	String getBuiltImageUrl();
	@Override
	String getCCString();
	@Override
	String getCategoryLabel();
	String getChannelAffiliate();
	@Override
	String getChannelCallSign();
	@Override
	String getChannelInfoString();
	/**
	 * Channel facts are exposed twice: through the Channel2 returned here and through the flat
	 * getChannel and isChannel members of this interface.
	 */
	Channel2 getChannelItemModel();
	@Override
	String getChannelLogoUrl(int width, int height);
	@Override
	String getChannelNumber();
	String getChannelServiceId();
	String getChannelStationId();
	@Override
	ResolutionType getChannelVideoFormat();
	ImpulsePpvInfoModelInterface getCloudRecordingInfoFetcher();
	@Override
	String getCollectionTitleForRecording();
	/**
	 * Height comes first here, the reverse of the URL getters.
	 */
	@Override
	ContentImageModel getContentImageModel(int height, int width);
	@Override
	String getContentSupplierImageUrl(int width, int height);
	@Override
	String getContentSupplierNetworkName();
	@Override
	ContentViewModelType getContentViewModelType();
	@Override
	ContentViewType getContentViewType();
	/**
	 * Indexed access paired with getCreditCount; the valid index range and the result for an
	 * out-of-range index are left to implementations.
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
	/**
	 * The only getter here that takes a ModelHost from the caller.
	 */
	@Override
	GetFromModelApi getGetFromModel(ModelHost modelHost);
	@Override
	GuestStarListModel getGuestStarListModel();
	/**
	 * Adds an ImageUrlType after width and height that selects the type of URL returned.
	 */
	@Override
	String getImageUrl(int width, int height, ImageUrlType urlType);
	ImpulsePpvInfoModelInterface getImpulsePpvInfoFetcher();
	@Override
	String getInternalRating();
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
	ImpulsePpvInfoModelInterface getLocatorFetcher();
	@Override
	int getMovieYear();
	ScreenArgumentModel getNextEpisodeScreenArgumentModel();
	@Override
	int getOfferPrice();
	AppLinkModel getOverlayAdLinkModel();
	@Override
	ParentalControlContentLockState getParentalControlContentLockState();
	@Override
	PartnerInfoModel2 getPartnerInfoModel();
	String getPartnerSourceLogoUrl(int width, int height);
	String getPartnerStationId();
	/**
	 * Takes an int index; its valid range is left to implementations.
	 */
	AppLinkModel getPauseAdLinkModel(int index);
	@Override
	int getPercentWatched();
	AppLinkModel getPersistentIconLinkModel();
	@Override
	PlayNextModelApi getPlayNextModel();
	PpvConsumptionStatus getPpvConsumptionStatus();
	@Override
	int getPremierYear();
	double getProgramStartTime();
	@Override
	ProgramType getProgramType();
	@Override
	ProviderInfoModel getProviderInfoModel();
	Duration getPurchaseWindowDuration();
	double getPurchaseWindowStart();
	@Override
	AllRatings getRating();
	@Override
	String getRecentlyPlayedSourceName();
	@Override
	RecordingAvailability getRecordingAvailability();
	@Override
	StatusIndicator getRecordingStatus();
	@Override
	RecordingStatusModel getRecordingStatusModel();
	double getRentalExpirationTime();
	@Override
	ResolutionType getResolutionType();
	double getScheduledEndTime();
	double getScheduledStartTime();
	int getScreenFormatIndex();
	@Override
	int getSeasonNumber();
	ImpulsePpvInfoModelInterface getSeasonPassInfoFetcher();
	@Override
	ContentImageModel getSeriesImageInfo(int height, int width);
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
	String getStartoverCatchupSourceLogoUrl(int width, int height);
	@Override
	StatusMessageModel getStatusMessageModel();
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
	String getTmsId();
	@Override
	ItemListModel getTrickPlayRestrictionData();
	@Override
	UiThemeType getUiViewType();
	@Override
	String getUniqueOpaqueId();
	ImpulsePpvInfoModelInterface getUpNextInfoFetcher();
	TitleModel getUpNextTitle();
	@Override
	ValidateModel getValidateModel();
	String getVodAssetId();
	double getVodBlackoutEndTime();
	String getVodOfferId();
	String getVodProviderId();
	@Override
	SearchRange getWalledGardenExploreModel();
	/**
	 * Presence checks for optional values. hasActualStartTime, hasProgramStartTime,
	 * hasPurchaseWindowStart, hasScheduledStartTime and hasScheduledEndTime each pair with a
	 * getter of the same suffix.
	 */
	boolean hasActualStartTime();
	@Override
	boolean hasAudioDescription();
	@Override
	boolean hasBlackoutPeriodEnd();
	@Override
	boolean hasBlackoutPeriodStart();
	boolean hasBookmarkPosition();
	@Override
	boolean hasBoundApp();
	boolean hasClosedCaptions();
	@Override
	boolean hasDisplayEndTime();
	@Override
	boolean hasDisplayStartTime();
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
	boolean hasProgramStartTime();
	boolean hasPurchaseWindowStart();
	@Override
	boolean hasRecording();
	boolean hasScheduledEndTime();
	@Override
	boolean hasScheduledRecording();
	boolean hasScheduledStartTime();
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
	/**
	 * Flags about the item's channel rather than the item itself; isHd and isUhd are declared
	 * separately from isChannelHd and isChannelUhd.
	 */
	boolean isChannelAdult();
	@Override
	boolean isChannelBlocked();
	boolean isChannelDigital();
	boolean isChannelDirectTune();
	boolean isChannelEntitled();
	boolean isChannelFavorite();
	boolean isChannelHd();
	boolean isChannelPreWatershed();
	boolean isChannelRadio();
	boolean isChannelReceived();
	@Override
	boolean isChannelSubscribed();
	boolean isChannelUhd();
	@Override
	boolean isCloudRecordingEntitledForChannel();
	@Override
	boolean isCloudRecordingEntitledForShow();
	@Override
	boolean isDownloadable();
	@Override
	boolean isFirstAiringInFuture();
	@Override
	boolean isHd();
	boolean isIpVod();
	@Override
	boolean isLiveChannelAppInstalled();
	@Override
	boolean isManualRecording();
	@Override
	boolean isMovie();
	boolean isNetworkBased();
	@Override
	boolean isNew();
	@Override
	boolean isPpv();
	/**
	 * The only predicate parameterised by a PpvType; isPpv takes no argument.
	 */
	@Override
	boolean isPpvSupported(PpvType type);
	@Override
	boolean isReady();
	boolean isRecording();
	boolean isRecordingInProgress();
	boolean isRepeat();
	/**
	 * Both comparisons take another ContentViewModel; one matches by PPV offer, the other by
	 * recording.
	 */
	boolean isSamePpvOffer(ContentViewModel other);
	@Override
	boolean isSameRecording(ContentViewModel other);
	@Override
	boolean isSeries();
	@Override
	boolean isSeriesEpisode();
	@Override
	boolean isSpecial();
	@Override
	boolean isStartover();
	@Override
	boolean isStreamable();
	boolean isThreeD();
	@Override
	boolean isTv();
	boolean isUhd();
	boolean isUpNextAdult();
	boolean isUpNextNew();
	/**
	 * Takes the new watched state, so the same call can either set or clear it.
	 */
	void markWatched(boolean watched);
	@Override
	double nextAvailableTvOfferDate();
	/**
	 * The life-cycle calls start, stop, refresh and destroy all take no arguments and return
	 * nothing; the interface fixes no order between them.
	 */
	@Override
	void refresh();
	@Override
	void removeListener(ModelListener3 value);
	/**
	 * Each set-prefixed listener member takes a single listener of its own type.
	 */
	@Override
	void setContentViewModelChangeListener(ContentViewModelChangeListener listener);
	@Override
	void setImpulsePpvActionListener(ImpulsePpvActionListener impulsePpvActionHandler);
	@Override
	void setListener(ModelListener3 value);
	@Override
	void setLiveLogEventData(LiveLogEventData eventData);
	@Override
	void setModelChangeListener(ContentViewModelContext modelChangeListener);
	@Override
	void setParentalControlCheckListener(ParentalControlCheckListener listener);
	@Override
	void setProviderSelectedListener(ProviderSelectedListener providerSelectedListener);
	@Override
	void setRefreshVideoProfileListener(RefreshVideoProfileListener refreshVideoProfileListener);
	@Override
	void setScheduleListener(ScheduleFlowListener scheduleListener);
	@Override
	void setSideLoadingListener(SideLoadingListener sideLoadingListener);
	@Override
	void setStreamingSetupListener(StreamingEventListener streamingSetupListener);
	@Override
	void setUiActionListener(UiActionListener uiActionListener);
	@Override
	void setWatchOnAppActionFlowListener(WatchOnAppActionFlowListener watchOnAppActionFlowListener);
	@Override
	void setWatchOnTvFlowListener(WatchOnTvFlowListener watchOnTvFlowListener);
	@Override
	boolean shouldDisplayStartStopTime();
	@Override
	boolean shouldObscureAdultContent();
	@Override
	void start();
	/**
	 * Returns a boolean, unlike the void life-cycle calls.
	 */
	boolean startNextEpisodeSearch();
	@Override
	void stop();
	/**
	 * Takes no arguments and returns nothing, so any effect shows only through the model's state.
	 */
	void storeInRecentActivities();
	
}
