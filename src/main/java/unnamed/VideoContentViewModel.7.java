package unnamed;
import com.torvatro.core.trio.ButtonType;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelIdentifier;
import com.torvatro.core.trio.ChannelNetworkInfoDirectTuneUiDestinationId;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.EditorialCriticRatingSearch;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Type;

import java.util.GregorianCalendar;

// Trio fields are read the way the generated accessors do it: the read is audited, then the value is fetched.
public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, ContentItemModel3 {
    public IOfferFields mOfferFields;
    public IContentFields mContentFields;
    public ChannelItemModel mChannelItemModel;
    public BroadbandOffersModel mBroadbandOffersModel;
    public Query mMetacriticRatingQuery;
    public Id mStbChannelId;
    public String mChannelServiceId;
    public String mChannelAffiliate;
    public String mChannelSourceType;
    public Date mAvailableEndTime;

    /**
     * Replaces any running rating query with a new one, and only for movies. When mContentFields
     * is null the id can still come from a WatchLiveShow seed; otherwise it is null and the
     * factory decides whether a search can be built.
     */
    public void findMetacriticRating() {
        // At most one query is held: the old one is destroyed, not just dropped.
        if (this.mMetacriticRatingQuery != null) {
            this.mMetacriticRatingQuery.destroy();
            this.mMetacriticRatingQuery = null;
        }
        if (this.mCollectionType == CollectionType.MOVIE) {
            if (this.mContentFields == null || this.mContentFields.hasContentId()) {
                Id contentId;
                if (this.mSeed instanceof WatchLiveShow) {
                    TrioObject watchLiveShow = (WatchLiveShow) this.mSeed;
                    watchLiveShow.mDescriptor.auditGetValue(25, watchLiveShow.mHasCalled.exists(25), watchLiveShow.mFields.exists(25));
                    contentId = (Id) watchLiveShow.mFields.get(25);
                } else {
                    contentId = this.mContentFields != null ? this.mContentFields.get_contentId() : null;
                }

                EditorialCriticRatingSearch searchCriteria = CriticRatingSearchFactory.createEditorialCriticRatingSearch(contentId);
                // With no criteria no query is made, and mMetacriticRatingQuery stays null.
                if (searchCriteria == null) {
                    return;
                }
                this.mMetacriticRatingQuery = this.createMetacriticRatingQueryQuestionAnswer(searchCriteria);
                // Errors go to the same handler as responses, so that handler has to accept both.
                this.mMetacriticRatingQuery.get_responseSignal().add(new Closure(this, "handleMetacriticRatingSearchResponse"));
                this.mMetacriticRatingQuery.get_errorSignal().add(new Closure(this, "handleMetacriticRatingSearchResponse"));
                // Keep handler registration ahead of start().
                this.mMetacriticRatingQuery.start(null, null);
            }
        }
    }

    @Override
    public String getActorsList() {
        return AssetUtils.getActorsListInOrder(this.mCredits);
    }

    /**
     * Milliseconds since the epoch as a double, or 0 when no start time is known.
     */
    @Override
    public double getActualStartTime() {
        Date actualStartTime = this.mActualStartTime;
        if (actualStartTime != null) {
            // The local calendar is created lazily from the UTC one
            if (actualStartTime.calendar == null) {
                actualStartTime.calendar = new GregorianCalendar();
                actualStartTime.calendar.setTimeInMillis(actualStartTime.utcCalendar.getTimeInMillis());
            }
            // Both calendars hold the same instant, so this equals the UTC millis.
            return haxe.lang.Runtime.toDouble(actualStartTime.calendar.getTimeInMillis());
        }
        return 0;
    }

    @Override
    public AppLinkModel getAutoLaunchAppLinkModel() {
        // Auto-launch links are offered only for non-VOD content with a known station.
        if (!this.mIsVod && this.mStationId != null) {
            UiElementSearch search = AppLinkSearchFactory.createAppSearch(this.getBodyId(), this.mStationId, UiDisplayArea.LIVE_TV, ButtonType.ABCD_JUMP_TO_APP_BOUND_AUTO_LAUNCH);

            return new AppLinkModelImpl(search, null);
        }
        return null;
    }

    /**
     * Milliseconds since the epoch as a double, or 0 when no end time is known.
     */
    @Override
    public double getAvailableEndTime() {
        Date availableEndTime = this.mAvailableEndTime;
        if (availableEndTime != null) {
            // The local calendar is created lazily from the UTC one
            if (availableEndTime.calendar == null) {
                availableEndTime.calendar = new GregorianCalendar();
                availableEndTime.calendar.setTimeInMillis(availableEndTime.utcCalendar.getTimeInMillis());
            }
            return haxe.lang.Runtime.toDouble(availableEndTime.calendar.getTimeInMillis());
        }
        return 0;
    }

    /**
     * Without a device the body id is "-", so an app search is still built rather than skipped.
     */
    public Id getBodyId() {
        Device deviceModel = this.getDevice();
        return new Id(haxe.lang.Runtime.toString(deviceModel != null ? deviceModel.getBodyId() : "-"));
    }

    @Override
    public AppLinkModel getBoundAppLinkModel() {
        // Without a station no app link is built.
        if (this.mStationId == null) {
            return null;
        }
        UiElementSearch search = AppLinkSearchFactory.createAppSearch(this.getBodyId(), this.mStationId, UiDisplayArea.LIVE_TV, ButtonType.ABCD_JUMP_TO_APP_BOUND);

        return new AppLinkModelImpl(search, null);
    }

    /**
     * Builds the offers model at most once and returns it unchanged after that. Building needs the
     * feature flag on, a channel that is not direct-tune, and an entitled channel item model.
     */
    @Override
    public ImpulsePpvInfoModelInterface getBroadbandOffersFetcher() {
        if (this.mBroadbandOffersModel == null
            && RuntimeValues.getBool(RuntimeValueEnum.WATCH_FROM_PROVIDER_ENABLED_FOR_LIVE_TV, null, null)
            && !this.isChannelDirectTune()
            && this.getChannelItemModel() != null
            && this.getChannelItemModel().isEntitled()
        ) {
            Id allOfferSearchConfigId = null;
            Date allOfferSearchOfferingDate = null;
            Id allOfferSearchStationId = null;
            Id broadbandOfferContentId;

            ITrioObject seed = this.mSeed;
            // For a WatchLiveShow seed, field 25 supplies both the config id and the content id.
            if (seed instanceof WatchLiveShow) {
                TrioObject wls = (WatchLiveShow) seed;
                wls.mDescriptor.auditGetValue(25, wls.mHasCalled.exists(25), wls.mFields.exists(25));
                allOfferSearchConfigId = (Id) wls.mFields.get(25);
                wls.mDescriptor.auditGetValue(248, wls.mHasCalled.exists(248), wls.mFields.exists(248));
                allOfferSearchOfferingDate = (Date) wls.mFields.get(248);
                wls.mDescriptor.auditGetValue(206, wls.mHasCalled.exists(206), wls.mFields.exists(206));
                allOfferSearchStationId = (Id) wls.mFields.get(206);
                wls.mDescriptor.auditGetValue(25, wls.mHasCalled.exists(25), wls.mFields.exists(25));
                broadbandOfferContentId = (Id) wls.mFields.get(25);
            } else {
                if (seed instanceof Offer) {
                    TrioObject offer = (Offer) seed;
                    Object configIdValue = offer.mFields.get(25);
                    allOfferSearchConfigId = configIdValue == null ? null : (Id) configIdValue;
                    // The date and station are taken only when the config id, the offer's channel,
                    // that channel's field 206 and the offer's field 248 are all present.
                    // Otherwise the config id can be set while the date and station stay null.
                    boolean hasChannelAndDate = false;
                    if (allOfferSearchConfigId != null) {
                        // Setting mHasCalled before a plain get records the field as read without
                        // an audit, as a has-accessor does.
                        offer.mHasCalled.set(133, Boolean.TRUE);
                        if (offer.mFields.get(133) != null) {
                            offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                            TrioObject channel = (Channel) offer.mFields.get(133);
                            channel.mHasCalled.set(206, Boolean.TRUE);
                            if (channel.mFields.get(206) != null) {
                                offer.mHasCalled.set(248, Boolean.TRUE);
                                hasChannelAndDate = offer.mFields.get(248) != null;
                            }
                        }
                    }
                    if (hasChannelAndDate) {
                        offer.mDescriptor.auditGetValue(248, offer.mHasCalled.exists(248), offer.mFields.exists(248));
                        allOfferSearchOfferingDate = (Date) offer.mFields.get(248);
                        offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                        TrioObject channel = (Channel) offer.mFields.get(133);
                        channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
                        allOfferSearchStationId = (Id) channel.mFields.get(206);
                    }
                }

                // Seeds that are not a WatchLiveShow take the content id from mContentFields.
                // Movies without one fall back to their collection id.
                broadbandOfferContentId = this.mContentFields.getContentIdOrDefault(null);
                if (broadbandOfferContentId == null && this.mIsMovie) {
                    broadbandOfferContentId = this.mCollectionFields.getCollectionIdOrDefault(null);
                }
            }

            // With no content id nothing is cached, so the next call tries again.
            if (broadbandOfferContentId != null) {
                this.mBroadbandOffersModel = this.createBroadbandOffersModel(allOfferSearchConfigId, allOfferSearchOfferingDate, allOfferSearchStationId, broadbandOfferContentId, new Closure(this, "onBroadbandOffersFetched"));
            }
        }
        return this.mBroadbandOffersModel;
    }

    @Override
    public String getChannelAffiliate() {
        return this.mChannelAffiliate;
    }

    /**
     * Only a found ChannelItemModel is cached. A null result is recomputed, and logged again, on
     * every call.
     */
    @Override
    public Channel2 getChannelItemModel() {
        if (this.mChannelItemModel != null) {
            return this.mChannelItemModel;
        }
        Device device = this.getDevice();
        if (device == null) {
            return null;
        }
        ChannelModel channelModel = device.getChannelModelInternal();
        if (channelModel == null) {
            // The log tag is the simple class name, e.g. "unnamed.VideoContentViewModel" gives
            // "VideoContentViewModel".
            String className = Type.getClassName(Type.getClass(this));
            String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, logTag, "null channel model");
            return null;
        }

        Channel2 channel2 = null;
        if (this.mSeed instanceof WatchLiveShow) {
            TrioObject wls = (WatchLiveShow) this.mSeed;
            wls.mDescriptor.auditGetValue(206, wls.mHasCalled.exists(206), wls.mFields.exists(206));
            Id stationId = (Id) wls.mFields.get(206);
            channel2 = channelModel.getChannelItemModelByStationId(stationId, null);
            // Channel2 results that are not a ChannelItemModel count as not found.
            if (channel2 instanceof ChannelItemModel) {
                this.mChannelItemModel = (ChannelItemModel) channel2;
            } else {
                this.mChannelItemModel = null;
            }
            if (this.mChannelItemModel == null) {
                String className = Type.getClassName(Type.getClass(this));
                String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                // Ids are logged as "<?>", so only whether they are present shows in the log.
                Logger.feedLogger(LogLevel.INFO, logTag, "No CIM for stationId " + (stationId != null ? "<?>" : "null"));
            }
            return this.mChannelItemModel;
        } else if (this.mOfferFields != null && this.mOfferFields.hasChannel()) {
            Channel channel = this.mOfferFields.get_channel();
            channel.mHasCalled.set(201, Boolean.TRUE);
            if (channel.mFields.get(201) != null) {
                channel.mDescriptor.auditGetValue(201, channel.mHasCalled.exists(201), channel.mFields.exists(201));
                Id stbChannelId = (Id) channel.mFields.get(201);
                channel2 = channelModel.getChannelItemModelByStbChannelIdString(stbChannelId.toString());
            } else {
                // True only for VOD content whose channel carries field 206; other VOD content
                // falls through to the streaming or identifier lookups.
                boolean isVod = false;
                if (this.mIsVod) {
                    channel.mHasCalled.set(206, Boolean.TRUE);
                    isVod = channel.mFields.get(206) != null;
                }
                if (isVod) {
                    String className = Type.getClassName(Type.getClass(this));
                    String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, logTag, "CVM is Vod with channel " + "<?>");
                    channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
                    channel2 = PlayerEventUtil.getChannelByStationId(channelModel, ((Id) channel.mFields.get(206)).toString());
                } else if (VideoPlayerModelImpl.get().isStreamingClient()) {
                    channel.mHasCalled.set(172, Boolean.TRUE);
                    if (channel.mFields.get(172) != null) {
                        String className = Type.getClassName(Type.getClass(this));
                        String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                        channel.mDescriptor.auditGetValue(172, channel.mHasCalled.exists(172), channel.mFields.exists(172));
                        Logger.feedLogger(LogLevel.INFO, logTag, "Channel lookup by ID " + ((Id) channel.mFields.get(172) == null ? "null" : "<?>"));
                        Array<Channel2> allChannels = channelModel.getAllChannelArray();
                        channel.mDescriptor.auditGetValue(172, channel.mHasCalled.exists(172), channel.mFields.exists(172));
                        channel2 = PlayerEventUtil.getChannelById(allChannels, (Id) channel.mFields.get(172));
                    }
                    // This branch also runs when field 172 is absent, so the number lookup covers
                    // both a missing id and a failed id match.
                    if (channel2 == null) {
                        channel.mHasCalled.set(203, Boolean.TRUE);
                        if (channel.mFields.get(203) != null) {
                            channel.mDescriptor.auditGetValue(203, channel.mHasCalled.exists(203), channel.mFields.exists(203));
                            String providerChannelNumber = ((ChannelNumber) channel.mFields.get(203)).toString();
                            // stationId may stay null, and the number lookup is still made with
                            // it.
                            String stationId = null;
                            channel.mHasCalled.set(206, Boolean.TRUE);
                            if (channel.mFields.get(206) != null) {
                                channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
                                stationId = ((Id) channel.mFields.get(206)).toString();
                            }
                            String className = Type.getClassName(Type.getClass(this));
                            String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, logTag,
                            	"Channel lookup by number " + (providerChannelNumber == null ? "null" : "<?>") + "/" + (stationId == null ? "null" : "<?>"));
                            channel2 = PlayerEventUtil.getChannelByNumber(channelModel.getAllChannelArray(), providerChannelNumber, stationId);
                        }
                    }
                } else {
                    ChannelIdentifier channelIdentifier = AssetUtils.channelIdentifierFromChannel(channel);
                    String className = Type.getClassName(Type.getClass(this));
                    String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                    Logger.feedLogger(LogLevel.INFO, logTag,
                    	"Channel lookup by Identifier " + (channelIdentifier == null ? "null" : "<?>"));
                    channel2 = channelModel.getChannelItemModelByChannelIdentifier(channelIdentifier);
                }
            }
            if (channel2 instanceof ChannelItemModel) {
                this.mChannelItemModel = (ChannelItemModel) channel2;
            } else {
                this.mChannelItemModel = null;
            }
            if (this.mChannelItemModel != null) {
                String className = Type.getClassName(Type.getClass(this));
                String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, logTag,
                	"Found CIM: " + (this.mChannelItemModel != null ? "<?>" : "null"));
            }
            return this.mChannelItemModel;
        } else {
            return null;
        }
    }

    /**
     * A URL from the superclass wins. Otherwise only the first entry of the channel's field 175
     * list is used, and only when it is a ChannelNetworkInfoDirectTuneUiDestinationId carrying
     * field 1010.
     */
    @Override
    public String getChannelLogoUrl(int width, int height) {
        String logoUrl = super.getChannelLogoUrl(width, height);

        if (logoUrl != null) {
            return logoUrl;
        }

        // Called only to fill mChannelItemModel, which the next line reads; the returned value is
        // not used.
        this.getChannelItemModel();
        boolean channelIsEmpty = this.mChannelItemModel == null || this.mChannelItemModel.getChannel() == null;
        boolean channelIsLogoEmpty = false;
        if (!channelIsEmpty) {
            TrioObject channel = this.mChannelItemModel.getChannel();
            channel.mDescriptor.auditGetValue(175, channel.mHasCalled.exists(175), channel.mFields.exists(175));
            if ((Array) channel.mFields.get(175) == null) {
                channelIsLogoEmpty = true;
            } else {
                TrioObject sameChannel = this.mChannelItemModel.getChannel();
                sameChannel.mDescriptor.auditGetValue(175, sameChannel.mHasCalled.exists(175), sameChannel.mFields.exists(175));
                channelIsLogoEmpty = ((Array) sameChannel.mFields.get(175)).length == 0;
            }
        }
        // A null list and an empty list are both treated as no logo info.
        boolean shouldUseDirectTuneInfo = channelIsEmpty || channelIsLogoEmpty;

        if (shouldUseDirectTuneInfo) {
            return null;
        }

        TrioObject channel = this.mChannelItemModel.getChannel();
        channel.mDescriptor.auditGetValue(175, channel.mHasCalled.exists(175), channel.mFields.exists(175));
        Object channelLogoUrl = ((Array) channel.mFields.get(175)).__get(0);
        ChannelNetworkInfoDirectTuneUiDestinationId channelNetworkInfo = channelLogoUrl instanceof ChannelNetworkInfoDirectTuneUiDestinationId
            ? (ChannelNetworkInfoDirectTuneUiDestinationId) channelLogoUrl
            : null;
        boolean hasDestinationId = false;
        if (channelNetworkInfo != null) {
            channelNetworkInfo.mHasCalled.set(1010, Boolean.TRUE);
            hasDestinationId = channelNetworkInfo.mFields.get(1010) != null;
        }
        if (hasDestinationId) {
            Device device = this.getDevice();
            if (device == null) {
                // Without a device this returns null, even if mChannelLogoUrl was set by an
                // earlier call.
                return null;
            }
            channelNetworkInfo.mDescriptor.auditGetValue(1010, channelNetworkInfo.mHasCalled.exists(1010), channelNetworkInfo.mFields.exists(1010));
            PartnerInfoModel partnerInfoModel = device.getPartnerInfoModelByUiDestinationId((Id) channelNetworkInfo.mFields.get(1010));
            if (partnerInfoModel != null) {
                this.mChannelLogoUrl = partnerInfoModel.getSourceLogoUrl(width, height, Boolean.TRUE);
            }
        }
        // If no partner model is found, whatever mChannelLogoUrl already held is returned.
        return this.mChannelLogoUrl;
    }

    @Override
    public String getChannelServiceId() {
        return this.mChannelServiceId;
    }

    public String getChannelSourceType() {
        return this.mChannelSourceType;
    }

    @Override
    public String getChannelStationId() {
        return this.mStationId != null ? this.mStationId.toString() : null;
    }

    public String getChannelStbChannelId() {
        return this.mStbChannelId != null ? this.mStbChannelId.toString() : null;
    }

}
