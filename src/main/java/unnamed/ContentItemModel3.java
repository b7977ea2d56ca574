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

public abstract interface ContentItemModel3 extends IHxObject, ContentItemModel2 {
    /**
     * addListener, removeListener and setListener all take ModelListener3, giving an add/remove
     * pair beside a single setter for the same listener type; how the setter relates to added
     * listeners is left to implementations.
     */
    @Override
    public abstract void addListener(ModelListener3 listener);
    
    @Override
    public abstract boolean canBePlayedOnDevice();
    
    @Override
    public abstract boolean canSkipClips();
    
    @Override
    public abstract ShowListModel createAvailableListModel();
    
    @Override
    public abstract CastAndCrewListModel createCastAndCrewListModel();
    
    /**
     * The detail level passed in is the only input. createContentViewModelForNextEpisode takes the
     * same ContentDetailLevel, while createProgramContentViewModel takes none.
     */
    @Override
    public abstract ContentViewModel createCollectionContentViewModel(ContentDetailLevel contentDetailLevel);
    
    /**
     * Both OnePassEditModel factories take a RecordingsFilterModel as screen context;
     * createOnePassSeasonListModel also takes a boolean named player.
     */
    @Override
    public abstract OnePassEditModel createCollectionRecordingsListModel(RecordingsFilterModel screenContextModel);
    
    /**
     * Four factories return UpcomingListModel: this one, createContentUpcomingListModel,
     * createLiveListModel and createUpcomingConflictsListModel. A caller picks the list by which
     * method it calls, not by an argument.
     */
    @Override
    public abstract UpcomingListModel createCollectionUpcomingListModel();
    
    @Override
    public abstract UpcomingListModel createContentUpcomingListModel();
    
    @Override
    public abstract ContentViewModel createContentViewModelForNextEpisode(ContentDetailLevel contentDetailLevel);
    
    @Override
    public abstract IfYouLikeThisListModel createIfYouLikeThisModel();
    
    @Override
    public abstract LinearViewableContentListModel createLinearViewableContentListModel();
    
    @Override
    public abstract UpcomingListModel createLiveListModel();
    
    @Override
    public abstract OnePassEditModel createOnePassSeasonListModel(RecordingsFilterModel screenContextModel, boolean player);
    
    @Override
    public abstract ContentViewModel createProgramContentViewModel();
    
    @Override
    public abstract RecordingOptionPreviewModel createRecordingOptionPreviewModel();
    
    /**
     * The boolean named mindRestrictions is the only input. getNextEpisodeScreenArgumentModel
     * returns the same ScreenArgumentModel type without taking one.
     */
    @Override
    public abstract ScreenArgumentModel createScreenArgumentModel(boolean mindRestrictions);
    
    @Override
    public abstract SportsPassModel createSportsPassModel();
    
    @Override
    public abstract SubscriptionPreviewModel createSubscriptionPreviewModel();
    
    @Override
    public abstract UpcomingListModel createUpcomingConflictsListModel();
    
    @Override
    public abstract WishlistPreviewModel createWishlistPreviewModel();
    
    /**
     * destroy sits with start, stop and refresh as the lifecycle calls. The interface fixes no
     * order among them, so the implementing class decides what a call out of sequence does.
     */
    @Override
    public abstract void destroy();
    
    @Override
    public abstract boolean displaySourceLogo();
    
    /**
     * Takes the action as a plain String, so no enum limits its values at this level.
     */
    @Override
    public abstract void doLogWatchAction(String action);
    
    @Override
    public abstract ActionList getActionListModel();
    
    @Override
    public abstract OnePassViewType getActiveListType();
    
    @Override
    public abstract String getActorsList();
    
    /**
     * Times here are doubles, and the interface states no unit or epoch. This getter is paired
     * with hasActualStartTime, one of eleven has* checks declared beside a double time getter:
     * actual, program, scheduled and display start; scheduled and display end; blackout start and
     * end; expiration; first aired; and purchase window start.
     */
    @Override
    public abstract double getActualStartTime();
    
    /**
     * Five getters return AppLinkModel: auto-launch, bound, overlay ad, pause ad and persistent
     * icon. Only getPauseAdLinkModel takes an argument, an int named content.
     */
    @Override
    public abstract AppLinkModel getAutoLaunchAppLinkModel();
    
    /**
     * Unlike most time getters, getAvailableEndTime has no has* partner. The same holds for
     * getRentalExpirationTime, getTimeUntilExpiration, getVodBlackoutEndTime and
     * nextAvailableTvOfferDate.
     */
    @Override
    public abstract double getAvailableEndTime();
    
    @Override
    public abstract double getBlackoutPeriodEnd();
    
    @Override
    public abstract double getBlackoutPeriodStart();
    
    @Override
    public abstract AppLinkModel getBoundAppLinkModel();
    
    /**
     * Most image URL getters take an int width and height and return a String. getImageUrl also
     * takes an ImageUrlType, while getBuiltChannelLogoUrl and getBuiltImageUrl take no size at
     * all.
     */
    @Override
    public abstract String getBrandingLogoUrl(int width, int height);
    
    /**
     * Six getters return ImpulsePpvInfoModelInterface: broadband offers, cloud recording info,
     * impulse PPV info, locator, season pass info and up-next info. One interface type serves all
     * six fetchers.
     */
    @Override
    public abstract ImpulsePpvInfoModelInterface getBroadbandOffersFetcher();
    
    @Override
    public abstract String getBuiltChannelLogoUrl();
    
    @Override
    public abstract String getBuiltImageUrl();
    
    @Override
    public abstract String getCCString();
    
    @Override
    public abstract String getCategoryLabel();
    
    @Override
    public abstract String getChannelAffiliate();
    
    @Override
    public abstract String getChannelCallSign();
    
    @Override
    public abstract String getChannelInfoString();
    
    /**
     * Channel details come both as separate getters and isChannel* flags and as a whole Channel2
     * object from this method. Note that getChannelNumber returns a String, not a numeric type.
     */
    @Override
    public abstract Channel2 getChannelItemModel();
    
    @Override
    public abstract String getChannelLogoUrl(int width, int height);
    
    @Override
    public abstract String getChannelNumber();
    
    @Override
    public abstract String getChannelServiceId();
    
    @Override
    public abstract String getChannelStationId();
    
    @Override
    public abstract ResolutionType getChannelVideoFormat();
    
    public abstract Id getClipMetadataId();
    
    @Override
    public abstract ImpulsePpvInfoModelInterface getCloudRecordingInfoFetcher();
    
    @Override
    public abstract String getCollectionTitleForRecording();
    
    /**
     * Takes a maximum width and height, unlike the other image getters, whose parameters are plain
     * width and height. getSeriesImageInfo returns the same ContentImageModel type.
     */
    @Override
    public abstract ContentImageModel getContentImageModel(int maxImgWidth, int maxImgHeight);
    
    @Override
    public abstract String getContentSupplierImageUrl(int width, int height);
    
    @Override
    public abstract String getContentSupplierNetworkName();
    
    @Override
    public abstract ContentViewModelType getContentViewModelType();
    
    @Override
    public abstract ContentViewType getContentViewType();
    
    /**
     * Gives indexed access to credits and is declared beside getCreditCount, which supplies the
     * count to iterate against. getCreditString returns the credits as one String instead.
     */
    @Override
    public abstract Credit getCreditAt(int index);
    
    @Override
    public abstract int getCreditCount();
    
    @Override
    public abstract String getCreditString();
    
    @Override
    public abstract CriticRatingsModel getCriticRatings();
    
    @Override
    public abstract String getDescription();
    
    @Override
    public abstract double getDisplayEndTime();
    
    @Override
    public abstract double getDisplayStartTime();
    
    /**
     * getDuration and getPurchaseWindowDuration return a Duration object rather than the double
     * used for points in time.
     */
    @Override
    public abstract Duration getDuration();
    
    @Override
    public abstract EntitlementStatus getEntitlementStatusData();
    
    @Override
    public abstract int getEpisodeNumber();
    
    @Override
    public abstract double getExpirationDate();
    
    @Override
    public abstract SearchRange getExploreModel();
    
    @Override
    public abstract String getFallbackImageUrl(int width, int height);
    
    /**
     * getFinaleYear, getMovieYear and getPremierYear return int years, as getEpisodeNumber and
     * getSeasonNumber return int numbers.
     */
    @Override
    public abstract int getFinaleYear();
    
    @Override
    public abstract double getFirstAiredDate();
    
    @Override
    public abstract String getFormattedPriceValue();
    
    /**
     * This is the only getter that takes a ModelHost; the returned GetFromModelApi is obtained for
     * the host supplied.
     */
    @Override
    public abstract GetFromModelApi getGetFromModel(ModelHost modelHost);
    
    @Override
    public abstract GuestStarListModel getGuestStarListModel();
    
    /**
     * The ImageUrlType argument chooses the kind of image alongside the requested size.
     */
    @Override
    public abstract String getImageUrl(int width, int height, ImageUrlType imageUrlType);
    
    @Override
    public abstract ImpulsePpvInfoModelInterface getImpulsePpvInfoFetcher();
    
    @Override
    public abstract String getInternalRating();
    
    @Override
    public abstract boolean getIsFree();
    
    @Override
    public abstract boolean getIsModelStale();
    
    @Override
    public abstract boolean getIsRented();
    
    @Override
    public abstract boolean getIsSubscribed();
    
    @Override
    public abstract boolean getIsVod();
    
    public abstract LinearEntitlement getLinearEntitlement();
    
    @Override
    public abstract LiveLogEventData getLiveLogEventData();
    
    @Override
    public abstract ImpulsePpvInfoModelInterface getLocatorFetcher();
    
    @Override
    public abstract int getMovieYear();
    
    @Override
    public abstract ScreenArgumentModel getNextEpisodeScreenArgumentModel();
    
    @Override
    public abstract int getOfferPrice();
    
    @Override
    public abstract AppLinkModel getOverlayAdLinkModel();
    
    @Override
    public abstract ParentalControlContentLockState getParentalControlContentLockState();
    
    @Override
    public abstract PartnerInfoModel2 getPartnerInfoModel();
    
    @Override
    public abstract String getPartnerSourceLogoUrl(int width, int height);
    
    @Override
    public abstract String getPartnerStationId();
    
    @Override
    public abstract AppLinkModel getPauseAdLinkModel(int content);
    
    @Override
    public abstract int getPercentWatched();
    
    @Override
    public abstract AppLinkModel getPersistentIconLinkModel();
    
    @Override
    public abstract PlayNextModelApi getPlayNextModel();
    
    @Override
    public abstract PpvConsumptionStatus getPpvConsumptionStatus();
    
    @Override
    public abstract int getPremierYear();
    
    @Override
    public abstract double getProgramStartTime();
    
    @Override
    public abstract ProgramType getProgramType();
    
    @Override
    public abstract ProviderInfoModel getProviderInfoModel();
    
    @Override
    public abstract Duration getPurchaseWindowDuration();
    
    @Override
    public abstract double getPurchaseWindowStart();
    
    @Override
    public abstract AllRatings getRating();
    
    @Override
    public abstract String getRecentlyPlayedSourceName();
    
    @Override
    public abstract RecordingAvailability getRecordingAvailability();
    
    /**
     * getRecordingBodyId and getRecordingId are both new here and return Strings, while
     * getRecordingStatus and getRecordingStatusModel are inherited.
     */
    public abstract String getRecordingBodyId();
    
    public abstract String getRecordingId();
    
    @Override
    public abstract StatusIndicator getRecordingStatus();
    
    @Override
    public abstract RecordingStatusModel getRecordingStatusModel();
    
    @Override
    public abstract double getRentalExpirationTime();
    
    @Override
    public abstract ResolutionType getResolutionType();
    
    @Override
    public abstract double getScheduledEndTime();
    
    @Override
    public abstract double getScheduledStartTime();
    
    @Override
    public abstract int getScreenFormatIndex();
    
    @Override
    public abstract int getSeasonNumber();
    
    @Override
    public abstract ImpulsePpvInfoModelInterface getSeasonPassInfoFetcher();
    
    @Override
    public abstract ContentImageModel getSeriesImageInfo(int width, int height);
    
    @Override
    public abstract ShowingAttributeModel getShowingAttributeModel();
    
    @Override
    public abstract SideLoadingContentViewModel getSideLoadingContentViewModel();
    
    @Override
    public abstract ItemModelList getSourceIconModel();
    
    @Override
    public abstract double getStarRating();
    
    @Override
    public abstract String getStartoverCatchupAppShortName();
    
    @Override
    public abstract String getStartoverCatchupSourceLogoUrl(int width, int height);
    
    @Override
    public abstract StatusMessageModel getStatusMessageModel();
    
    @Override
    public abstract String getSubTitle();
    
    @Override
    public abstract SubscriptionContentViewModel getSubscriptionContentViewModel();
    
    @Override
    public abstract double getTimeUntilExpiration();
    
    /**
     * getTitle and getUpNextTitle both return TitleModel; isUpNextAdult and isUpNextNew are the
     * flags named for the up-next title.
     */
    @Override
    public abstract TitleModel getTitle();
    
    @Override
    public abstract String getTivoStreamAuthorisationPermissions();
    
    @Override
    public abstract String getTmsId();
    
    @Override
    public abstract ItemListModel getTrickPlayRestrictionData();
    
    @Override
    public abstract UiThemeType getUiViewType();
    
    @Override
    public abstract String getUniqueOpaqueId();
    
    @Override
    public abstract ImpulsePpvInfoModelInterface getUpNextInfoFetcher();
    
    @Override
    public abstract TitleModel getUpNextTitle();
    
    @Override
    public abstract ValidateModel getValidateModel();
    
    @Override
    public abstract String getVodAssetId();
    
    @Override
    public abstract double getVodBlackoutEndTime();
    
    @Override
    public abstract String getVodOfferId();
    
    @Override
    public abstract String getVodProviderId();
    
    /**
     * Returns SearchRange, the same type as getExploreModel.
     */
    @Override
    public abstract SearchRange getWalledGardenExploreModel();
    
    @Override
    public abstract boolean hasActualStartTime();
    
    @Override
    public abstract boolean hasAudioDescription();
    
    @Override
    public abstract boolean hasBlackoutPeriodEnd();
    
    @Override
    public abstract boolean hasBlackoutPeriodStart();
    
    @Override
    public abstract boolean hasBookmarkPosition();
    
    @Override
    public abstract boolean hasBoundApp();
    
    @Override
    public abstract boolean hasClosedCaptions();
    
    @Override
    public abstract boolean hasDisplayEndTime();
    
    @Override
    public abstract boolean hasDisplayStartTime();
    
    @Override
    public abstract boolean hasExclusivePlayPartner();
    
    @Override
    public abstract boolean hasExpirationDate();
    
    @Override
    public abstract boolean hasFirstAiredDate();
    
    @Override
    public abstract boolean hasInProgressRecording();
    
    @Override
    public abstract boolean hasLiveTvOffer();
    
    @Override
    public abstract boolean hasOnePassConflicts();
    
    @Override
    public abstract boolean hasProgramStartTime();
    
    @Override
    public abstract boolean hasPurchaseWindowStart();
    
    @Override
    public abstract boolean hasRecording();
    
    @Override
    public abstract boolean hasScheduledEndTime();
    
    @Override
    public abstract boolean hasScheduledRecording();
    
    @Override
    public abstract boolean hasScheduledStartTime();
    
    @Override
    public abstract boolean hasSignLanguage();
    
    @Override
    public abstract boolean hasTvOffer();
    
    @Override
    public abstract boolean isAdSkip();
    
    @Override
    public abstract boolean isAdult();
    
    @Override
    public abstract boolean isAutoRecord();
    
    @Override
    public abstract boolean isCatchup();
    
    /**
     * Twelve isChannel* flags are named for the channel rather than the item: adult, blocked,
     * digital, direct tune, entitled, favorite, HD, pre-watershed, radio, received, subscribed and
     * UHD. They sit beside item-level flags such as isAdult, isHd and isUhd.
     */
    @Override
    public abstract boolean isChannelAdult();
    
    @Override
    public abstract boolean isChannelBlocked();
    
    @Override
    public abstract boolean isChannelDigital();
    
    @Override
    public abstract boolean isChannelDirectTune();
    
    @Override
    public abstract boolean isChannelEntitled();
    
    @Override
    public abstract boolean isChannelFavorite();
    
    @Override
    public abstract boolean isChannelHd();
    
    @Override
    public abstract boolean isChannelPreWatershed();
    
    @Override
    public abstract boolean isChannelRadio();
    
    @Override
    public abstract boolean isChannelReceived();
    
    @Override
    public abstract boolean isChannelSubscribed();
    
    @Override
    public abstract boolean isChannelUhd();
    
    @Override
    public abstract boolean isCloudRecordingEntitledForChannel();
    
    @Override
    public abstract boolean isCloudRecordingEntitledForShow();
    
    @Override
    public abstract boolean isDownloadable();
    
    @Override
    public abstract boolean isFirstAiringInFuture();
    
    @Override
    public abstract boolean isHd();
    
    @Override
    public abstract boolean isIpVod();
    
    @Override
    public abstract boolean isLiveChannelAppInstalled();
    
    @Override
    public abstract boolean isManualRecording();
    
    @Override
    public abstract boolean isMovie();
    
    @Override
    public abstract boolean isNetworkBased();
    
    @Override
    public abstract boolean isNew();
    
    @Override
    public abstract boolean isPpv();
    
    /**
     * Takes the PpvType to test, unlike isPpv, which takes no argument.
     */
    @Override
    public abstract boolean isPpvSupported(PpvType ppvType);
    
    @Override
    public abstract boolean isReady();
    
    @Override
    public abstract boolean isRecording();
    
    @Override
    public abstract boolean isRecordingInProgress();
    
    @Override
    public abstract boolean isRepeat();
    
    /**
     * isSamePpvOffer and isSameRecording compare this model against a ContentViewModel passed in.
     * How sameness is decided is left to the implementation.
     */
    @Override
    public abstract boolean isSamePpvOffer(ContentViewModel model);
    
    @Override
    public abstract boolean isSameRecording(ContentViewModel model);
    
    @Override
    public abstract boolean isSeries();
    
    @Override
    public abstract boolean isSeriesEpisode();
    
    @Override
    public abstract boolean isSpecial();
    
    @Override
    public abstract boolean isStartover();
    
    @Override
    public abstract boolean isStreamable();
    
    @Override
    public abstract boolean isThreeD();
    
    @Override
    public abstract boolean isTv();
    
    @Override
    public abstract boolean isUhd();
    
    @Override
    public abstract boolean isUpNextAdult();
    
    @Override
    public abstract boolean isUpNextNew();
    
    /**
     * Takes the wanted watched state as a boolean rather than having separate mark and unmark
     * methods.
     */
    @Override
    public abstract void markWatched(boolean watched);
    
    @Override
    public abstract double nextAvailableTvOfferDate();
    
    @Override
    public abstract void refresh();
    
    @Override
    public abstract void removeListener(ModelListener3 listener);
    
    /**
     * Each set*Listener method takes one listener of its own type. setModelChangeListener is the
     * exception: it takes a ContentViewModelContext rather than a type named as a listener.
     */
    @Override
    public abstract void setContentViewModelChangeListener(ContentViewModelChangeListener listener);
    
    @Override
    public abstract void setImpulsePpvActionListener(ImpulsePpvActionListener listener);
    
    @Override
    public abstract void setListener(ModelListener3 listener);
    
    @Override
    public abstract void setLiveLogEventData(LiveLogEventData liveLogEventData);
    
    @Override
    public abstract void setModelChangeListener(ContentViewModelContext listener);
    
    @Override
    public abstract void setParentalControlCheckListener(ParentalControlCheckListener listener);
    
    @Override
    public abstract void setProviderSelectedListener(ProviderSelectedListener listener);
    
    @Override
    public abstract void setRefreshVideoProfileListener(RefreshVideoProfileListener listener);
    
    @Override
    public abstract void setScheduleListener(ScheduleFlowListener listener);
    
    @Override
    public abstract void setSideLoadingListener(SideLoadingListener listener);
    
    @Override
    public abstract void setStreamingSetupListener(StreamingEventListener listener);
    
    @Override
    public abstract void setUiActionListener(UiActionListener listener);
    
    @Override
    public abstract void setWatchOnAppActionFlowListener(WatchOnAppActionFlowListener listener);
    
    @Override
    public abstract void setWatchOnTvFlowListener(WatchOnTvFlowListener listener);
    
    @Override
    public abstract boolean shouldDisplayStartStopTime();
    
    @Override
    public abstract boolean shouldObscureAdultContent();
    
    @Override
    public abstract void start();
    
    /**
     * Returns a boolean, while start and stop return nothing.
     */
    @Override
    public abstract boolean startNextEpisodeSearch();
    
    @Override
    public abstract void stop();
    
    /**
     * Takes no arguments and returns nothing, so the model itself is what gets stored.
     */
    @Override
    public abstract void storeInRecentActivities();
    
}
