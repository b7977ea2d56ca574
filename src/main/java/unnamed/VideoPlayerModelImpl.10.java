/*
 * Starts video playback for plain URIs, cloud recordings and IP VOD offers, and reacts to stream
 * events. playUriInternal builds a DRM session config from the current session model and keeps its
 * serialized form in PreferenceStore, so a later play with no usable DRM type can reuse it; it
 * then hands a PlayRequest to play. processCloudRecording and processIpVodOffer read the session
 * manager type from the device's provisioning info, build the matching session model, record the
 * source in mStreamingSession and call startSession. A missing or unsupported type is reported
 * later through reportPlayResultLater. The remove methods detach channel monitors, and
 * processStreamEvent turns the latest stream-event response into a pause or a play result.
 */
package unnamed;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.HlsStreamErrorCode;
import com.torvatro.core.trio.HlsStreamErrorEvent;
import com.torvatro.core.trio.HlsStreamTunerTimeoutEvent;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodSessionManagerType;
import com.torvatro.core.trio.IpVodSessionManagerTypeUtils;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.SessionManagerType;
import com.torvatro.core.trio.SessionManagerTypeUtils;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shim.stream.StreamErrorEnum;
import haxe.Serializer;
import haxe.Unserializer;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.StringExt;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BaseModel2 implements PlaybackModelListener,
                                                                AppLifecycleListener, StreamingEventListener, SessionCallbackHandler {

    /**
     * A null value means no monitor is held; removeChannelListAvailabilityMonitor detaches it from
     * the channel model and resets it to null.
     */
    public ChannelModelListener mChannelListAvailabilityMonitor;
    public ChannelModelListener mChannelStatusChangeMonitor;
    /**
     * Receives onPause when a tuner timeout event arrives; when null, that event is only logged.
     */
    public VideoPlayerModelListener mModelListener;
    /**
     * processStreamEvent reads this without a null check, so it must be set before that method is
     * called.
     */
    public Query mStreamEventRegisterQuery;
    /**
     * Describes the source being started; it is replaced just before startSession and left as it
     * was when an offer or recording fails early.
     */
    public VideoSourceType mStreamingSession;

    /**
     * Attaches a DRM session config only when the session model has a DRM configuration with a
     * server URL. A startPosition of zero or less is passed as null, e.g. 30 becomes 30.0 and 0
     * becomes null. Returns whatever play returns.
     */
    public boolean playUriInternal(PlayResultListener callback, String uri, double startPosition) {
        DrmSessionConfig drmSessionConfig = null;

        VideoPlayerSession sessionModel = getSessionModel();
        if (sessionModel != null) {
            DrmConfiguration drmConfiguration = sessionModel.getDrmConfiguration();
            if (drmConfiguration != null) {
                String configUrl = drmConfiguration.getDrmServerUrl();

                // The log tag is the class name after its last dot, e.g.
                // unnamed.VideoPlayerModelImpl gives VideoPlayerModelImpl; the same expression
                // builds every tag below.
                String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, tag, "DRM: " + Std.string(drmConfiguration.getDrmServerType()));

                StringMap<String> customHeaders = drmConfiguration.getDrmCustomHeaders();

                // Without a server URL no config is built and nothing is stored or restored, so
                // playback proceeds with a null DRM config.
                if (configUrl != null) {
                    switch (drmConfiguration.getDrmServerType()) {
                        case VERIMATRIX:
                            drmSessionConfig = DrmSessionConfig.createVerimatrixConfig(configUrl, customHeaders);
                            break;
                        case WIDEVINE:
                            drmSessionConfig = DrmSessionConfig.createWidevineConfig(configUrl, customHeaders);
                            break;
                        case FAIR_PLAY:
                            drmSessionConfig = DrmSessionConfig.createFairPlayConfig(configUrl, customHeaders);
                            break;
                        // Any other server type yields no config, which sends the code below down
                        // the restore path when a stored config exists.
                        default:
                            drmSessionConfig = null;
                            break;
                    }

                    // persist the DRM configuration, or fall back to the stored one when none is available now
                    String existingConfig = PreferenceStore.getString("StoredDrmConfiguration", null);
                    String config = null;
                    // A serialization failure is only logged; playback still goes ahead with the
                    // unserialized drmSessionConfig.
                    try {
                        if (drmSessionConfig != null) {
                            Serializer serializer = new Serializer();
                            serializer.serialize(drmSessionConfig);
                            config = serializer.toString();
                        }
                    } catch (Throwable e) {
                        Exceptions.setException(e);
                        Object wrappedE = e instanceof HaxeException ? ((HaxeException) e).obj : e;
                        String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                        Logger.feedLogger(LogLevel.ERROR, tag2, "DRM: failed to serialize DRM configuration: " + Std.string(drmSessionConfig) + " because: " + Std.string(wrappedE));
                    }

                    // Three cases: nothing stored yet, so store the new text; no config now, so
                    // restore the stored one; both present, so write only when the text differs,
                    // avoiding a redundant write.
                    if (existingConfig == null) {
                        if (config != null) {
                            PreferenceStore.storeString("StoredDrmConfiguration", config);
                            String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag2, "DRM: stored new DRM configuration: " + config);
                        }
                    } else if (drmSessionConfig == null) {
                        try {
                            // The stored text is expected to come from the Serializer above; a
                            // null result or any exception, including a failed cast, is logged and
                            // leaves drmSessionConfig null.
                            Unserializer unSerializer = new Unserializer(haxe.lang.Runtime.toString(existingConfig));
                            Object restoredConfig = unSerializer.unserialize();
                            if (restoredConfig == null) {
                                throw HaxeException.wrap("Failed to deserialize");
                            }
                            drmSessionConfig = (DrmSessionConfig) restoredConfig;
                            String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag2, "DRM: re-used stored DRM configuration: " + Std.string(drmSessionConfig));
                        } catch (Throwable e) {
                            Exceptions.setException(e);
                            Object wrappedE = e instanceof HaxeException ? ((HaxeException) e).obj : e;
                            String tag3 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.ERROR, tag3, "DRM: failed to re-use stored DRM configuration: " + existingConfig + " because: " + Std.string(wrappedE));
                        }
                    } else {
                        if (!haxe.lang.Runtime.valEq(existingConfig, config)) {
                            PreferenceStore.storeString("StoredDrmConfiguration", config);
                            String tag4 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                            Logger.feedLogger(LogLevel.INFO, tag4, "DRM: stored updated DRM configuration: " + config);
                        }
                    }

                }
            }
        }

        // Alongside the request, a closure bound to this object's
        // resetStreamingSessionDuringPlaybackRetry is passed by method name.
        return this.play(callback, PlayRequest.create(uri, false, (startPosition > 0 ? Double.valueOf(startPosition) : null), Boolean.FALSE, null, drmSessionConfig, new Closure(this, "resetStreamingSessionDuringPlaybackRetry")));
    }

    /**
     * Returns without any result when checkDeviceTypeRestriction reports a restriction. Otherwise
     * the session manager type from the recording's NPVR configuration chooses the session model,
     * and a missing device or configuration counts as a missing type.
     */
    public void processCloudRecording(CloudRecording recording, double startPosition)
    {
        if (checkDeviceTypeRestriction(RestrictionsProvider.getNpvrStreamingRestrictions(recording)))
        {
            return;
        }

        Device device = getDevice();
        TrioObject sessionConfig;
        SessionManagerType smType;

        // field 1396 holds the session manager type
        if (device != null && (sessionConfig = device.getProvisioningInfo().getNpvrConfiguration(recording)) != null) {
            // auditGetValue is called before each raw field read, passing whether the field was
            // requested and whether it is set; the value itself comes straight from mFields.
            sessionConfig.mDescriptor.auditGetValue(1396, sessionConfig.mHasCalled.exists(1396), sessionConfig.mFields.exists(1396));
            smType = (SessionManagerType) sessionConfig.mFields.get(1396);
        } else {
            smType = null;
        }

        // check sm type
        if (smType == null)
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "SM type unavailable");

            // The failure goes through callLater rather than being reported inline, so the caller
            // sees it only after this method returns.
            this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
            return;
        }

        String tag2 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
        // Logs the enum's number, found by mapping its index through gNumbers, rather than its
        // name.
        Logger.feedLogger(LogLevel.INFO, tag2, "SM type: " + TrioHelpers.enumNumberFromIndex(Type.enumIndex(smType), SessionManagerTypeUtils.gNumbers));

        SodiRecordingSessionModel session;
        switch(smType)
        {
            case TRIO_SODI_DIRECT:
                session = this.createSodiRecordingDirectSessionModel(recording);
                break;
            // There is no unknown-type error here: every type other than TRIO_SODI_DIRECT,
            // including unexpected ones, gets the default model.
            default:
                session = this.createSodiRecordingTivoSessionModel(recording);
                break;
        }

        // field 236 holds the recording id
        recording.mDescriptor.auditGetValue(236, recording.mHasCalled.exists(236), recording.mFields.exists(236));
        // The recording id is stored as a string together with the caller's start position, before
        // startSession runs.
        mStreamingSession = VideoSourceType.createSodiRecording(session, ((Id) recording.mFields.get(236)).toString(), startPosition);
        this.startSession(session, null, null);
    }

    /**
     * With floatingSlot set and an alternate offer present, the alternate is used only for the
     * playability check; the provisioning lookup and the session models still receive the original
     * offer.
     */
    public void processIpVodOffer(Offer offer, String permalink, boolean useBookmark, boolean floatingSlot)
    {
        Offer offerToUse = offer;

        // field 448 holds the alternate offer
        if(floatingSlot) {
            Object altOffer = offer.mFields.get(448);
            if (altOffer != null) {
                offerToUse = (Offer) altOffer;
            }
        }

        // check playability before playing
        StreamErrorEnum error = hasCdnVodStreamingError(offerToUse);
        // A failed check goes to onSessionFlowError with code -1, and no session is created.
        if (error != StreamErrorEnum.NONE)
        {
            this.onSessionFlowError(error, -1, "Playability check failed", null);
            return;
        }

        Device device = getDevice();
        TrioObject sessionConfig;
        IpVodSessionManagerType smType;

        // field 1396 holds the session manager type
        if (device != null && (sessionConfig = device.getProvisioningInfo().getIpVodConfiguration(offer)) != null)
        {
            sessionConfig.mDescriptor.auditGetValue(1396, sessionConfig.mHasCalled.exists(1396), sessionConfig.mFields.exists(1396));
            smType = (IpVodSessionManagerType) sessionConfig.mFields.get(1396);
        }
        else
        {
            smType = null;
        }

        // check sm type
        if (smType == null)
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "SM type unavailable");

            this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
            return;
        }

        String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "SM type: " + TrioHelpers.enumNumberFromIndex(Type.enumIndex(smType), IpVodSessionManagerTypeUtils.gNumbers));
        // These flags are only computed for TRIO_SODI and TRIO_SODI_DIRECT; for every other type
        // they stay false, so the channel lookup below is skipped.
        boolean channelResolved = false;
        boolean sodiCall = smType == IpVodSessionManagerType.TRIO_SODI || smType == IpVodSessionManagerType.TRIO_SODI_DIRECT;
        boolean hasChannel = false;
        boolean isChannelNumberMissing = false;
        boolean isStationIdAvailable = false;

        // offer field 133 is the channel; channel fields 203 and 206 are its number and station id
        if (sodiCall) {
            // Each raw read is preceded by marking the field as requested in mHasCalled.
            offer.mHasCalled.set(133, Boolean.TRUE);
            hasChannel = offer.mFields.get(133) != null;
            if (hasChannel) {
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel offerChannel = (Channel) offer.mFields.get(133);
                offerChannel.mHasCalled.set(203, Boolean.TRUE);
                isChannelNumberMissing = offerChannel.mFields.get(203) == null;
                if (isChannelNumberMissing) {
                    offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                    Channel stationChannel = (Channel) offer.mFields.get(133);
                    stationChannel.mHasCalled.set(206, Boolean.TRUE);
                    isStationIdAvailable = stationChannel.mFields.get(206) != null;
                }
            }
        }

        // a channel without a number is looked up in memory by its station id
        if (sodiCall && hasChannel && isChannelNumberMissing && isStationIdAvailable) {
            // For example, if the offer's channel has a station id but no number and the channel
            // model holds a ChannelItemModel for that id, that item's Channel replaces field 133
            // on the offer, so the session model built below sees the full channel.
            ChannelModel channelModel = this.getChannelModel();
            offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
            Channel offerChannel = (Channel) offer.mFields.get(133);
            offerChannel.mDescriptor.auditGetValue(206, offerChannel.mHasCalled.exists(206), offerChannel.mFields.exists(206));
            Channel2 channel2 = ChannelUtils.getChannelByStationId(channelModel, ((Id) offerChannel.mFields.get(206)).toString());
            // Only a ChannelItemModel result is used; any other Channel2 is treated as not found.
            ChannelItemModel channelItem = channel2 instanceof ChannelItemModel ? (ChannelItemModel) channel2 : null;
            String tag1 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            String message;
            if (channelItem != null) {
                // use the channel found in memory instead of the one on the offer
                Channel c = channelItem.getChannel();
                // This changes the offer object the caller passed in, so the caller's offer keeps
                // the replaced channel after this method returns.
                offer.mDescriptor.auditSetValue(133, c);
                offer.mFields.set(133, c);
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel oa = (Channel) offer.mFields.get(133);
                oa.mDescriptor.auditGetValue(206, oa.mHasCalled.exists(206), oa.mFields.exists(206));
                String stationIdText = Std.string((Id) oa.mFields.get(206));
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Object channelNumber = ((Channel) offer.mFields.get(133)).mFields.get(203);
                // The log line pairs the station id with the in-memory channel number; the else
                // branch logs "none" when no match exists.
                message = "SOCU " + stationIdText + " -> " + Std.string(channelNumber == null ? null : (ChannelNumber) channelNumber);
            } else {
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel oa = (Channel) offer.mFields.get(133);
                oa.mDescriptor.auditGetValue(206, oa.mHasCalled.exists(206), oa.mFields.exists(206));
                message = "SOCU " + Std.string((Id) oa.mFields.get(206)) + " -> none";
            }
            Logger.feedLogger(LogLevel.INFO, tag1, message);
            // Set even when no match was found: it records that the lookup ran, not that it
            // succeeded.
            channelResolved = true;
        }

        VideoPlayerSession session;
        // Stays 0 unless useBookmark is set and a bookmark is read below.
        double vodStartPosition = 0;
        switch (smType)
        {
            case TRIO_SODI:
            case TRIO_SODI_CUBI_AUTH:
            {
                SodiVodSessionModel model = this.createSodiVodTivoSessionModel(offer, floatingSlot, channelResolved);
                session = model;
                if(useBookmark)
                {
                    // The bookmark position is divided by 1000, e.g. a bookmark of 90000 gives a
                    // start position of 90.0.
                    vodStartPosition = (model.getCurrentBookmarkPosition()/1000.0);
                }
                mStreamingSession = VideoSourceType.createSodiVod(model, permalink, vodStartPosition, floatingSlot);
                break;
            }
            case TRIO_SODI_DIRECT:
            case TRIO_SODI_DIRECT_CUBI_AUTH:
            {
                SodiVodSessionModel model = this.createSodiVodDirectSessionModel(offer, floatingSlot, channelResolved);
                session = model;
                if(useBookmark)
                {
                    vodStartPosition = (model.getCurrentBookmarkPosition()/1000.0);
                }
                mStreamingSession = VideoSourceType.createSodiVod(model, permalink, vodStartPosition, floatingSlot);
                break;
            }
            // This type and the one below get their own session models, built without the
            // channelResolved flag.
            case ADRENALIN_TRAXIS_5J:
            {
                SeaChangeVodSessionModel seaChangeSession = this.createSeaChangeVodSessionModel(offer, floatingSlot);
                session = seaChangeSession;
                if(useBookmark)
                    vodStartPosition = (seaChangeSession.getCurrentBookmarkPosition()/1000.0);

                mStreamingSession = VideoSourceType.createSeachangeVod(seaChangeSession, permalink,vodStartPosition,floatingSlot);
                break;
            }
            case CUBIWARE:
            {
                CubiwareVodSessionModel cubiwareSession = this.createCubiwareVodSessionModel(offer,floatingSlot);
                session = cubiwareSession;
                if(useBookmark)
                    vodStartPosition = (cubiwareSession.getCurrentBookmarkPosition()/1000.0);

                mStreamingSession = VideoSourceType.createCubiwareVod(cubiwareSession, permalink, vodStartPosition,floatingSlot);
                break;
            }
            // Any type without a case here is logged and reported as session not found, and no
            // session is started.
            default:
                String tag3 = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, tag3, "Unsupported SM type");

                this.reportPlayResultLater(VideoPlayResult.SESSION_ERROR_SESSION_NOT_FOUND, null);
                return;
        }

        // Every branch that reaches here has assigned both session and mStreamingSession.
        this.startSession(session, null, null);
    }

    /**
     * Response types are tested before get_isError, so a tuner timeout or stream error event is
     * handled regardless of the error flag. Stream errors with codes other than TUNER_UNAVAILABLE,
     * and any other non-error responses, are ignored.
     */
    public void processStreamEvent()
    {
        if (mStreamEventRegisterQuery.get_response() instanceof HlsStreamTunerTimeoutEvent)
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "Received HlsStreamTunerTimeoutEvent");

            VideoPlayerModelListener listener = mModelListener;
            if (listener != null)
            {
                listener.onPause();
            }
        }
        else if (mStreamEventRegisterQuery.get_response() instanceof HlsStreamErrorEvent)
        {
            // field 772 holds the error code
            HlsStreamErrorEvent errorEvent = (HlsStreamErrorEvent) mStreamEventRegisterQuery.get_response();
            errorEvent.mDescriptor.auditGetValue(772, errorEvent.mHasCalled.exists(772), errorEvent.mFields.exists(772));
            HlsStreamErrorCode errorCode = (HlsStreamErrorCode) errorEvent.mFields.get(772);
            if (errorCode == HlsStreamErrorCode.TUNER_UNAVAILABLE)
            {
                // Dispatches the tuner-revoked result directly instead of going through the
                // deferred reportPlayResultLater.
                dispatchPlayResult(VideoPlayResult.FAILED_RESOURCE_UNAVAILABLE_TUNER_REVOKED, null, null);
            }
        }
        else if (mStreamEventRegisterQuery.get_isError())
        {
            String tag = StringExt.substr(Type.getClassName(Type.getClass(this)), StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "Stream event query failed:" + Std.string(mStreamEventRegisterQuery.get_response()));
        }
    }

    /**
     * Does nothing when no monitor is held. The field is cleared even when there is no channel
     * model to detach from, so a second call does nothing.
     */
    public void removeChannelListAvailabilityMonitor()
    {
        if (mChannelListAvailabilityMonitor != null)
        {
            ChannelModel channelModel = getChannelModel();
            if (channelModel != null)
            {
                channelModel.removeListener(mChannelListAvailabilityMonitor);
            }

            mChannelListAvailabilityMonitor = null;
        }
    }

    /**
     * Same pattern as the list-availability monitor: detach when a channel model exists, then
     * always clear the field.
     */
    public void removeChannelStatusChangeMonitor() {
        if (mChannelStatusChangeMonitor != null) {
            ChannelModel channelModel = getChannelModel();
            if (channelModel != null) {
                channelModel.removeListener(mChannelStatusChangeMonitor);
            }
            mChannelStatusChangeMonitor = null;
        }
    }

    /**
     * A null context becomes 0; any other value is converted with Runtime.toInt, e.g. 5 stays 5.
     * The result is delivered through callLater, not inline.
     */
    public void reportPlayResultLater(VideoPlayResult result, Object context) {
        int cxt = haxe.lang.Runtime.eq(context, null) ? 0 : haxe.lang.Runtime.toInt(context);
        this.callLater(new PlayResultCallback(result, this, cxt));
    }

    /**
     * Forwards the state only when the current session model is a PlaybackSessionModel; otherwise,
     * including when there is no session, the call is dropped.
     */
    public void reportTrickplayState(TrickplayState tricksPlayState) {
        VideoPlayerSession sessionModel = getSessionModel();
        PlaybackSessionModel playbackSessionModel = sessionModel instanceof PlaybackSessionModel ?
                (PlaybackSessionModel) sessionModel : null;

        if (playbackSessionModel != null) {
            playbackSessionModel.reportTrickplayState(tricksPlayState);
        }
    }
}
