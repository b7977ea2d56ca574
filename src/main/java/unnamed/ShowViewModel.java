/*
 * Declares a show model that extends ContentViewModel and IHxObject. Members marked @Override
 * restate methods from a parent interface. The rest add playback queries: timeline bounds and
 * non-seekable parts, trick-play and pause abilities, audio description and captions, audio
 * tracks, signal and streaming diagnostics, and listener registration for conditional display,
 * pay-per-view prompts and player view events. The interface holds no state; implementers own it
 * and also take in the cached range and player position through the two update methods.
 */
package unnamed;

public interface ShowViewModel extends haxe.lang.IHxObject, unnamed.ContentViewModel {
    /**
     * Timeline bounds are plain doubles; a second pair of bounds comes from the device-local
     * getters further down, so callers choose which range they read.
     */
    public double getTimelineEnd();
    
    public double getTimelineStart();
    
    /**
     * Returned apart from the timeline bounds; nothing here combines the two, so limiting seek
     * positions is left to callers or implementers.
     */
    public double getNonSeekableEndPart();
    
    public double getNonSeekableStartPart();
    
    /**
     * Actual and requested duration are separate getters, so the two values may differ for one
     * show.
     */
    public double getActualShowDuration();
    
    public double getRequestedShowDuration();
    
    public boolean supportVideoPlayerDebugInfo();
    
    public boolean supportsVideoPlayerAudioTracks();
    
    public boolean supportLinearStreaming();
    
    public boolean supportChannelChange();
    
    public boolean supportsContentSwitch();
    
    public boolean supportsAdaptiveBitRate();
    
    public boolean showVideoQuality();
    
    public boolean showDownloadOptions();
    
    @Override public boolean isStreamable();
    
    public boolean isLinear();
    
    /**
     * Seek, rewind, fast-forward and pause are separate queries, so a model may report seekable
     * yet not rewindable, or pausable yet not seekable.
     */
    public boolean isSeekable();
    
    /**
     * True if model supports rewind functionality.
     * 
     */
    public boolean isRewindable();
    
    /**
     * True if model supports fast forward functionality.
     * 
     */
    public boolean isFastForwardable();
    
    public boolean isPausable();
    
    /**
     * True if content has AD audio.  
     * 
     */
    public boolean isADAvailable();
    
    /**
     * True if the content has AD audio and AD audio is turned on.
     * 
     */
    public boolean isADEnabled();
    
    /**
     * True if the content has closed captioning.
     * 
     */
    public boolean isCCAvailable();
    
    /**
     * Logs a live data watch action
     * 
     * @param  action The action to save in the logging
     */
    @Override public void doLogWatchAction(java.lang.String action);
    
    /**
     * Add and remove come as a matching pair for the same listener type; whether adding a listener
     * twice registers it twice is up to the implementer.
     */
    public void addConditionalVideoDisplayListener(unnamed.ConditionalVideoDisplayListener listener);
    
    public void removeConditionalVideoDisplayListener(unnamed.ConditionalVideoDisplayListener listener);
    
    /**
     * Adds a listener that will listen for pay per view prompts
     * 
     * @param  listener listener that will listen for prompts
     */
    public void addPayPerViewVideoPromptListener(unnamed.PayPerViewVideoPromptListener listener);
    
    /**
     * Removes a listener that listens for pay per view prompts
     * 
     * @param  listener listener that will listen for prompts
     */
    public void removePayPerViewVideoPromptListener(unnamed.PayPerViewVideoPromptListener listener);
    
    @Override public java.lang.String getBrandingLogoUrl(int width, int height);
    
    @Override public java.lang.String getUniqueOpaqueId();
    
    @Override public boolean getIsVod();
    
    @Override public unnamed.EntitlementStatus getEntitlementStatusData();
    
    @Override public unnamed.LiveLogEventData getLiveLogEventData();
    
    @Override public void setLiveLogEventData(unnamed.LiveLogEventData value);
    
    @Override public boolean getIsFree();
    
    @Override public double getExpirationDate();
    
    @Override public com.torvatro.uimodels.model.contentmodel.ContentViewModelType getContentViewModelType();
    
    @Override public com.torvatro.uimodels.model.UiThemeType getUiViewType();
    
    @Override public void setUiActionListener(unnamed.UiActionListener listener);
    
    @Override public java.lang.String getChannelNumber();
    
    @Override public java.lang.String getChannelCallSign();
    
    @Override public com.torvatro.uimodels.model.myshows.OnePassViewType getActiveListType();
    
    @Override public java.lang.String getChannelLogoUrl(int width, int height);
    
    @Override public com.torvatro.uimodels.model.parentalcontrol.ParentalControlContentLockState getParentalControlContentLockState();
    
    /**
     * Two independent flags name two different ways of finding audio tracks; a model may answer
     * true to either, both or neither.
     */
    public boolean supportsAudioTracksUsingId3();
    
    public boolean supportsAudioTracksUsingWhatsOnSearch();
    
    @Override public unnamed.RecordingStatusModel getRecordingStatusModel();
    
    /**
     * The signal level and the two streaming diagnostics getters are declared here only and return
     * separate models.
     */
    public com.torvatro.uimodels.stream.SignalStrengthLevelEnum getSignalStrengthLevel();
    
    public unnamed.StreamingDiagnosticsInfoModel getStreamingDiagnosticsInfoModel();
    
    public unnamed.StreamingVideoQualityMetricsProvider getStreamingVideoQualityMetricsModel();
    
    @Override public void setModelChangeListener(unnamed.ContentViewModelContext streamingContext);
    
    @Override public unnamed.SideLoadingContentViewModel getSideLoadingContentViewModel();
    
    @Override public java.lang.String getCCString();
    
    @Override public java.lang.String getBuiltChannelLogoUrl();
    
    @Override public com.torvatro.shared.util.ResolutionType getChannelVideoFormat();
    
    /**
     * Unlike the conditional-display and pay-per-view listeners, this one has a setter and no
     * remove method.
     */
    public void setVideoPlayerViewModelListener(unnamed.VideoPlayerViewModelListener listener);
    
    @Override public java.lang.String getStartoverCatchupSourceLogoUrl(int width, int height);
    
    @Override public java.lang.String getChannelInfoString();
    
    @Override public unnamed.SubscriptionContentViewModel getSubscriptionContentViewModel();
    
    @Override public com.torvatro.shared.common.RecordingAvailability getRecordingAvailability();
    
    @Override public unnamed.ValidateModel getValidateModel();
    
    /**
     * An inbound notification: the caller passes the new video mode and a reported flag instead of
     * the model finding out by itself.
     */
    public void notifyStreamingQualityChange(com.torvatro.uimodels.stream.VideoModeEnum type, boolean reported);
    
    @Override public com.torvatro.shared.util.ProgramType getProgramType();
    
    /**
     * Cached Content functions
     * 
     */
    public void updateCachedContent(double startTime, double endTime);
    
    /**
     * Per its parameter name the position is in milliseconds; together with updateCachedContent
     * these are the only methods here that push playback position data into the model.
     */
    public void updateCurrentPlayerTime(double currentTimeMs);
    
    /**
     * Device-local bounds are a separate pair from getTimelineStart and getTimelineEnd.
     */
    public double getDeviceLocalTimelineStart();
    
    public double getDeviceLocalTimelineEnd();
    
    @Override public unnamed.GuestStarListModel getGuestStarListModel();
    
    @Override public boolean isStartover();
    
    @Override public boolean isCatchup();
    
    @Override public java.lang.String getStartoverCatchupAppShortName();
    
    @Override public unnamed.ItemListModel getTrickPlayRestrictionData();
    
    @Override public boolean hasExclusivePlayPartner();
    
    @Override public boolean hasDisplayStartTime();
    
    @Override public boolean hasDisplayEndTime();
    
    @Override public double getDisplayStartTime();
    
    @Override public double getDisplayEndTime();
    
    @Override public boolean shouldDisplayStartStopTime();
    
    @Override public unnamed.StatusMessageModel getStatusMessageModel();
    
    @Override public java.lang.String getCreditString();
    
    @Override public com.torvatro.shared.common.AllRatings getRating();
    
    @Override public com.torvatro.uimodels.model.contentmodel.ContentViewType getContentViewType();
    
    @Override public boolean shouldObscureAdultContent();
    
    @Override public java.lang.String getFormattedPriceValue();
    
    @Override public boolean isManualRecording();
    
    @Override public int getOfferPrice();
    
    @Override public void setRefreshVideoProfileListener(unnamed.RefreshVideoProfileListener listener);
    
    @Override public java.lang.String getSubTitle();
    
    @Override public int getPercentWatched();
    
    @Override public double getFirstAiredDate();
    
    @Override public boolean hasFirstAiredDate();
    
    @Override public boolean isDownloadable();
    
    @Override public boolean isAdSkip();
    
    @Override public boolean isSameRecording(unnamed.ContentViewModel contentViewModel);
    
    @Override public unnamed.SearchRange getWalledGardenExploreModel();
    
    @Override public unnamed.SearchRange getExploreModel();
    
    public unnamed.AudioTrackListModel getAudioTrackListModel();
    
    public unnamed.VideoPlayerAudioTrackModel getVideoPlayerAudioTrackModel();
    
    @Override public boolean hasTvOffer();
    
    @Override public double nextAvailableTvOfferDate();
    
    @Override public boolean hasLiveTvOffer();
    
    @Override public boolean hasBlackoutPeriodStart();
    
    @Override public boolean hasBlackoutPeriodEnd();
    
    @Override public double getBlackoutPeriodStart();
    
    @Override public double getBlackoutPeriodEnd();
    
    @Override public java.lang.String getContentSupplierNetworkName();
    
    @Override public unnamed.TitleModel getTitle();
    
    @Override public double getTimeUntilExpiration();
    
    @Override public boolean hasExpirationDate();
    
    @Override public boolean isFirstAiringInFuture();
    
    @Override public unnamed.GetFromModel getGetFromModel(unnamed.ModelHost modelHost);
    
    @Override public java.lang.String getFallbackImageUrl(int width, int height);
    
    @Override public int getMovieYear();
    
    @Override public com.torvatro.core.util.StatusIndicator getRecordingStatus();
    
    @Override public java.lang.String getImageUrl(int width, int height, com.torvatro.shared.util.ImageUrlType imageUrlType);
    
    @Override public boolean hasSignLanguage();
    
    @Override public boolean hasAudioDescription();
    
    @Override public boolean isChannelBlocked();
    
    @Override public boolean isChannelSubscribed();
    
    @Override public boolean isLiveChannelAppInstalled();
    
    @Override public boolean isCloudRecordingEntitledForChannel();
    
    @Override public boolean isCloudRecordingEntitledForShow();
    
    @Override public boolean hasOnePassConflicts();
    
    @Override public unnamed.OnePassEditModel createCollectionRecordingsListModel(unnamed.RecordingsFilterModel collection);
    
    @Override public unnamed.UpcomingListModel createCollectionUpcomingListModel();
    
    @Override public unnamed.UpcomingListModel createContentUpcomingListModel();
    
    @Override public unnamed.OnePassEditModel createOnePassSeasonListModel(unnamed.RecordingsFilterModel collection, boolean isHourChange);
    
    @Override public unnamed.SportsPassModel createSportsPassModel();
    
    @Override public unnamed.UpcomingListModel createUpcomingConflictsListModel();
    
    @Override public unnamed.ShowListModel createAvailableListModel();
    
    @Override public unnamed.LinearViewableContentListModel createLinearViewableContentListModel();
    
    @Override public unnamed.UpcomingListModel createLiveListModel();
    
    @Override public unnamed.IfYouLikeThisListModel createIfYouLikeThisModel();
    
    @Override public unnamed.CastAndCrewListModel createCastAndCrewListModel();
    
    @Override public unnamed.ContentViewModel createContentViewModelForNextEpisode(com.torvatro.shared.common.ContentDetailLevel contentDetailLevel);
    
    @Override public unnamed.ContentViewModel createProgramContentViewModel();
    
    @Override public unnamed.ContentViewModel createCollectionContentViewModel(com.torvatro.shared.common.ContentDetailLevel contentDetailLevel);
    
    @Override public unnamed.WishlistPreviewModel createWishlistPreviewModel();
    
    @Override public unnamed.RecordingOptionPreviewModel createRecordingOptionPreviewModel();
    
    @Override public unnamed.SubscriptionPreviewModel createSubscriptionPreviewModel();
    
    /**
     * Lifecycle calls restated from the parent interface; this interface itself imposes no order
     * between start, stop and destroy.
     */
    @Override public void start();
    
    @Override public void stop();
    
    @Override public boolean isSpecial();
    
    @Override public boolean isAdult();
    
    @Override public boolean isSeries();
    
    @Override public boolean isSeriesEpisode();
    
    @Override public boolean isNew();
    
    @Override public boolean isAutoRecord();
    
    @Override public boolean hasInProgressRecording();
    
    @Override public boolean hasRecording();
    
    @Override public boolean hasScheduledRecording();
    
    /**
     * Three ways to register a ModelListener3: add and remove for several listeners, and
     * setListener as a separate entry point.
     */
    @Override public void addListener(unnamed.ModelListener3 listener);
    
    @Override public void removeListener(unnamed.ModelListener3 listener);
    
    @Override public void setListener(unnamed.ModelListener3 listener);
    
    @Override public void setParentalControlCheckListener(unnamed.ParentalControlCheckListener listener);
    
    @Override public void destroy();
    
    @Override public void refresh();
    
    @Override public void setWatchOnTvFlowListener(unnamed.WatchOnTvFlowListener watchOnTvListener);
    
    @Override public void setScheduleListener(unnamed.ScheduleFlowListener listener);
    
    @Override public void setImpulsePpvActionListener(unnamed.ImpulsePpvActionListener listener);
    
    @Override public void setStreamingSetupListener(unnamed.StreamingEventListener listener);
    
    @Override public void setProviderSelectedListener(unnamed.ProviderSelectedListener listener);
    
    @Override public void setContentViewModelChangeListener(unnamed.ContentViewModelChangeListener listener);
    
    @Override public void setWatchOnAppActionFlowListener(unnamed.WatchOnAppActionFlowListener listener);
    
    @Override public void setSideLoadingListener(unnamed.SideLoadingListener listener);
    
    @Override public boolean isPpv();
    
    /**
     * Actions
     * 
     */
    @Override public unnamed.ActionList getActionListModel();
    
    @Override public unnamed.ProviderInfoModel getProviderInfoModel();
    
    @Override public unnamed.PartnerInfoModel2 getPartnerInfoModel();
    
    @Override public unnamed.ContentImageModel getContentImageModel(int width, int height);
    
    @Override public unnamed.ContentImageModel getSeriesImageInfo(int width, int height);
    
    @Override public boolean isPpvSupported(com.torvatro.uimodels.model.payperview.PpvType type);
    
    @Override public java.lang.String getTivoStreamAuthorisationPermissions();
    
    @Override public unnamed.ItemModelList getSourceIconModel();
    
    @Override public double getStarRating();
    
    @Override public unnamed.CriticRatingsModel getCriticRatings();
    
    @Override public int getEpisodeNumber();
    
    @Override public int getSeasonNumber();
    
    @Override public unnamed.Duration getDuration();
    
    @Override public int getFinaleYear();
    
    @Override public int getPremierYear();
    
    @Override public int getCreditCount();
    
    @Override public unnamed.Credit getCreditAt(int index);
    
    @Override public boolean getIsModelStale();
    
    @Override public java.lang.String getDescription();
    
    @Override public java.lang.String getCategoryLabel();
    
    @Override public java.lang.String getInternalRating();
    
    @Override public java.lang.String getBuiltImageUrl();
    
    @Override public boolean isMovie();
    
    @Override public boolean isTv();
    
    @Override public boolean isHd();
    
    @Override public java.lang.String getContentSupplierImageUrl(int width, int height);
    
    @Override public java.lang.String getCollectionTitleForRecording();
    
    @Override public boolean getIsSubscribed();
    
    @Override public boolean getIsRented();
    
    @Override public boolean canBePlayedOnDevice();
    
    @Override public boolean displaySourceLogo();
    
    @Override public java.lang.String getRecentlyPlayedSourceName();
    
    @Override public com.torvatro.shared.util.ResolutionType getResolutionType();
    
    @Override public unnamed.ShowingAttributeModel getShowingAttributeModel();
    
    @Override public boolean hasBoundApp();
    
    @Override public boolean isReady();
    
}
