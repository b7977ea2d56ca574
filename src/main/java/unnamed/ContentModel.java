/*
 * Declares the contract for one piece of content: metadata getters covering title, channel,
 * schedule, recording, pay-per-view and parental state, methods that return related list and view
 * models, listener setters, and start, stop, refresh and destroy calls. Every method except the
 * four setRemoteOwner setters carries @Override, so each marked one restates a method that
 * IHxObject, ContentItemModel3 or ShowDetailsModel already declares. Points in time come back as
 * double and lengths as Duration, and many optional times have a matching has* flag.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LinearEntitlement;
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

public interface ContentModel extends IHxObject, ContentItemModel3, ShowDetailsModel {
    /**
     * addListener and removeListener take the same ModelListener3 type as setListener, so there
     * are two registration paths, and how they relate is left to the implementation.
     */
    @Override
    void addListener(ModelListener3 modelListener);

    @Override
    boolean canBePlayedOnDevice();

    @Override
    boolean canSkipClips();

    /**
     * The create methods each return their own model type, except that
     * createCollectionUpcomingListModel, createContentUpcomingListModel, createLiveListModel and
     * createUpcomingConflictsListModel all return UpcomingListModel, so one consumer type can
     * handle all four.
     */
    @Override
    ShowListModel createAvailableListModel();

    @Override
    CastAndCrewListModel createCastAndCrewListModel();

    /**
     * Only this method and createContentViewModelForNextEpisode take a ContentDetailLevel;
     * createProgramContentViewModel returns the same ContentViewModel type without one.
     */
    @Override
    ContentViewModel createCollectionContentViewModel(ContentDetailLevel detailLevel);

    /**
     * Both OnePassEditModel factories take a RecordingsFilterModel key;
     * createOnePassSeasonListModel also takes a recurring flag.
     */
    @Override
    OnePassEditModel createCollectionRecordingsListModel(RecordingsFilterModel collectionKey);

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
    OnePassEditModel createOnePassSeasonListModel(RecordingsFilterModel collectionKey, boolean recurring);

    @Override
    ContentViewModel createProgramContentViewModel();

    @Override
    RecordingOptionPreviewModel createRecordingOptionPreviewModel();

    /**
     * The withNextEpisodeBackEntry flag is the only input; getNextEpisodeScreenArgumentModel
     * returns the same ScreenArgumentModel type and takes no argument.
     */
    @Override
    ScreenArgumentModel createScreenArgumentModel(boolean withNextEpisodeBackEntry);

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

    @Override
    String getActorsList();

    /**
     * Points in time are double throughout. The actual start, blackout start and end, display
     * start and end, scheduled start and end, program start, purchase window start, first aired
     * and expiration values each have a has* companion. getAvailableEndTime,
     * getRentalExpirationTime, getVodBlackoutEndTime and getTimeUntilExpiration have none, so
     * callers of this interface cannot ask whether those values are present.
     */
    @Override
    double getActualStartTime();

    /**
     * Five methods return AppLinkModel; only getPauseAdLinkModel takes an argument, an int
     * customMessageId, and hasBoundApp is the presence flag declared beside getBoundAppLinkModel.
     */
    @Override
    AppLinkModel getAutoLaunchAppLinkModel();

    @Override
    double getAvailableEndTime();

    @Override
    double getBlackoutPeriodEnd();

    @Override
    double getBlackoutPeriodStart();

    @Override
    AppLinkModel getBoundAppLinkModel();

    /**
     * Argument order differs between image methods. This one, getChannelLogoUrl and
     * getStartoverCatchupSourceLogoUrl take height then width, while getContentImageModel,
     * getContentSupplierImageUrl, getFallbackImageUrl, getImageUrl, getPartnerSourceLogoUrl and
     * getSeriesImageInfo take width then height. Both arguments are int, so swapped arguments
     * still compile: passing (320, 180) asks for 320 high in one group and 320 wide in the other.
     */
    @Override
    String getBrandingLogoUrl(int height, int width);

    /**
     * Six getters return ImpulsePpvInfoModelInterface, the interface PactSafeClickwrapModel also
     * implements: the broadband offers, cloud recording info, impulse PPV info, locator, season
     * pass info and up-next info fetchers.
     */
    @Override
    ImpulsePpvInfoModelInterface getBroadbandOffersFetcher();

    @Override
    String getBuiltChannelLogoUrl();

    @Override
    String getBuiltImageUrl();

    @Override
    String getCCString();

    @Override
    String getCategoryLabel();

    @Override
    String getChannelAffiliate();

    @Override
    String getChannelCallSign();

    @Override
    String getChannelInfoString();

    @Override
    Channel2 getChannelItemModel();

    @Override
    String getChannelLogoUrl(int height, int width);

    @Override
    String getChannelNumber();

    @Override
    String getChannelServiceId();

    @Override
    String getChannelStationId();

    @Override
    ResolutionType getChannelVideoFormat();

    @Override
    Id getClipMetadataId();

    @Override
    ImpulsePpvInfoModelInterface getCloudRecordingInfoFetcher();

    @Override
    String getCollectionTitleForRecording();

    /**
     * Returns the same ContentImageModel type as getSeriesImageInfo, and both take width first.
     */
    @Override
    ContentImageModel getContentImageModel(int width, int height);

    @Override
    String getContentSupplierImageUrl(int width, int height);

    @Override
    String getContentSupplierNetworkName();

    @Override
    ContentViewModelType getContentViewModelType();

    @Override
    ContentViewType getContentViewType();

    /**
     * The index has no declared range; getCreditCount is the only count offered beside it, and
     * behaviour outside that count is up to the implementation.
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

    /**
     * Lengths use the Duration type here and in getPurchaseWindowDuration, unlike the double
     * values used for points in time.
     */
    @Override
    Duration getDuration();

    @Override
    EntitlementStatus getEntitlementStatusData();

    @Override
    int getEpisodeNumber();

    @Override
    double getExpirationDate();

    /**
     * getExploreModel and getWalledGardenExploreModel both return SearchRange.
     */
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
    GetFromModelApi getGetFromModel(ModelHost context);

    @Override
    GuestStarListModel getGuestStarListModel();

    /**
     * The ImageUrlType argument makes this the only image URL method with a third parameter after
     * width and height.
     */
    @Override
    String getImageUrl(int width, int height, ImageUrlType imageType);

    @Override
    ImpulsePpvInfoModelInterface getImpulsePpvInfoFetcher();

    @Override
    String getInternalRating();

    /**
     * The getIs* flags for free, model stale, rented, subscribed and VOD are plain boolean getters
     * like the is* ones; getIsVod and isIpVod are separate methods.
     */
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
    LinearEntitlement getLinearEntitlement();

    @Override
    LiveLogEventData getLiveLogEventData();

    @Override
    ImpulsePpvInfoModelInterface getLocatorFetcher();

    @Override
    int getMovieYear();

    @Override
    ScreenArgumentModel getNextEpisodeScreenArgumentModel();

    @Override
    int getOfferPrice();

    @Override
    AppLinkModel getOverlayAdLinkModel();

    @Override
    ParentalControlContentLockState getParentalControlContentLockState();

    @Override
    PartnerInfoModel2 getPartnerInfoModel();

    @Override
    String getPartnerSourceLogoUrl(int width, int height);

    @Override
    String getPartnerStationId();

    @Override
    AppLinkModel getPauseAdLinkModel(int customMessageId);

    @Override
    int getPercentWatched();

    @Override
    AppLinkModel getPersistentIconLinkModel();

    @Override
    PlayNextModelApi getPlayNextModel();

    /**
     * Pay-per-view state is split across getPpvConsumptionStatus, isPpv, isPpvSupported (which
     * takes a PpvType) and isSamePpvOffer.
     */
    @Override
    PpvConsumptionStatus getPpvConsumptionStatus();

    @Override
    int getPremierYear();

    @Override
    double getProgramStartTime();

    @Override
    ProgramType getProgramType();

    @Override
    ProviderInfoModel getProviderInfoModel();

    @Override
    Duration getPurchaseWindowDuration();

    @Override
    double getPurchaseWindowStart();

    @Override
    AllRatings getRating();

    @Override
    String getRecentlyPlayedSourceName();

    @Override
    RecordingAvailability getRecordingAvailability();

    @Override
    String getRecordingBodyId();

    @Override
    String getRecordingId();

    @Override
    StatusIndicator getRecordingStatus();

    @Override
    RecordingStatusModel getRecordingStatusModel();

    @Override
    String getRemoteOwnerFriendlyName();

    @Override
    String getRemoteOwnerImageUrl();

    @Override
    String getRemoteOwnerName();

    @Override
    String getRemoteOwnerProductName();

    @Override
    double getRentalExpirationTime();

    @Override
    ResolutionType getResolutionType();

    @Override
    double getScheduledEndTime();

    @Override
    double getScheduledStartTime();

    @Override
    int getScreenFormatIndex();

    @Override
    int getSeasonNumber();

    @Override
    ImpulsePpvInfoModelInterface getSeasonPassInfoFetcher();

    @Override
    ContentImageModel getSeriesImageInfo(int width, int height);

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
    String getStartoverCatchupSourceLogoUrl(int height, int width);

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

    @Override
    String getTmsId();

    @Override
    ItemListModel getTrickPlayRestrictionData();

    @Override
    int getTunerId();

    @Override
    UiThemeType getUiViewType();

    @Override
    String getUniqueOpaqueId();

    @Override
    ImpulsePpvInfoModelInterface getUpNextInfoFetcher();

    @Override
    TitleModel getUpNextTitle();

    @Override
    ValidateModel getValidateModel();

    @Override
    String getVodAssetId();

    @Override
    double getVodBlackoutEndTime();

    @Override
    String getVodOfferId();

    @Override
    String getVodProviderId();

    @Override
    SearchRange getWalledGardenExploreModel();

    @Override
    boolean hasActualStartTime();

    @Override
    boolean hasAudioDescription();

    @Override
    boolean hasBlackoutPeriodEnd();

    @Override
    boolean hasBlackoutPeriodStart();

    @Override
    boolean hasBookmarkPosition();

    @Override
    boolean hasBoundApp();

    @Override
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

    @Override
    boolean hasProgramStartTime();

    @Override
    boolean hasPurchaseWindowStart();

    @Override
    boolean hasRecording();

    @Override
    boolean hasScheduledEndTime();

    @Override
    boolean hasScheduledRecording();

    @Override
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

    @Override
    boolean isChannelAdult();

    @Override
    boolean isChannelBlocked();

    @Override
    boolean isChannelDigital();

    @Override
    boolean isChannelDirectTune();

    @Override
    boolean isChannelEntitled();

    @Override
    boolean isChannelFavorite();

    @Override
    boolean isChannelHd();

    @Override
    boolean isChannelPreWatershed();

    @Override
    boolean isChannelRadio();

    @Override
    boolean isChannelReceived();

    @Override
    boolean isChannelSubscribed();

    @Override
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

    @Override
    boolean isIpVod();

    @Override
    boolean isLiveChannelAppInstalled();

    @Override
    boolean isManualRecording();

    @Override
    boolean isMovie();

    @Override
    boolean isNetworkBased();

    @Override
    boolean isNew();

    @Override
    boolean isPpv();

    @Override
    boolean isPpvSupported(PpvType ppvType);

    @Override
    boolean isReady();

    @Override
    boolean isRecording();

    @Override
    boolean isRecordingInProgress();

    @Override
    boolean isRepeat();

    /**
     * isSamePpvOffer and isSameRecording take a ContentViewModel rather than a ContentModel, so
     * any ContentViewModel can be passed for comparison.
     */
    @Override
    boolean isSamePpvOffer(ContentViewModel ppvContentModel);

    @Override
    boolean isSameRecording(ContentViewModel contentModel);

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

    @Override
    boolean isThreeD();

    @Override
    boolean isTv();

    @Override
    boolean isUhd();

    @Override
    boolean isUpNextAdult();

    @Override
    boolean isUpNextNew();

    @Override
    void logTunerPanelItemSelected();

    /**
     * One boolean both sets and clears the watched mark.
     */
    @Override
    void markWatched(boolean watched);

    @Override
    double nextAvailableTvOfferDate();

    @Override
    void refresh();

    @Override
    void removeListener(ModelListener3 modelListener);

    /**
     * Each single-listener setter from here on takes its own listener type, separate from the
     * ModelListener3 registration, so passing a listener of the wrong kind fails to compile.
     */
    @Override
    void setContentViewModelChangeListener(ContentViewModelChangeListener listener);

    @Override
    void setImpulsePpvActionListener(ImpulsePpvActionListener impulsePpvActionListener);

    @Override
    void setListener(ModelListener3 modelListener);

    @Override
    void setLiveLogEventData(LiveLogEventData logEventData);

    @Override
    void setModelChangeListener(ContentViewModelContext modelChangeListener);

    @Override
    void setParentalControlCheckListener(ParentalControlCheckListener listener);

    @Override
    void setProviderSelectedListener(ProviderSelectedListener listener);

    @Override
    void setRefreshVideoProfileListener(RefreshVideoProfileListener listener);

    void setRemoteOwnerFriendlyName(String friendlyName);

    void setRemoteOwnerImageUrl(String imageUrl);

    void setRemoteOwnerName(String name);

    void setRemoteOwnerProductName(String productName);

    @Override
    void setScheduleListener(ScheduleFlowListener listener);

    @Override
    void setSideLoadingListener(SideLoadingListener listener);

    @Override
    void setStreamingSetupListener(StreamingEventListener setupListener);

    @Override
    void setUiActionListener(UiActionListener listener);

    @Override
    void setWatchOnAppActionFlowListener(WatchOnAppActionFlowListener watchOnAppActionFlowListener);

    @Override
    void setWatchOnTvFlowListener(WatchOnTvFlowListener listener);

    @Override
    boolean shouldDisplayStartStopTime();

    @Override
    boolean shouldObscureAdultContent();

    /**
     * start, stop, refresh and destroy take no arguments and return nothing, and the interface
     * sets no order among them.
     */
    @Override
    void start();

    @Override
    boolean startNextEpisodeSearch();

    @Override
    void stop();

    @Override
    void storeInRecentActivities();
}
