/*
 * Runs a video player session on top of asynchronous backend queries, player events and app
 * lifecycle events. The query handlers read the response of mAssetQuery, mWhatsOnQuery or
 * mSignalStrengthQuery, use the first item of a returned list or report a failure through
 * dispatchPlayResult, and then release the asset query. Player events update the buffering flag
 * and the session end reason, feed the analytics logger and close a streaming session on error.
 * Going to the background or exiting cancels any pending runtime callback, suspends playback,
 * closes or suspends the session and clears the shared instance cache, while location and
 * grace-period changes schedule a callback only when none is pending.
 */
package unnamed;

import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CloudRecordingList;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TunerSignalStrength;
import com.torvatro.core.trio.WhatsOnList;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.businessrules.WanIpAddressLocationError;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;
import com.torvatro.uimodels.model.businessrules.WanIpLocationGracePeriodState;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.seachange.SeaChangeUrlParams;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BaseModel2
       implements VideoPlayerModel,
                  AppLifecycleListener,
                  StreamingEventListener,
                  WanIpAddressLocationListener
{
    /**
     * Optional; every use is null-checked. It receives each player event, plus suspend and resume
     * notices from the lifecycle handlers.
     */
    public AnalyticsLogger mAnalyticsLogger;
    /**
     * Query whose response both the cloud recording and the VOD offer handlers read. Each handler
     * destroys it and sets it to null when done, so a new query must be assigned before the next
     * handler call.
     */
    public Query mAssetQuery;
    /**
     * Only playback events 45 and 46 change this flag, and isBuffering returns it.
     */
    public boolean mIsBuffering;
    /**
     * Read by keepSessionOpenUntilSessionCreateResponse to decide whether a live session must stay
     * open.
     */
    public boolean mIsSessionPlaybackStarted;
    public boolean mIsStreamingClient;
    public ModelListener2 mModelListener;
    /**
     * The error, subcode and details are held until onSessionCreateResponseReceived delivers or
     * drops them; only the error and details are cleared there, so the subcode keeps its last
     * value.
     */
    public String mPendingDetails;
    public VideoPlayResult mPendingError;
    /**
     * The value -1 means no runtime callback is pending, as hasPendingRuntimeCallback checks.
     */
    public int mPendingRuntimeCallbackId;
    public int mPendingSubcode;
    public PlayResultListener mPlayResultListener;
    public VideoPlayer mPlayer;
    public TivoTrackerSessionEndReason mSessionEndReason;
    /**
     * Last strength forwarded to onProgress; new tuner readings are compared with it so the
     * listener hears only changes.
     */
    public int mSignalStrength;
    public Query mSignalStrengthQuery;
    /**
     * Null when no streaming session is open. Its index selects the session kind: 0 and 1 count as
     * TCD streams, 2 carries a SessionCreateRequest in params[0], and 4 to 6 carry a preview flag
     * in params[3].
     */
    public VideoSourceType mStreamingSession;
    public WhatsOnQuery mWhatsOnQuery;

    public void initPlayer()
    {
        // Must run before handlePlaybackEvent or isRecordingProhibited, which use mPlayer without
        // a null check.
        this.mPlayer = VideoPlatform.createVideoPlayer();
    }

    public void handlePlaybackEvent(PlaybackEvent event)
    {
        String className = Type.getClassName(Type.getClass(this));
        // Builds the log tag from the simple class name: for "unnamed.VideoPlayerModelImpl" the
        // last dot is at 7, so the substring from 8 is "VideoPlayerModelImpl"; a name without a
        // dot gives -1 + 1 = 0 and is kept whole. The same steps recur before every log call
        // below.
        String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, s, "Event " + Std.string(event));
        int index = event.index;
        if (index == 0)
        {
            // Event 0 marks the end reason here, but a later error event still overwrites it with
            // VIDEOPLAYER_ERROR.
            this.mSessionEndReason = TivoTrackerSessionEndReason.END_OF_CONTENT;
        }
        else if (index == 11)
        {
            this.onBackground();
            // Event 11 returns early, so it never reaches analytics or the error handling below.
            return;
        }
        else if (index == 45)
        {
            // buffering started
            this.mIsBuffering = true;
        }
        else if (index == 46)
        {
            // buffering ended
            this.mIsBuffering = false;
        }
        if (this.mAnalyticsLogger != null)
        {
            // Every event other than 11 is forwarded together with the player's current logging
            // details.
            this.mAnalyticsLogger.processPlayerEvent(event, this.mPlayer.getCurrentPlaybackEventLoggingDetails());
        }
        // Only an open streaming session is closed on an error event. A LOST_NETWORK end reason is
        // kept; any other reason, including END_OF_CONTENT, becomes VIDEOPLAYER_ERROR.
        if (this.mStreamingSession != null && PlaybackEventUtil.isErrorEvent(event))
        {
            if (this.mSessionEndReason != TivoTrackerSessionEndReason.LOST_NETWORK)
            {
                this.mSessionEndReason = TivoTrackerSessionEndReason.VIDEOPLAYER_ERROR;
            }
            this.setSessionDeleteReason("playbackAbnormalityError");
            this.closeSessionLater();
        }
    }

    public void handleWhatsOnQueryResponse()
    {
        TrioObject whatsOnList;
        QueryResponse whatsOnListVal = this.mWhatsOnQuery.get_response();
        // Any other response type, including an error response, is treated as a failure.
        if (whatsOnListVal instanceof WhatsOnList)
        {
            whatsOnList = (WhatsOnList) whatsOnListVal;
        }
        else
        {
            whatsOnList = null;
        }
        if (whatsOnList != null)
        {
            // Each read of a field first goes through auditGetValue with whether the field was
            // already called and whether it is present, then the raw value is taken from mFields.
            whatsOnList.mDescriptor.auditGetValue(2494, whatsOnList.mHasCalled.exists(2494), whatsOnList.mFields.exists(2494));
            int size = ((Array) whatsOnList.mFields.get(2494)).length;
            if (this.mModelListener != null)
            {
                // The listener is started only when the response is a WhatsOnList; on any other
                // response nothing is reported.
                this.mModelListener.onStart();
            }
        }
    }

    /**
     * startMarker is passed unchanged to processCloudRecording, and only the first recording in
     * the list is used.
     */
    public void handleCloudRecordingSearchResponse(double startMarker)
    {
        TrioObject recordingList;
        QueryResponse recordingListVal = this.mAssetQuery.get_response();
        if (recordingListVal instanceof CloudRecordingList)
        {
            recordingList = (CloudRecordingList) recordingListVal;
        }
        else
        {
            recordingList = null;
        }
        if (recordingList != null)
        {
            recordingList.mDescriptor.auditGetValue(1024, recordingList.mHasCalled.exists(1024), recordingList.mFields.exists(1024));
            // An empty list reports CLOUD_RECORDING_SEARCH_FAILED, the same result as a wrong
            // response type, but with its own log message.
            if (((Array) recordingList.mFields.get(1024)).length > 0)
            {
                recordingList.mDescriptor.auditGetValue(1024, recordingList.mHasCalled.exists(1024), recordingList.mFields.exists(1024));
                CloudRecording recording = (CloudRecording) ((Array) recordingList.mFields.get(1024)).__get(0);
                this.processCloudRecording(recording, startMarker);
            }
            else
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, s, "Cloud recording not found");
                this.dispatchPlayResult(VideoPlayResult.CLOUD_RECORDING_SEARCH_FAILED, null, null);
            }
        }
        else
        {
            String className = Type.getClassName(Type.getClass(this));
            String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, s, "Cloud recording search failed: " + Std.string(this.mAssetQuery.get_response()));
            this.dispatchPlayResult(VideoPlayResult.CLOUD_RECORDING_SEARCH_FAILED, null, null);
        }
        // Reached on every path, so the query is released whether the search succeeded or failed.
        if (this.mAssetQuery != null)
        {
            this.mAssetQuery.destroy();
            this.mAssetQuery = null;
        }
    }

    /**
     * The ip and both flags are passed unchanged to processIpVodOffer for the first offer found.
     */
    public void handleIpVodOfferSearchResponse(String ip, boolean isTrickModesAvailable, boolean isDeviceIdRequired)
    {
        TrioObject offerList;
        QueryResponse offerListVal = this.mAssetQuery.get_response();
        if (offerListVal instanceof OfferList)
        {
            offerList = (OfferList) offerListVal;
        }
        else
        {
            offerList = null;
        }
        if (offerList == null)
        {
            String className = Type.getClassName(Type.getClass(this));
            String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, s, "Offer search failed: " + Std.string(this.mAssetQuery.get_response()));
            this.dispatchPlayResult(VideoPlayResult.VOD_OFFER_SEARCH_FAILED, null, null);
        }
        else
        {
            offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
            if (((Array) offerList.mFields.get(1320)).length > 0)
            {
                VideoPlaybackModelImpl videoPlaybackModel = this.getVideoPlaybackModelImpl();
                if (videoPlaybackModel != null)
                {
                    // The whole offer list goes to the playback model before the first offer is
                    // processed.
                    videoPlaybackModel.setPendingOnNowData(offerList);
                }
                offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                Offer offer = (Offer) ((Array) offerList.mFields.get(1320)).__get(0);
                this.processIpVodOffer(offer, ip, isTrickModesAvailable, isDeviceIdRequired);
            }
            else
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, s, "Offer not found");
                this.dispatchPlayResult(VideoPlayResult.VOD_OFFER_SEARCH_FAILED, null, null);
            }
        }
        // Reached on success and on failure alike, so the asset query is always released after its
        // response.
        if (this.mAssetQuery != null)
        {
            this.mAssetQuery.destroy();
            this.mAssetQuery = null;
        }
    }

    @Override
    public void onSessionCreateResponseReceived()
    {
        // Sends an error that was held while the session create request was outstanding: the
        // session is closed, then the error goes to the play result listener, or is only logged
        // when there is none.
        if (this.mPendingError != null)
        {
            this.closeSessionLater();
            if (this.mPlayResultListener != null)
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, s, "Send pending error " + Std.string(this.mPendingError) + ", " + this.mPendingSubcode);
                this.mPlayResultListener.onVideoPlayResult(this.mPendingError, this.mPendingSubcode, this.mPendingDetails);
            }
            else
            {
                String className = Type.getClassName(Type.getClass(this));
                String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, s, "Drop pending error " + Std.string(this.mPendingError));
            }
            // Cleared so a later session create response does not send the same error twice.
            this.mPendingError = null;
            this.mPendingDetails = null;
        }
    }

    public void handleSignalStrengthQueryResponse()
    {
        // Without a listener or an open streaming session, the query response is not read at all.
        if (this.mModelListener == null)
        {
            return;
        }
        if (this.mStreamingSession == null)
        {
            return;
        }
        TrioObject tunerSignalStrength;
        QueryResponse tunerSignalStrengthVal = this.mSignalStrengthQuery.get_response();
        if (tunerSignalStrengthVal instanceof TunerSignalStrength)
        {
            tunerSignalStrength = (TunerSignalStrength) tunerSignalStrengthVal;
        }
        else
        {
            tunerSignalStrength = null;
        }
        if (tunerSignalStrength != null)
        {
            Id channelIdFromTuner = null;
            // index 0 is a channel stream whose first parameter holds the channel stream params
            if (this.mStreamingSession.index == 0)
            {
                ChannelStreamParams channelStreamParams = (ChannelStreamParams) this.mStreamingSession.params[0];
                if (channelStreamParams != null)
                {
                    channelIdFromTuner = channelStreamParams.getStbChannelId();
                }
            }
            // The listener is told only when four things hold: the tuner channel is known, the
            // strength differs from mSignalStrength, the response carries a channel id in field
            // 201, and that id matches the tuner channel. For example, with a stored 40 and a
            // reading of 55 on the same channel, 55 is stored and onProgress(55) is called; a
            // second reading of 55 calls nothing.
            boolean hasChannelId = channelIdFromTuner != null;
            boolean isSignalStrengthChanged = false;
            boolean hasStrengthChannelId = false;
            boolean isSameChannel = false;
            if (hasChannelId)
            {
                tunerSignalStrength.mDescriptor.auditGetValue(1596, tunerSignalStrength.mHasCalled.exists(1596), tunerSignalStrength.mFields.exists(1596));
                int signalStrengthVal = haxe.lang.Runtime.toInt(tunerSignalStrength.mFields.get(1596));
                isSignalStrengthChanged = this.mSignalStrength != signalStrengthVal;
                if (isSignalStrengthChanged)
                {
                    // Field 201 is marked as called here before its value is checked for null.
                    tunerSignalStrength.mHasCalled.set(201, Boolean.TRUE);
                    hasStrengthChannelId = tunerSignalStrength.mFields.get(201) != null;
                    if (hasStrengthChannelId)
                    {
                        tunerSignalStrength.mDescriptor.auditGetValue(201, tunerSignalStrength.mHasCalled.exists(201), tunerSignalStrength.mFields.exists(201));
                        Id channelIdFromSignalStrength = (Id) tunerSignalStrength.mFields.get(201);
                        isSameChannel = channelIdFromSignalStrength.isEqual(channelIdFromTuner);
                    }
                }
            }
            if (hasChannelId && isSignalStrengthChanged && hasStrengthChannelId && isSameChannel)
            {
                tunerSignalStrength.mDescriptor.auditGetValue(1596, tunerSignalStrength.mHasCalled.exists(1596), tunerSignalStrength.mFields.exists(1596));
                // A reading for a different channel leaves mSignalStrength unchanged, so the next
                // reading on the current channel is still compared with the old value.
                this.mSignalStrength = haxe.lang.Runtime.toInt(tunerSignalStrength.mFields.get(1596));
                this.mModelListener.onProgress(this.mSignalStrength);
            }
        }
        else
        {
            String className = Type.getClassName(Type.getClass(this));
            String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            // A failed query is only logged; the stored strength and the listener are left as they
            // were.
            Logger.feedLogger(LogLevel.ERROR, s, "TunerSignalStrengthMonitor failed: " + Std.string(this.mSignalStrengthQuery.get_response()));
        }
    }

    @Override
    public boolean isRecordingProhibited()
    {
        // Both checks must hold: the copy protection network must equal "Analog" and the
        // Macrovision level must equal "MV_TYPE_2".
        return haxe.lang.Runtime.valEq(this.mPlayer.get_state().get_copyProtectionNetwork(), "Analog")
                && haxe.lang.Runtime.valEq(this.mPlayer.get_state().get_copyProtectionMacrovisionLevel(), "MV_TYPE_2");
    }

    public final boolean hasPendingRuntimeCallback()
    {
        return this.mPendingRuntimeCallbackId != -1;
    }

    @Override
    public void onAuthenticationErrorOccured()
    {
    }

    @Override
    public void onHandleDeepLinkUrl(SeaChangeUrlParams urlParams)
    {
    }

    @Override
    public void onPausing()
    {
    }

    @Override
    public void onResuming()
    {
    }

    @Override
    public void onExit()
    {
        // Exiting is handled exactly like going to the background.
        this.onBackground();
    }

    @Override
    public void onBackground()
    {
        // The pending callback is cancelled before the playback model is suspended and the session
        // is closed.
        this.cancelPendingRuntimeCallback();
        VideoPlaybackModelImpl videoPlaybackModel = this.getVideoPlaybackModelImpl();
        if (videoPlaybackModel != null)
        {
            videoPlaybackModel.onAppSuspend();
        }
        // With a streaming session, the session is closed with a null reason; otherwise only the
        // analytics logger is told of the suspension.
        if (this.mStreamingSession != null)
        {
            this.closeSessionInternal(null);
        }
        else
        {
            if (this.mAnalyticsLogger != null)
            {
                this.mAnalyticsLogger.onSuspend();
            }
        }
        // The shared cache is cleared on every trip to the background, whether or not a session
        // was open.
        SharedInstanceCache.get().clear();
    }

    @Override
    public void onForeground()
    {
        VideoPlaybackModelImpl videoPlaybackModel = this.getVideoPlaybackModelImpl();
        if (videoPlaybackModel != null)
        {
            // On return to the foreground, the playback model logs a view stop event before
            // analytics resumes.
            videoPlaybackModel.logViewStopEvent();
        }
        if (this.mAnalyticsLogger != null)
        {
            this.mAnalyticsLogger.onResume();
        }
    }

    public StreamErrorEnum hasCdnVodStreamingError(Offer offer)
    {
        return CdnStreamingErrors.hasCdnVodStreamingError(offer);
    }

    @Override
    public void onInHomeGracePeriodInfoChanged(WanIpLocationGracePeriodState state, WanIpLocation inHomeLocationInfo)
    {
        String className = Type.getClassName(Type.getClass(this));
        String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, s, "GracePeriod changed");
        // A grace-period callback is scheduled only when no runtime callback is pending and the
        // state is Started or Stopped; any other state is only logged.
        if (!this.hasPendingRuntimeCallback())
        {
            if (state == WanIpLocationGracePeriodState.Started || state == WanIpLocationGracePeriodState.Stopped)
            {
                this.callBack(new GracePeriodCallback(this));
            }
        }
    }

    @Override
    public void onLocationInfoChanged(WanIpLocation lastError, WanIpLocation outOfHomeLocation, WanIpLocation inHomeLocation)
    {
        String className = Type.getClassName(Type.getClass(this));
        String s = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, s, "Location changed");
        HeartbeatModel heartbeatModel = HeartbeatModel.getInstance();
        // The listener removes itself on the first location change, even when no callback follows,
        // so later changes are not received unless it registers again.
        heartbeatModel.removeWanIpAddressLocationListener(this);
        if (!this.hasPendingRuntimeCallback())
        {
            // A callback is scheduled only when no other one is pending and the heartbeat reports
            // no location error.
            if (heartbeatModel.getWanIpAddressLocationErrorCode() == WanIpAddressLocationError.None)
            {
                this.callBack(new LocationChangeCallback(this));
            }
        }
    }

    @Override
    public void onContentSwitchStarted(StreamingContentType contentType)
    {
    }

    @Override
    public void onContentSwitched(StreamingContentType contentType)
    {
    }

    @Override
    public void onChannelChangeFailed(StreamErrorEnum errorCode)
    {
    }

    public void onDeviceNotRegistered()
    {
    }

    @Override
    public void onParentalControlRestrictedDueToHideAdult(ParentalControlRestrictionType restrictionType, ParentalControlInfo parentalControlInfo)
    {
    }

    @Override
    public void onParentalControlRestrictedDueToPIN(String pin, ParentalControlInfo parentalControlInfo)
    {
    }

    @Override
    public void onParentalControlRestrictedDueToAccount(String pin)
    {
    }

    @Override
    public void onDeleteExpiredSideload(StreamErrorEnum errorCode, int numExpiredItems, String dialogMsg, SideloadInfo sideloadInfo)
    {
    }

    @Override
    public void onCleanupRequired(String streamRestore, boolean isDsHalt)
    {
    }

    @Override
    public void onCellularStreamingNotAllowed(CellularNetworkInfo isForegroundStreamingMode)
    {
    }

    /**
     * Returns true only for an index 2 session whose playback has started while its create request
     * has not yet responded. A null request counts as responded, so it gives false, as do sessions
     * of any other index or no session at all.
     */
    public boolean keepSessionOpenUntilSessionCreateResponse()
    {
        // index 2 is a live session whose first parameter holds the session create request
        if (this.mStreamingSession != null && this.mStreamingSession.index == 2)
        {
            SessionCreateRequest sessionCreateRequest = (SessionCreateRequest) this.mStreamingSession.params[0];
            boolean hasSessionCreateResponseReceived;
            if (sessionCreateRequest != null)
            {
                hasSessionCreateResponseReceived = sessionCreateRequest.hasSessionCreateResponded();
            }
            else
            {
                hasSessionCreateResponseReceived = true;
            }
            if (this.mIsSessionPlaybackStarted && !hasSessionCreateResponseReceived)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isStreamingSession()
    {
        return this.mStreamingSession != null;
    }

    public boolean isStreamingClient()
    {
        return this.mIsStreamingClient;
    }

    @Override
    public boolean isBuffering()
    {
        return this.mIsBuffering;
    }

    public boolean isChannelsStbChannelIdDiffer(ChannelChangeRequest channelChangeRequest, Channel2 currentChannel)
    {
        if (currentChannel == null)
        {
            // A missing current channel always counts as a different channel.
            return true;
        }
        // The request's fifth parameter, turned into a string, is compared with the current
        // channel's STB channel id string.
        return !haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(channelChangeRequest.params[4]), ((ChannelItemModel) currentChannel).getStbChannelIdString());
    }

    public boolean isTcdStream()
    {
        if (this.mStreamingSession == null)
        {
            return false;
        }
        int index = this.mStreamingSession.index;
        // Only session kinds 0 and 1 count as TCD streams.
        return index == 0 || index == 1;
    }

    public boolean isTcdHost()
    {
        Device device = this.getDevice();
        // False when there is no device or the device does not support live streaming.
        return device != null && device.supportsLiveStreaming();
    }

    @Override
    public boolean isVodPreview()
    {
        if (this.mStreamingSession == null)
        {
            return false;
        }
        switch (this.mStreamingSession.index)
        {
            case 4:
            case 5:
            case 6:
                // For kinds 4 to 6, the fourth session parameter is converted to a boolean; every
                // other kind gives false.
                return haxe.lang.Runtime.toBool(this.mStreamingSession.params[3]);
            default:
                return false;
        }
    }
}
