package unnamed;

import com.torvatro.core.ds.DatesPrecision;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CriticRatingList;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Mix;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.TimeRange;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import haxe.lang.Closure;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

/**
 * View model for one video item (live, recorded or VOD). Several fetchers and data objects are
 * built on first request and then cached in fields.
 */
public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, ContentItemModel3 {

    public ValidateModel mValidateModel;

    public Query mRecordingQuery;

    public Id mRecordingId;
    public Date mAvailableEndTime;
    public Date mPurchaseWindowStart;

    public boolean mIsIpVod;

    public boolean mIsInPast;

    public Query mMetacriticRatingQuery;
    public Query mExcitementRatingQuery;

    public boolean mHasCc;
    public boolean mIsRecordingInProgress;
    public boolean mIsNetworkBased;
    public boolean mIsRepeat;

    public String mVodProviderId;
    public String mVodAssetId;

    public boolean mCanSkipClips;

    public TitleModel mUpNextTitle;

    public UpNextOfferModel mUpNextOfferModel;
    public SeasonPassInfoModel mSeasonPassInfoModel;
    public ITrioObject mUpNextObject;
    public IOfferFields mOfferFields;

    public IContentFields mContentFields;
    public Query mIpPpvInfoGetQuery;

    public boolean mIsChannelAdult;
    public boolean mIsChannelDigital;
    public boolean mIsChannelDirectTune;
    public boolean mIsChannelEntitled;
    public boolean mIsChannelFavorite;
    public boolean mIsChannelHd;
    public boolean mIsChannelPreWatershed;
    public boolean mIsChannelRadio;
    public boolean mIsChannelReceived;
    public boolean mIsChannelUhd;

    public ChannelItemModel mChannelItemModel;
    public String mTmsId;
    public String mPartnerStationId;
    public String mChannelAffiliate;
    public String mVodContentSupplierPartnerId;
    public Array<TimeRange> mBlackoutPeriods;
    public PlayNextModel mPlayNextModel;
    public WatchTv4ArmData mWatchTv4ArmData;

    @Override
    public ImpulsePpvInfoModelInterface getSeasonPassInfoFetcher() {
        // The season pass model is built at most once. If no collection id can be found, nothing
        // is cached, so a later call tries again.
        if (this.mSeasonPassInfoModel == null && this.canScheduleOnePass(this.mCollectionType)) {
            Array seedTeamIds = null;

            Id collectionId;
            // A live show carries its collection id in its own fields. For any other seed, the
            // content id is the fallback when the collection has no id.
            if (this.mSeed instanceof WatchLiveShow) {
                TrioObject show = (WatchLiveShow) this.mSeed;
                show.mDescriptor.auditGetValue(238, show.mHasCalled.exists(238), show.mFields.exists(238));
                collectionId = (Id) show.mFields.get(238);
            } else {

                Id contentId = this.mContentFields.getContentIdOrDefault(null);
                collectionId = this.mCollectionFields.getCollectionIdOrDefault(contentId);
            }

            if (collectionId == null) {
                return null;
            }

            Device device = this.getDevice();
            // Team ids are looked up only when the device reports sports pass as enabled.
            // Otherwise null is passed.
            if (device != null && device.isSportsPassEnabled()) {
                seedTeamIds = SportsTeamInfoHelper.getSportsEventInfoTeamIds(this.mSeed);
            }

            this.mSeasonPassInfoModel = this.createSeasonPassInfoModel(collectionId,
                                                                       seedTeamIds,
                                                                       new Closure(this, "onSeasonPassInfoFetched"));
        }

        return this.mSeasonPassInfoModel;
    }

    public Channel getSessionChannel() {
        ChannelItemModel sessionItemModel = ClientPlatform.get().getSessionChannelInternal();
        return sessionItemModel != null ? sessionItemModel.getChannel() : null;
    }

    public Offer getSocuOffer() {
        return this.mSocuOffers != null && this.mSocuOffers.length != 0 ? (Offer) this.mSocuOffers.__get(0) : null;
    }

    @Override
    public String getTmsId() {
        return this.mTmsId;
    }

    public Channel getTrioChannel() {
        this.getChannelItemModel();
        return this.mChannelItemModel != null ? this.mChannelItemModel.getChannel() : null;
    }

    public ITrioObject getTrioObject() {
        return this.mSeed;
    }

    public ITrioObject getUpNextData() {
        return this.mUpNextObject;
    }

    @Override
    public ImpulsePpvInfoModelInterface getUpNextInfoFetcher() {
        // Streaming clients never build an offer model. They get a fetcher only when an up-next
        // title is already known.
        if (ClientPlatform.get().isStreamingClient()) {
            return this.mUpNextTitle != null ? new UpNextInfoFetcher() : null;
        } else {
            // VOD items never get an up-next offer model. Once a model is built, it is cached and
            // returned on every later call.
            if (this.mUpNextOfferModel == null && !this.mIsVod) {
                Channel channel = null;
                Date startTime = null;
                // Channel and start time must come from the offer fields, unless the seed is a
                // live show, which supplies its own.
                if (this.mOfferFields == null || !this.mOfferFields.hasChannel() || !this.mOfferFields.hasStartTime()) {
                    if (!(this.mSeed instanceof WatchLiveShow)) {
                        return null;
                    }
                }

                // A known up-next title skips the offer query. A new fetcher is created on each
                // call and is not cached.
                if (this.mUpNextTitle != null) {
                    return new UpNextInfoFetcher();
                } else {
                    if (this.mSeed instanceof WatchLiveShow) {
                        TrioObject liveShow = (WatchLiveShow) this.mSeed;
                        // For a live show the channel comes from this model, not from the offer
                        // fields.
                        channel = this.mChannel;
                        liveShow.mDescriptor.auditGetValue(248, liveShow.mHasCalled.exists(248), liveShow.mFields.exists(248));
                        startTime = (Date) liveShow.mFields.get(248);
                    } else {
                        channel = this.mOfferFields.get_channel();
                        startTime = this.mOfferFields.get_startTime();
                    }

                    this.mUpNextOfferModel = this.createUpNextOfferModel(channel, startTime,
                                                                         new Closure(this, "onUpNextInfoFetched"));
                }
            }

            return this.mUpNextOfferModel;
        }
    }

    @Override
    public ITitleModel getUpNextTitle() {
        return this.mUpNextTitle;
    }

    @Override
    public ValidateModel getValidateModel() {
        // Falls back to the superclass model when none was set here.
        return this.mValidateModel != null ? this.mValidateModel : super.getValidateModel();
    }

    public VideoPlaybackModel getVideoPlaybackModel() {
        return ChannelNavigationHolder.getVideoPlaybackModel();
    }

    @Override
    public String getVodAssetId() {
        return this.mVodAssetId;
    }

    @Override
    public double getVodBlackoutEndTime() {
        // Returns the end time, in milliseconds, of the first blackout period that contains now.
        // Returns 0 when none does. Periods are half-open: for 1000–2000, now = 2000 is outside.
        if (this.mBlackoutPeriods != null && this.mBlackoutPeriods.length > 0) {
            Date currentTime = TimeUtil.getNowTime();
            // The local calendar is filled lazily from the UTC one before millis are read. The
            // same step repeats for every Date below.
            if (currentTime.calendar == null) {
                (currentTime.calendar = new GregorianCalendar()).setTimeInMillis(currentTime.utcCalendar.getTimeInMillis());
            }
            double now = haxe.lang.Runtime.toDouble(currentTime.calendar.getTimeInMillis());
            Array<TimeRange> periods = this.mBlackoutPeriods;

            int i = 0;
            // Periods are checked in list order and the first match wins. Overlapping periods are
            // not merged.
            while (i < periods.length) {
                TrioObject timeRange = (TimeRange) periods.__get(i);
                ++i;
                timeRange.mDescriptor.auditGetValue(679, timeRange.mHasCalled.exists(679), timeRange.mFields.exists(679));
                Date startDate = (Date) timeRange.mFields.get(679);
                if (startDate.calendar == null) {
                    (startDate.calendar = new GregorianCalendar()).setTimeInMillis(startDate.utcCalendar.getTimeInMillis());
                }
                double start = haxe.lang.Runtime.toDouble(startDate.calendar.getTimeInMillis());
                timeRange.mDescriptor.auditGetValue(2341, timeRange.mHasCalled.exists(2341), timeRange.mFields.exists(2341));
                Date endDate = (Date) timeRange.mFields.get(2341);
                if (endDate.calendar == null) {
                    (endDate.calendar = new GregorianCalendar()).setTimeInMillis(endDate.utcCalendar.getTimeInMillis());
                }
                double end = haxe.lang.Runtime.toDouble(endDate.calendar.getTimeInMillis());
                if (now >= start && now < end) {
                    return end;
                }
            }
        }

        return 0.0D;
    }

    public String getVodContentSupplierPartnerId() {
        return this.mVodContentSupplierPartnerId;
    }

    public String getVodLocality() {
        // Returns an empty string, never null, when the seed is not a Mix or the field is absent.
        String locality = "";
        if (this.mSeed instanceof Mix) {
            Object value = ((Mix) this.mSeed).mFields.get(35);
            if (value != null) {
                locality = haxe.lang.Runtime.toString(value);
            }
        }
        return locality;
    }

    @Override
    public String getVodOfferId() {
        // Non-VOD items return null. For VOD items, mSeedOfferId must be set.
        return this.mIsVod ? this.mSeedOfferId.toString() : null;
    }

    @Override
    public String getVodProviderId() {
        return this.mVodProviderId;
    }

    public WatchTv4ArmData getWatchTv4ArmData() {
        // Built once and cached. Later changes to the source fields are not reflected.
        if (this.mWatchTv4ArmData != null) {
            return this.mWatchTv4ArmData;
        } else {
            this.mWatchTv4ArmData = new WatchTv4ArmData();
            this.mWatchTv4ArmData.callsign = this.mChannelCallSign;
            this.mWatchTv4ArmData.channel = this.mChannelNumber;
            this.mWatchTv4ArmData.tmsId = this.mTmsId;
            // Milliseconds to seconds, e.g. 1500000 → 1500.0.
            this.mWatchTv4ArmData.startTime = this.getProgramStartTime() / 1000.0D;
            // An in-progress recording uses the scheduled span, truncated to whole seconds (3599.7
            // → 3599). It uses 0 if either time is missing.
            if (this.isRecording() && this.mIsRecordingInProgress) {
                this.mWatchTv4ArmData.duration = 0.0D;
                if (this.mStartTime != null && this.mScheduledEndTime != null) {
                    double dif = TimeUtil.diffInTwoDates(this.mStartTime, this.mScheduledEndTime, DatesPrecision.SECS);
                    this.mWatchTv4ArmData.duration = (int) dif;
                }
            } else if (this.mDuration != null) {
                this.mWatchTv4ArmData.duration = this.mDuration.get_seconds();
            } else {
                this.mWatchTv4ArmData.duration = 0.0D;
            }

            if (this.mPartnerStationId != null) {
                // Keeps only the text after the last dot, e.g. "a.b.123" → "123". With no dot the
                // index is -1, so the whole string is kept.
                int lastDotIndex = StringExt.lastIndexOf(this.mPartnerStationId, ".", null);
                this.mWatchTv4ArmData.stationId = StringExt.substr(this.mPartnerStationId, lastDotIndex + 1, null);
            } else {
                this.mWatchTv4ArmData.stationId = this.getChannelStationId();
            }

            this.mWatchTv4ArmData.affilation = this.mChannelAffiliate;
            this.mWatchTv4ArmData.affilationIndex = -1;
            if (this.isRecording()) {
                // Set only for recordings: 0 when clips can be skipped, -1 otherwise.
                this.mWatchTv4ArmData.clipSkippingMethod = this.mCanSkipClips ? 0 : -1;
                if (this.mSeed instanceof Recording && RecordingConverter.recordingIsSuggestion((Recording) this.mSeed)) {
                    this.mWatchTv4ArmData.presentationBehaviour = 6;
                    this.mWatchTv4ArmData.programGuideBehaviour = 5;
                }
            }

            return this.mWatchTv4ArmData;
        }
    }

    public void handleExcitementCriticRatingSearchResponse() {

        QueryResponse response = this.mExcitementRatingQuery.get_response();
        // Any other response leaves the previously held rating untouched.
        CriticRatingList criticRating = response instanceof CriticRatingList ? (CriticRatingList) response : null;
        if (criticRating != null) {
            this.mExcitementRating = criticRating;
        }

        // The query is destroyed and cleared once its response has been read.
        Query query = this.mExcitementRatingQuery;
        if (query != null) {
            query.destroy();
            this.mExcitementRatingQuery = null;
        }

        // Notifies whenever a rating is held, including one kept from an earlier response.
        if (this.mExcitementRating != null) {
            this.notifyModelReady();
        }
    }

    public void handleImpulsePpvResponse() {

        if (this.mIpPpvInfoGetQuery.get_response() instanceof Offer) {
            this.updateWithImpulsePpvOffer((Offer) this.mIpPpvInfoGetQuery.get_response());
        } else if (this.mIpPpvInfoGetQuery.get_isError()) {
            String className = Type.getClassName(Type.getClass(this));
            // Strips the package, e.g. "a.b.VideoContentViewModel" → "VideoContentViewModel".
            String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, simpleClassName, "ipPpvOfferGet query failed: " + Std.string(this.mIpPpvInfoGetQuery.get_response()));
        }

        if (this.mIpPpvInfoGetQuery != null) {
            this.mIpPpvInfoGetQuery.destroy();
            this.mIpPpvInfoGetQuery = null;
        }

        // Unlike the critic rating handlers, this notifies on success and failure alike.
        this.notifyModelReady();
    }

    public void handleMetacriticRatingSearchResponse() {

        QueryResponse response = this.mMetacriticRatingQuery.get_response();
        CriticRatingList criticRating = response instanceof CriticRatingList ? (CriticRatingList) response : null;
        if (criticRating != null) {
            this.mMetacriticRating = criticRating;
        }

        Query query = this.mMetacriticRatingQuery;
        if (query != null) {
            query.destroy();
            this.mMetacriticRatingQuery = null;
        }

        if (this.mMetacriticRating != null) {
            this.notifyModelReady();
        }
    }

    public void handleRecordingSearchResponse() {
        if (this.mRecordingQuery.get_response() instanceof RecordingList) {
            RecordingList recordings = (RecordingList) this.mRecordingQuery.get_response();
            recordings.mDescriptor.auditGetValue(143, recordings.mHasCalled.exists(143), recordings.mFields.exists(143));
            // Only non-empty lists are processed. An empty list still leads to the notification
            // below.
            if (((Array) recordings.mFields.get(143)).length > 0) {
                this.processRecordingAvailabilityInfo(recordings);
            }
        } else if (this.mRecordingQuery.get_isError()) {
            String className = Type.getClassName(Type.getClass(this));
            String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, simpleClassName, "mRecordingQuery: " + Std.string(this.mRecordingQuery.get_response()));
        }

        if (this.mRecordingQuery != null) {
            this.mRecordingQuery.destroy();
            this.mRecordingQuery = null;
        }

        this.notifyModelReady();
    }

    @Override
    public boolean hasActualStartTime() {
        return this.mActualStartTime != null;
    }

    public boolean hasAvailableEndTime() {
        return this.mAvailableEndTime != null;
    }

    @Override
    public boolean hasBookmarkPosition() {
        if (this.mSeed instanceof Recording) {
            TrioObject recording = (Recording) this.mSeed;
            // Marks the field as read, then tests its presence directly.
            recording.mHasCalled.set(316, Boolean.TRUE);
            return recording.mFields.get(316) != null;
        }
        return false;
    }

    @Override
    public boolean hasClosedCaptions() {
        return this.mHasCc;
    }

    public boolean hasPlayNextModel() {
        return this.mPlayNextModel != null;
    }

    @Override
    public boolean hasProgramStartTime() {
        return this.mStartTime != null;
    }

    @Override
    public boolean hasPurchaseWindowStart() {
        return this.mPurchaseWindowStart != null;
    }

    @Override
    public boolean hasScheduledEndTime() {
        return this.mScheduledEndTime != null;
    }

    @Override
    public boolean hasScheduledStartTime() {
        return this.mScheduledStartTime != null;
    }

    @Override
    public boolean isChannelAdult() {
        return this.mIsChannelAdult;
    }

    @Override
    public boolean isChannelBlocked() {
        return this.mIsChannelBlocked;
    }

    @Override
    public boolean isChannelDigital() {
        return this.mIsChannelDigital;
    }

    @Override
    public boolean isChannelDirectTune() {
        return this.mIsChannelDirectTune;
    }

    @Override
    public boolean isChannelEntitled() {
        return this.mIsChannelEntitled;
    }

    @Override
    public boolean isChannelFavorite() {
        return this.mIsChannelFavorite;
    }

    @Override
    public boolean isChannelHd() {
        return this.mIsChannelHd;
    }

    @Override
    public boolean isChannelPreWatershed() {
        return this.mIsChannelPreWatershed;
    }

    @Override
    public boolean isChannelRadio() {
        return this.mIsChannelRadio;
    }

    @Override
    public boolean isChannelReceived() {
        return this.mIsChannelReceived;
    }

    @Override
    public boolean isChannelUhd() {
        return this.mIsChannelUhd;
    }

    public boolean isInPast() {
        // Sticky: once marked as past, the item stays past without rechecking the clock.
        if (this.mIsInPast) {
            return true;
        }

        // A missing end time counts as not ended.
        boolean notEnded = this.mEndTime == null;
        if (!notEnded) {
            Date endTime = this.mEndTime;
            if (endTime.calendar == null) {
                (endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
            }
            double end = haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
            Date nowTime = TimeUtil.getNowTime();
            if (nowTime.calendar == null) {
                (nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
            }
            // An end time equal to now counts as past.
            notEnded = end > haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis());
        }
        if (notEnded) {
            return false;
        } else {
            String className = Type.getClassName(Type.getClass(this));
            String simpleClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, simpleClassName, "IN PAST");

            // A recording that was in progress counts as a change even if no action is removed, so
            // listeners are still notified.
            boolean hadActions = this.mIsRecordingInProgress;
            this.mIsInPast = true;
            this.mIsRecordingInProgress = false;

            // Without an action list, the flags above still change but no notification is sent.
            if (this.mActionListModel == null) {
                return true;
            }

            // Actions removed from the list once the item is in the past.
            Array<ActionType> allowedActions = new Array<>(new ActionType[]
            {
                ActionType.RECORD_THIS_SHOW,
                ActionType.RECORD_THIS_MOVIE,
                ActionType.RECORD_THIS_EPISODE,
                ActionType.RECORD_AGAIN,
                ActionType.START_MANUAL_RECORDING,
                ActionType.STOP_RECORDING,
                ActionType.STOP_AND_DELETE_RECORDING,
                ActionType.RENT_THIS_SHOW,
                ActionType.RENT_AND_RECORD
            });

            int i = 0;
            while (i < allowedActions.length) {
                ActionType allowedAction = (ActionType) allowedActions.__get(i);
                i++;
                boolean hadAction = this.mActionListModel.removeAction(allowedAction);
                // Every action is removed. The loop never stops early once a change is seen.
                if (hadAction || hadActions) {
                    hadActions = true;
                }
            }

            if (hadActions) {
                this.notifyModelReady();
            }

            return true;
        }
    }

    @Override
    public boolean isIpVod() {
        return this.mIsIpVod;
    }

    @Override
    public boolean isNetworkBased() {
        return this.mIsNetworkBased;
    }

    @Override
    public boolean isRecording() {
        // An item counts as a recording exactly when a recording id is set.
        return this.mRecordingId != null;
    }

    @Override
    public boolean isRecordingInProgress() {
        return this.mIsRecordingInProgress;
    }

    @Override
    public boolean isRepeat() {
        return this.mIsRepeat;
    }
}
