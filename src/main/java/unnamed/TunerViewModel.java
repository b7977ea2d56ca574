/*
 * Declares the contract for a content view model tied to a tuner, combining the Haxe runtime
 * object interface IHxObject with ContentItemModel2. Nearly all members re-declare inherited
 * methods for content, channel, recording, pay-per-view, image and listener access; a few members
 * are new at this level: a tuner id, four remote-owner getters and a tuner-panel selection logging
 * call. The interface holds no state and has no default methods, so all behavior, shared state and
 * call order come from the implementing class.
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

public interface TunerViewModel extends IHxObject, ContentItemModel2 {
    /**
     * addListener, removeListener and setListener all take the same ModelListener3 type; whether
     * they share one listener slot or separate ones is decided by the implementation.
     */
    @Override
    public void addListener(ModelListener3 listener);

    @Override
    public boolean canBePlayedOnDevice();

    @Override
    public boolean canSkipClips();

    @Override
    public ShowListModel createAvailableListModel();

    @Override
    public CastAndCrewListModel createCastAndCrewListModel();

    /**
     * The creation methods return a new model for each call as far as the signature shows; the
     * implementation decides how detailLevel shapes the returned ContentViewModel and who destroys
     * it.
     */
    @Override
    public ContentViewModel createCollectionContentViewModel(ContentDetailLevel detailLevel);

    @Override
    public OnePassEditModel createCollectionRecordingsListModel(RecordingsFilterModel target);

    @Override
    public UpcomingListModel createCollectionUpcomingListModel();

    @Override
    public UpcomingListModel createContentUpcomingListModel();

    @Override
    public ContentViewModel createContentViewModelForNextEpisode(ContentDetailLevel detailLevel);

    @Override
    public IfYouLikeThisListModel createIfYouLikeThisModel();

    @Override
    public LinearViewableContentListModel createLinearViewableContentListModel();

    @Override
    public UpcomingListModel createLiveListModel();

    @Override
    public OnePassEditModel createOnePassSeasonListModel(RecordingsFilterModel target, boolean flag);

    @Override
    public ContentViewModel createProgramContentViewModel();

    @Override
    public RecordingOptionPreviewModel createRecordingOptionPreviewModel();

    @Override
    public ScreenArgumentModel createScreenArgumentModel(boolean flag);

    @Override
    public SportsPassModel createSportsPassModel();

    @Override
    public SubscriptionPreviewModel createSubscriptionPreviewModel();

    @Override
    public UpcomingListModel createUpcomingConflictsListModel();

    @Override
    public WishlistPreviewModel createWishlistPreviewModel();

    @Override
    public void destroy();

    @Override
    public boolean displaySourceLogo();

    @Override
    public void doLogWatchAction(String action);

    @Override
    public ActionList getActionListModel();

    @Override
    public OnePassViewType getActiveListType();

    @Override
    public String getActorsList();

    /**
     * Times and dates in this interface are primitive doubles, so they can never be null. Several
     * have a boolean counterpart with the same name stem further down, for example
     * getActualStartTime and hasActualStartTime, or getBlackoutPeriodStart and
     * hasBlackoutPeriodStart.
     */
    @Override
    public double getActualStartTime();

    @Override
    public AppLinkModel getAutoLaunchAppLinkModel();

    @Override
    public double getAvailableEndTime();

    @Override
    public double getBlackoutPeriodEnd();

    @Override
    public double getBlackoutPeriodStart();

    @Override
    public AppLinkModel getBoundAppLinkModel();

    /**
     * Image and logo URL getters such as this one take the requested width and height in ints, and
     * getImageUrl additionally takes an ImageUrlType. How out-of-range sizes are handled is left
     * to the implementation.
     */
    @Override
    public String getBrandingLogoUrl(int width, int height);

    @Override
    public ImpulsePpvInfoModelInterface getBroadbandOffersFetcher();

    @Override
    public String getBuiltChannelLogoUrl();

    @Override
    public String getBuiltImageUrl();

    @Override
    public String getCCString();

    @Override
    public String getCategoryLabel();

    @Override
    public String getChannelAffiliate();

    @Override
    public String getChannelCallSign();

    @Override
    public String getChannelInfoString();

    @Override
    public Channel2 getChannelItemModel();

    @Override
    public String getChannelLogoUrl(int width, int height);

    @Override
    public String getChannelNumber();

    @Override
    public String getChannelServiceId();

    @Override
    public String getChannelStationId();

    @Override
    public ResolutionType getChannelVideoFormat();

    @Override
    public ImpulsePpvInfoModelInterface getCloudRecordingInfoFetcher();

    @Override
    public String getCollectionTitleForRecording();

    @Override
    public ContentImageModel getContentImageModel(int width, int height);

    @Override
    public String getContentSupplierImageUrl(int width, int height);

    @Override
    public String getContentSupplierNetworkName();

    @Override
    public ContentViewModelType getContentViewModelType();

    @Override
    public ContentViewType getContentViewType();

    /**
     * getCreditAt takes an index paired with getCreditCount; valid indexes are those below the
     * count, and the result for other values depends on the implementation.
     */
    @Override
    public Credit getCreditAt(int index);

    @Override
    public int getCreditCount();

    @Override
    public String getCreditString();

    @Override
    public CriticRatingsModel getCriticRatings();

    @Override
    public String getDescription();

    @Override
    public double getDisplayEndTime();

    @Override
    public double getDisplayStartTime();

    @Override
    public Duration getDuration();

    @Override
    public EntitlementStatus getEntitlementStatusData();

    @Override
    public int getEpisodeNumber();

    @Override
    public double getExpirationDate();

    @Override
    public SearchRange getExploreModel();

    @Override
    public String getFallbackImageUrl(int width, int height);

    @Override
    public int getFinaleYear();

    @Override
    public double getFirstAiredDate();

    @Override
    public String getFormattedPriceValue();

    /**
     * Unlike the other getters, this one needs a ModelHost argument to build its GetFromModelApi
     * result.
     */
    @Override
    public GetFromModelApi getGetFromModel(ModelHost host);

    @Override
    public GuestStarListModel getGuestStarListModel();

    @Override
    public String getImageUrl(int width, int height, ImageUrlType type);

    @Override
    public ImpulsePpvInfoModelInterface getImpulsePpvInfoFetcher();

    @Override
    public String getInternalRating();

    @Override
    public boolean getIsFree();

    @Override
    public boolean getIsModelStale();

    @Override
    public boolean getIsRented();

    @Override
    public boolean getIsSubscribed();

    @Override
    public boolean getIsVod();

    @Override
    public LiveLogEventData getLiveLogEventData();

    @Override
    public ImpulsePpvInfoModelInterface getLocatorFetcher();

    @Override
    public int getMovieYear();

    @Override
    public ScreenArgumentModel getNextEpisodeScreenArgumentModel();

    @Override
    public int getOfferPrice();

    @Override
    public AppLinkModel getOverlayAdLinkModel();

    @Override
    public ParentalControlContentLockState getParentalControlContentLockState();

    @Override
    public PartnerInfoModel2 getPartnerInfoModel();

    @Override
    public String getPartnerSourceLogoUrl(int width, int height);

    @Override
    public String getPartnerStationId();

    @Override
    public AppLinkModel getPauseAdLinkModel(int index);

    @Override
    public int getPercentWatched();

    @Override
    public AppLinkModel getPersistentIconLinkModel();

    @Override
    public PlayNextModelApi getPlayNextModel();

    @Override
    public PpvConsumptionStatus getPpvConsumptionStatus();

    @Override
    public int getPremierYear();

    @Override
    public double getProgramStartTime();

    @Override
    public ProgramType getProgramType();

    @Override
    public ProviderInfoModel getProviderInfoModel();

    @Override
    public Duration getPurchaseWindowDuration();

    @Override
    public double getPurchaseWindowStart();

    @Override
    public AllRatings getRating();

    @Override
    public String getRecentlyPlayedSourceName();

    @Override
    public RecordingAvailability getRecordingAvailability();

    @Override
    public StatusIndicator getRecordingStatus();

    @Override
    public RecordingStatusModel getRecordingStatusModel();

    public String getRemoteOwnerFriendlyName();

    public String getRemoteOwnerImageUrl();

    public String getRemoteOwnerName();

    public String getRemoteOwnerProductName();

    @Override
    public double getRentalExpirationTime();

    @Override
    public ResolutionType getResolutionType();

    @Override
    public double getScheduledEndTime();

    @Override
    public double getScheduledStartTime();

    @Override
    public int getScreenFormatIndex();

    @Override
    public int getSeasonNumber();

    @Override
    public ImpulsePpvInfoModelInterface getSeasonPassInfoFetcher();

    @Override
    public ContentImageModel getSeriesImageInfo(int width, int height);

    @Override
    public ShowingAttributeModel getShowingAttributeModel();

    @Override
    public SideLoadingContentViewModel getSideLoadingContentViewModel();

    @Override
    public ItemModelList getSourceIconModel();

    @Override
    public double getStarRating();

    @Override
    public String getStartoverCatchupAppShortName();

    @Override
    public String getStartoverCatchupSourceLogoUrl(int width, int height);

    @Override
    public StatusMessageModel getStatusMessageModel();

    @Override
    public String getSubTitle();

    @Override
    public SubscriptionContentViewModel getSubscriptionContentViewModel();

    @Override
    public double getTimeUntilExpiration();

    @Override
    public TitleModel getTitle();

    @Override
    public String getTivoStreamAuthorisationPermissions();

    @Override
    public String getTmsId();

    @Override
    public ItemListModel getTrickPlayRestrictionData();

    /**
     * The tuner id is a primitive int, so a missing tuner cannot be reported as null; any sentinel
     * value is the implementation's choice.
     */
    public int getTunerId();

    @Override
    public UiThemeType getUiViewType();

    @Override
    public String getUniqueOpaqueId();

    @Override
    public ImpulsePpvInfoModelInterface getUpNextInfoFetcher();

    @Override
    public TitleModel getUpNextTitle();

    @Override
    public ValidateModel getValidateModel();

    @Override
    public String getVodAssetId();

    @Override
    public double getVodBlackoutEndTime();

    @Override
    public String getVodOfferId();

    @Override
    public String getVodProviderId();

    @Override
    public SearchRange getWalledGardenExploreModel();

    @Override
    public boolean hasActualStartTime();

    @Override
    public boolean hasAudioDescription();

    @Override
    public boolean hasBlackoutPeriodEnd();

    @Override
    public boolean hasBlackoutPeriodStart();

    @Override
    public boolean hasBookmarkPosition();

    @Override
    public boolean hasBoundApp();

    @Override
    public boolean hasClosedCaptions();

    @Override
    public boolean hasDisplayEndTime();

    @Override
    public boolean hasDisplayStartTime();

    @Override
    public boolean hasExclusivePlayPartner();

    @Override
    public boolean hasExpirationDate();

    @Override
    public boolean hasFirstAiredDate();

    @Override
    public boolean hasInProgressRecording();

    @Override
    public boolean hasLiveTvOffer();

    @Override
    public boolean hasOnePassConflicts();

    @Override
    public boolean hasProgramStartTime();

    @Override
    public boolean hasPurchaseWindowStart();

    @Override
    public boolean hasRecording();

    @Override
    public boolean hasScheduledEndTime();

    @Override
    public boolean hasScheduledRecording();

    @Override
    public boolean hasScheduledStartTime();

    @Override
    public boolean hasSignLanguage();

    @Override
    public boolean hasTvOffer();

    @Override
    public boolean isAdSkip();

    @Override
    public boolean isAdult();

    @Override
    public boolean isAutoRecord();

    @Override
    public boolean isCatchup();

    @Override
    public boolean isChannelAdult();

    @Override
    public boolean isChannelBlocked();

    @Override
    public boolean isChannelDigital();

    @Override
    public boolean isChannelDirectTune();

    @Override
    public boolean isChannelEntitled();

    @Override
    public boolean isChannelFavorite();

    @Override
    public boolean isChannelHd();

    @Override
    public boolean isChannelPreWatershed();

    @Override
    public boolean isChannelRadio();

    @Override
    public boolean isChannelReceived();

    @Override
    public boolean isChannelSubscribed();

    @Override
    public boolean isChannelUhd();

    @Override
    public boolean isCloudRecordingEntitledForChannel();

    @Override
    public boolean isCloudRecordingEntitledForShow();

    @Override
    public boolean isDownloadable();

    @Override
    public boolean isFirstAiringInFuture();

    @Override
    public boolean isHd();

    @Override
    public boolean isIpVod();

    @Override
    public boolean isLiveChannelAppInstalled();

    @Override
    public boolean isManualRecording();

    @Override
    public boolean isMovie();

    @Override
    public boolean isNetworkBased();

    @Override
    public boolean isNew();

    @Override
    public boolean isPpv();

    @Override
    public boolean isPpvSupported(PpvType type);

    @Override
    public boolean isReady();

    @Override
    public boolean isRecording();

    @Override
    public boolean isRecordingInProgress();

    @Override
    public boolean isRepeat();

    /**
     * These comparisons take another ContentViewModel, so a TunerViewModel can be compared with
     * any content model, not only another tuner model.
     */
    @Override
    public boolean isSamePpvOffer(ContentViewModel other);

    @Override
    public boolean isSameRecording(ContentViewModel other);

    @Override
    public boolean isSeries();

    @Override
    public boolean isSeriesEpisode();

    @Override
    public boolean isSpecial();

    @Override
    public boolean isStartover();

    @Override
    public boolean isStreamable();

    @Override
    public boolean isThreeD();

    @Override
    public boolean isTv();

    @Override
    public boolean isUhd();

    @Override
    public boolean isUpNextAdult();

    @Override
    public boolean isUpNextNew();

    /**
     * Takes no arguments and returns nothing, so anything it logs must come from the implementing
     * model's own state. It is declared only on this interface.
     */
    public void logTunerPanelItemSelected();

    @Override
    public void markWatched(boolean watched);

    @Override
    public double nextAvailableTvOfferDate();

    @Override
    public void refresh();

    @Override
    public void removeListener(ModelListener3 listener);

    /**
     * Each setter installs one listener of a distinct interface type; passing a different listener
     * of the same type replaces or adds according to the implementation, which the signature alone
     * does not fix.
     */
    @Override
    public void setContentViewModelChangeListener(ContentViewModelChangeListener listener);

    @Override
    public void setImpulsePpvActionListener(ImpulsePpvActionListener listener);

    @Override
    public void setListener(ModelListener3 listener);

    @Override
    public void setLiveLogEventData(LiveLogEventData data);

    @Override
    public void setModelChangeListener(ContentViewModelContext listener);

    @Override
    public void setParentalControlCheckListener(ParentalControlCheckListener listener);

    @Override
    public void setProviderSelectedListener(ProviderSelectedListener listener);

    @Override
    public void setRefreshVideoProfileListener(RefreshVideoProfileListener listener);

    @Override
    public void setScheduleListener(ScheduleFlowListener listener);

    @Override
    public void setSideLoadingListener(SideLoadingListener listener);

    @Override
    public void setStreamingSetupListener(StreamingEventListener listener);

    @Override
    public void setUiActionListener(UiActionListener listener);

    @Override
    public void setWatchOnAppActionFlowListener(WatchOnAppActionFlowListener listener);

    @Override
    public void setWatchOnTvFlowListener(WatchOnTvFlowListener listener);

    @Override
    public boolean shouldDisplayStartStopTime();

    @Override
    public boolean shouldObscureAdultContent();

    /**
     * start, stop, destroy and refresh are declared without arguments or results, so their
     * ordering rules and effects on listeners live entirely in the implementing class.
     */
    @Override
    public void start();

    @Override
    public boolean startNextEpisodeSearch();

    @Override
    public void stop();

    @Override
    public void storeInRecentActivities();

}
