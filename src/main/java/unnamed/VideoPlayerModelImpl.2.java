/*
 * Routes calls made by method name onto the video player model's typed methods. A caller passes a
 * name and an Array of loosely typed positional arguments. The switch picks the matching method
 * and converts each argument, either with a haxe.lang.Runtime helper for strings, booleans and
 * numbers or with a plain cast for object types. Methods that produce a value have it returned
 * straight away. Methods without a result leave the switch and share one null return. Names with
 * no case set a flag that hands the call to BaseModel2, so members defined higher up can still be
 * reached the same way.
 */
package unnamed;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.HlsStreamReleaseReason;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.StreamingRestrictionsInternal;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;
import com.torvatro.uimodels.model.businessrules.WanIpLocationGracePeriodState;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.stream.AudioTrackLanguage;
import com.torvatro.uimodels.stream.RestartStreamSessionReason;
import com.torvatro.uimodels.stream.StreamNetworkStatus;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.TextServiceType;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.stream.seachange.SeaChangeUrlParams;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

/**
 * Serves as the player model and also as the listener for playback, app lifecycle and streaming
 * events, so one instance gets callbacks from all three sources. The dispatcher below exposes
 * those callbacks by name next to the player operations, for example onPausing, onForeground and
 * onStreamingSessionCreated.
 */
public class VideoPlayerModelImpl extends BaseModel2 implements VideoPlayerModel, PlaybackModelListener, AppLifecycleListener, StreamingEventListener {

    // Dispatches dynamic calls by method name; unknown names are passed to the superclass.
    @Override // unnamed.BaseModel2
    public Object __hx_invokeField(String field, Array dynargs) {
        // Stays 0 whenever a case matches, and only the default branch sets it to 1. The check
        // after the switch reads it to decide whether the superclass must handle the name. Every
        // case that breaks leaves it at 0, which is why a void method never reaches the
        // superclass.
        int unhandled = 0;
        // Java's string switch compares names exactly, including case, so "PlayUri" falls to the
        // default branch instead of reaching playUri. A null field throws NullPointerException
        // here before any case is tried.
        switch (field) {
            // Void methods like this one use break rather than return, so the call ends at the
            // shared null return after the flag check.
            case "updateStreamBookmark":
                updateStreamBookmark();
                break;
            case "calcTextTrackScore":
                // Slots 2 and 3 are both cast to TextTrackClosedCaptioningService. If a caller
                // swaps them, no cast fails and the scoring just gets the two services in the
                // wrong roles, so the order of the arguments array must match the method's
                // parameter order.
                return calcTextTrackScore((TextTrackRef) dynargs.__get(0), (AudioTrackLanguage) dynargs.__get(1),
                        (TextTrackClosedCaptioningService) dynargs.__get(2),
                        (TextTrackClosedCaptioningService) dynargs.__get(3));
            case "handleCloudRecordingSearchResponse":
                handleCloudRecordingSearchResponse(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
                break;
            case "getTunedChannel":
                // A cast only checks the type. A null element passes through as null, while an
                // element of another class throws ClassCastException before getTunedChannel runs.
                return getTunedChannel((ChannelInfo) dynargs.__get(0));
            case "getSessionChannel":
                return getSessionChannel();
            case "isTcdHost":
                return isTcdHost();
            case "getVideoPlaybackModelImpl":
                return getVideoPlaybackModelImpl();
            case "getSupportedTextServiceType":
                return getSupportedTextServiceType();
            case "processIpVodOffer":
                // Takes four slots: the Offer by cast, slot 1 as a string, and slots 2 and 3 as
                // booleans. Only the two boolean flags set these calls apart, so their positions
                // must not be swapped.
                processIpVodOffer((Offer) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)), haxe.lang.Runtime.toBool(dynargs.__get(3)));
                break;
            case "createIpVodSession":
                return createIpVodSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toBool(dynargs.__get(1)), haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "createLiveTvSession":
                // Both slots go through Runtime.toString, so their positions alone decide which
                // string becomes which parameter, and a swap passes silently.
                return createLiveTvSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toString(dynargs.__get(1)));
            case "getFirstValidChannel":
                return getFirstValidChannel();
            case "isRecordingProhibited":
                return isRecordingProhibited();
            case "playIpEam":
                // The listener in slot 0 is cast and the string in slot 1 is converted. Whatever
                // playIpEam returns is handed back to the caller unchanged.
                return playIpEam((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)));
            case "playIpVod":
                // This is the widest call in the table, reading slots 0 through 6. For example,
                // {listener, "id", type, true, false, drm, log} gives listener, "id", the
                // MediaStreamingType, the booleans true and false, then the WatchVideoDrmType and
                // LogEventData. A shorter array leaves the later parameters to whatever __get
                // returns for a missing slot.
                return playIpVod((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        (MediaStreamingType) dynargs.__get(2), haxe.lang.Runtime.toBool(dynargs.__get(3)),
                        haxe.lang.Runtime.toBool(dynargs.__get(4)), (WatchVideoDrmType) dynargs.__get(5),
                        (LogEventData) dynargs.__get(6));
            case "resetStreamingSessionDuringPlaybackRetry":
                // The Function in slot 0 is passed on with only a cast, not called or wrapped
                // here, so resetStreamingSessionDuringPlaybackRetry decides when it runs.
                resetStreamingSessionDuringPlaybackRetry((Function) dynargs.__get(0));
                break;
            case "onResuming":
                onResuming();
                break;
            case "getDefaultChannel":
                return getDefaultChannel();
            case "setStreamingQuality":
                setStreamingQuality((VideoModeEnum) dynargs.__get(0));
                break;
            case "getStreamingRecordingBookmarkInterval":
                return getStreamingRecordingBookmarkInterval();
            case "playLocalRecording":
                return playLocalRecording((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(2)));
            case "onHandleDeepLinkUrl":
                onHandleDeepLinkUrl((SeaChangeUrlParams) dynargs.__get(0));
                break;
            case "showCleanupDialog":
                showCleanupDialog((CleanupDialogInfo) dynargs.__get(0));
                break;
            case "onStreamingSessionReleased":
                onStreamingSessionReleased(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "processCloudRecording":
                processCloudRecording((CloudRecording) dynargs.__get(0), haxe.lang.Runtime.toDouble(dynargs.__get(1)));
                break;
            case "setStreamingTunerUserActivityTimestamp":
                setStreamingTunerUserActivityTimestamp(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
                break;
            case "onSessionCreateResponseReceived":
                onSessionCreateResponseReceived();
                break;
            case "onParentalControlRestrictedDueToAccount":
                onParentalControlRestrictedDueToAccount(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "onStreamingSessionCreationStarted":
                onStreamingSessionCreationStarted();
                break;
            case "rotateAudioTracks":
                return rotateAudioTracks();
            case "onStreamingSessionRequired":
                onStreamingSessionRequired(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "getApplicationModel":
                return getApplicationModel();
            case "onTranscoderLiveTvCellularStreamingNotAllowed":
                onTranscoderLiveTvCellularStreamingNotAllowed();
                break;
            case "onContentSwitchStarted":
                onContentSwitchStarted((StreamingContentType) dynargs.__get(0));
                break;
            case "onCellularStreamingNotAllowed":
                onCellularStreamingNotAllowed((CellularStreamingInfo) dynargs.__get(0));
                break;
            case "getTrickplayRestrictions":
                return getTrickplayRestrictions();
            case "getCurrentTextTrack":
                return getCurrentTextTrack();
            case "getSessionVodAssetId":
                return getSessionVodAssetId();
            case "handleSignalStrengthQueryResponse":
                handleSignalStrengthQueryResponse();
                break;
            case "onParentalControlRestrictedDueToPIN":
                // Mixes both conversion styles in one call: slot 0 becomes a string through the
                // runtime and slot 1 is cast to ParentalControlContext.
                onParentalControlRestrictedDueToPIN(haxe.lang.Runtime.toString(dynargs.__get(0)), (ParentalControlContext) dynargs.__get(1));
                break;
            case "getLastWatchedChannel":
                return getLastWatchedChannel();
            case "rotateVideoInputs":
                return rotateVideoInputs();
            case "removeChannelListAvailabilityMonitor":
                removeChannelListAvailabilityMonitor();
                break;
            case "createSeaChangeVodSessionModel":
                return createSeaChangeVodSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
            case "createStreamAnalyticsInternal":
                // Two object casts are followed by a boolean conversion in slot 2. The analytics
                // object that is built comes back to the caller as the result.
                return createStreamAnalyticsInternal((StreamAnalyticsSource) dynargs.__get(0), (StreamAnalyticsConfig) dynargs.__get(1),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "startWhatsOnQuery":
                startWhatsOnQuery(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "createCubiwareVodSessionModel":
                return createCubiwareVodSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
            case "callLater":
                // Unlike callBack further down, this case returns the method's result, so the
                // caller gets whatever callLater produces for the scheduled Function.
                return callLater((Function) dynargs.__get(0));
            case "checkDeviceTypeRestriction":
                return checkDeviceTypeRestriction((StreamingRestrictionsInternal) dynargs.__get(0));
            case "verifyCurrentChannelStatus":
                verifyCurrentChannelStatus();
                break;
            case "closeSessionLater":
                closeSessionLater();
                break;
            case "trackFirstMediaFrame":
                // Runtime.toInt narrows the argument to a Java int. trackPlaybackTerminateTime,
                // enforcePreferredAudioLanguage, enforcePreferredTextSettings and
                // onSetStreamingSessionId convert their argument the same way.
                trackFirstMediaFrame(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "handleChannelListAvailability":
                handleChannelListAvailability(haxe.lang.Runtime.toBool(dynargs.__get(0)));
                break;
            case "setCurrentAudioTrack":
                setCurrentAudioTrack((AudioTrackRef) dynargs.__get(0));
                break;
            case "onExit":
                onExit();
                break;
            case "handleWhatsOnQueryResponse":
                handleWhatsOnQueryResponse();
                break;
            case "onTranscoderCellularStreamingNotAllowed":
                onTranscoderCellularStreamingNotAllowed();
                break;
            case "isStreamingClient":
                return isStreamingClient();
            case "setListener":
                setListener((VideoPlayerListener) dynargs.__get(0));
                break;
            case "getAudioTrackCount":
                return getAudioTrackCount();
            case "getInputChannel":
                return getInputChannel((VideoInput) dynargs.__get(0));
            case "getAudioTrackModel":
                return getAudioTrackModel(haxe.lang.Runtime.toInt(dynargs.__get(0)));
            case "getSessionChannelInternal":
                return getSessionChannelInternal();
            case "playUriInternal":
                return playUriInternal((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(2)));
            case "handlePlaybackEvent":
                handlePlaybackEvent((PlaybackEvent) dynargs.__get(0));
                break;
            case "getWatchContentLogger":
                return getWatchContentLogger();
            case "onStreamingSessionCreated":
                onStreamingSessionCreated();
                break;
            case "onStreamingSessionRestartRequired":
                onStreamingSessionRestartRequired((RestartStreamSessionReason) dynargs.__get(0));
                break;
            case "onDeleteExpiredSideload":
                onDeleteExpiredSideload((StreamErrorEnum) dynargs.__get(0), haxe.lang.Runtime.toInt(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), (SideloadInfo) dynargs.__get(3));
                break;
            case "getInputWithChannel":
                return getInputWithChannel((ChannelInfo) dynargs.__get(0));
            case "checkLocationRestrictions":
                // The argument is passed as a raw Object with no cast or conversion, so
                // checkLocationRestrictions receives exactly what the caller put in slot 0.
                return checkLocationRestrictions(dynargs.__get(0));
            case "onAuthenticationErrorOccured":
                onAuthenticationErrorOccured();
                break;
            case "createSodiRecordingDirectSessionModel":
                return createSodiRecordingDirectSessionModel((CloudRecording) dynargs.__get(0));
            case "TESTONLY_createAndSetTestUrlStreamingSession":
                // This is reachable by name just like the production entries, so any caller who
                // knows the name can invoke it. It takes a TestSessionConfig cast and a string.
                TESTONLY_createAndSetTestUrlStreamingSession((TestSessionConfig) dynargs.__get(0),
                        haxe.lang.Runtime.toString(dynargs.__get(1)));
                break;
            case "keepSessionOpenUntilSessionCreateResponse":
                return keepSessionOpenUntilSessionCreateResponse();
            case "updateTrickplayRestrictions":
                updateTrickplayRestrictions((TrickplayRestrictions) dynargs.__get(0));
                break;
            case "isTcdStream":
                return isTcdStream();
            case "onSessionFlowError":
                // Uses the same four-slot pattern as onDeleteExpiredSideload: an error enum, an
                // int code, a string and a details object. Only the type of the last object,
                // SessionFlowErrorInfo here and SideloadInfo there, separates the two.
                onSessionFlowError((StreamErrorEnum) dynargs.__get(0), haxe.lang.Runtime.toInt(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), (SessionFlowErrorInfo) dynargs.__get(3));
                break;
            case "getStreamingDeviceTypeForUi":
                return getStreamingDeviceTypeForUi();
            case "playUri":
                return playUri((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(2)));
            case "getCurrentAudioTrack":
                return getCurrentAudioTrack();
            case "onInHomeGracePeriodInfoChanged":
                // The grace-period state comes first and the location second. Both are plain
                // casts, so a swapped array throws ClassCastException rather than passing wrong
                // values.
                onInHomeGracePeriodInfoChanged((WanIpLocationGracePeriodState) dynargs.__get(0),
                        (WanIpLocation) dynargs.__get(1));
                break;
            case "createStbAnalyticsLogger":
                // Three object casts and one string conversion feed a void logger setup, so
                // nothing is returned even though a logger is created.
                createStbAnalyticsLogger((StbAnalyticsSource) dynargs.__get(0), (ITrioObject) dynargs.__get(1), (StbAnalyticsContext) dynargs.__get(2),
                        haxe.lang.Runtime.toString(dynargs.__get(3)));
                break;
            case "delayCloseSession":
                delayCloseSession();
                break;
            case "onStreamingNetworkChangedToCellular":
                onStreamingNetworkChangedToCellular((CellularNetworkInfo) dynargs.__get(0));
                break;
            case "getStreamingQuality":
                return getStreamingQuality();
            case "cancelPendingRuntimeCallback":
                cancelPendingRuntimeCallback();
                break;
            case "createStreamAnalyticsLogger":
                createStreamAnalyticsLogger();
                break;
            case "processStreamEvent":
                processStreamEvent();
                break;
            case "enforcePreferredAudioLanguage":
                enforcePreferredAudioLanguage(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "sessionFailOpen":
                return sessionFailOpen();
            case "getSessionRecordingId":
                return getSessionRecordingId();
            case "callBack":
                callBack((Function) dynargs.__get(0));
                break;
            case "hasPendingRuntimeCallback":
                return hasPendingRuntimeCallback();
            case "reportPlayResultLater":
                // The VideoPlayResult is cast, but slot 1 goes through uncast as a raw Object. Its
                // meaning is left entirely to reportPlayResultLater.
                reportPlayResultLater((VideoPlayResult) dynargs.__get(0), dynargs.__get(1));
                break;
            case "onSetStreamingSessionId":
                onSetStreamingSessionId(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "play":
                // The generic entry point takes just a listener and a PlayRequest, and the
                // specific play methods are listed as separate names. The caller chooses between
                // them by the name it passes.
                return play((PlayResultListener) dynargs.__get(0), (PlayRequest) dynargs.__get(1));
            case "getPlaybackStartPosition":
                return getPlaybackStartPosition();
            case "trackPlaybackTerminateTime":
                trackPlaybackTerminateTime(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "playChannel":
                // playChannel takes its channel as a ChannelInfo object, while playLiveTv further
                // down takes three strings, so the two cannot be swapped by changing the name
                // alone.
                return playChannel((PlayResultListener) dynargs.__get(0), (ChannelInfo) dynargs.__get(1));
            case "initPlayer":
                initPlayer();
                break;
            case "onTunerConflict":
                onTunerConflict((TunerConflictInfo) dynargs.__get(0));
                break;
            case "handleClosedCaptionSettingsResponse":
                handleClosedCaptionSettingsResponse();
                break;
            case "removeChannelStatusChangeMonitor":
                removeChannelStatusChangeMonitor();
                break;
            case "getStreamMetrics":
                return getStreamMetrics();
            case "getIsStreamingClient":
                return getIsStreamingClient();
            case "enforcePreferredTextSettings":
                enforcePreferredTextSettings(haxe.lang.Runtime.toInt(dynargs.__get(0)));
                break;
            case "shutdownSession":
                shutdownSession();
                break;
            case "onLocationInfoChanged":
                // All three slots are cast to WanIpLocation, so a reordered array passes every
                // cast and the method silently gets the locations in the wrong roles.
                onLocationInfoChanged((WanIpLocation) dynargs.__get(0), (WanIpLocation) dynargs.__get(1),
                        (WanIpLocation) dynargs.__get(2));
                break;
            case "onPausing":
                onPausing();
                break;
            case "onCleanupRequired":
                // A string in slot 0 and a boolean in slot 1. Runtime.toBool converts the second
                // value before onCleanupRequired sees it.
                onCleanupRequired(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toBool(dynargs.__get(1)));
                break;
            case "closeHlsSessions":
                // The release reason is cast to HlsStreamReleaseReason from the trio package and
                // passed to closeHlsSessions without any check.
                closeHlsSessions((HlsStreamReleaseReason) dynargs.__get(0));
                break;
            case "createLocalRecordingSession":
                return createLocalRecordingSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(1)));
            case "closeSession":
                closeSession();
                break;
            case "reportTrickplayState":
                reportTrickplayState((TrickplayState) dynargs.__get(0));
                break;
            case "setPlayResultListener":
                setPlayResultListener((PlayResultListener) dynargs.__get(0));
                break;
            case "stopPlayback":
                // stopPlayback takes only a listener and returns its result, so the caller can
                // observe the outcome of stopping.
                return stopPlayback((PlayResultListener) dynargs.__get(0));
            case "getCCServiceFromCaptionSourceStr":
                return getCCServiceFromCaptionSourceStr(haxe.lang.Runtime.toString(dynargs.__get(0)));
            case "getTextTrackCount":
                return getTextTrackCount((TextServiceType) dynargs.__get(0));
            case "getTextTrackModel":
                // getTextTrackModel reads an int index from slot 0 and a TextServiceType from slot
                // 1. getTextTrackCount takes only the service type, which lets a caller count
                // tracks before asking for one by index.
                return getTextTrackModel(haxe.lang.Runtime.toInt(dynargs.__get(0)), (TextServiceType) dynargs.__get(1));
            case "setSessionEndReason":
                setSessionEndReason((TivoTrackerSessionEndReason) dynargs.__get(0));
                break;
            case "isChannelsStbChannelIdDiffer":
                // Takes a StbChannel and a ChannelInfo in that order. Both are casts, so a swapped
                // pair fails with ClassCastException.
                return isChannelsStbChannelIdDiffer((StbChannel) dynargs.__get(0), (ChannelInfo) dynargs.__get(1));
            case "onContentSwitched":
                onContentSwitched((StreamingContentType) dynargs.__get(0));
                break;
            case "playCloudRecording":
                return playCloudRecording((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)), haxe.lang.Runtime.toDouble(dynargs.__get(3)));
            case "getSessionModel":
                return getSessionModel();
            case "getCloudRecordingById":
                return getCloudRecordingById(haxe.lang.Runtime.toString(dynargs.__get(0)));
            case "getVideoPlaybackModel":
                return getVideoPlaybackModel();
            case "onDeviceNotRegistered":
                onDeviceNotRegistered();
                break;
            case "onParentalControlRestrictedDueToHideAdult":
                onParentalControlRestrictedDueToHideAdult((ParentalControlRestrictionType) dynargs.__get(0),
                        (ParentalControlContext) dynargs.__get(1));
                break;
            case "onForeground":
                onForeground();
                break;
            case "onStreamingSessionModelCreated":
                onStreamingSessionModelCreated(haxe.lang.Runtime.toBool(dynargs.__get(0)));
                break;
            case "isStreamingSession":
                return isStreamingSession();
            case "createSodiVodTivoSessionModel":
                // Reads an Offer and two booleans, the same layout as
                // createSodiVodDirectSessionModel. The SeaChange and Cubiware factories take only
                // one boolean.
                return createSodiVodTivoSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "setSessionDeleteReason":
                setSessionDeleteReason(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "isVodPreview":
                return isVodPreview();
            case "isBuffering":
                return isBuffering();
            case "setStreamingTunerUserActivity":
                setStreamingTunerUserActivity();
                break;
            case "getHlsSessionCloseReason":
                return getHlsSessionCloseReason();
            case "handleIpVodOfferSearchResponse":
                // Uses the same string-then-two-booleans layout as createIpVodSession, so the two
                // flags are expected in the same order in both calls.
                handleIpVodOfferSearchResponse(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toBool(dynargs.__get(1)), haxe.lang.Runtime.toBool(dynargs.__get(2)));
                break;
            case "setCurrentTextTrack":
                setCurrentTextTrack((TextTrackRef) dynargs.__get(0));
                break;
            case "playLiveTv":
                // Slots 1 to 3 are all runtime strings. A reordered array is accepted without
                // error and produces a live TV request with mismatched values.
                return playLiveTv((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toString(dynargs.__get(3)));
            case "onStreamingNetworkStatusUpdate":
                onStreamingNetworkStatusUpdate((StreamNetworkStatus) dynargs.__get(0));
                break;
            case "getStreamStartPosition":
                return getStreamStartPosition();
            case "createSodiLiveTvDirectSessionModel":
                return createSodiLiveTvDirectSessionModel((Channel) dynargs.__get(0));
            case "playQamEam":
                return playQamEam((PlayResultListener) dynargs.__get(0));
            case "playQamVod":
                return playQamVod((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)), haxe.lang.Runtime.toBool(dynargs.__get(3)));
            case "onStreamingSessionModelDone":
                onStreamingSessionModelDone();
                break;
            case "destroy":
                destroy();
                break;
            case "storeDefaultSessionChannel":
                storeDefaultSessionChannel();
                break;
            case "createSodiRecordingTivoSessionModel":
                return createSodiRecordingTivoSessionModel((CloudRecording) dynargs.__get(0));
            case "playStream":
                playStream(haxe.lang.Runtime.toString(dynargs.__get(0)));
                break;
            case "createSodiLiveTvTivoSessionModel":
                return createSodiLiveTvTivoSessionModel((Channel) dynargs.__get(0));
            case "startStreamEventListening":
                startStreamEventListening();
                break;
            case "onStreamingSessionRestarted":
                onStreamingSessionRestarted();
                break;
            case "getWatchContentLoggerImpl":
                return getWatchContentLoggerImpl();
            case "hasCdnVodStreamingError":
                return hasCdnVodStreamingError((Offer) dynargs.__get(0));
            case "playRemoteRecording":
                // Two strings come before the number, so the recording identifiers must be in
                // slots 1 and 2 and the numeric value in slot 3.
                return playRemoteRecording((PlayResultListener) dynargs.__get(0), haxe.lang.Runtime.toString(dynargs.__get(1)),
                        haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toDouble(dynargs.__get(3)));
            case "createSodiVodDirectSessionModel":
                return createSodiVodDirectSessionModel((Offer) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)),
                        haxe.lang.Runtime.toBool(dynargs.__get(2)));
            case "handleAlternateAudioSettingsResponse":
                handleAlternateAudioSettingsResponse((AlternateAudioSettings) dynargs.__get(0));
                break;
            case "startSession":
                // Both times are cast to haxe.root.Date rather than java.util.Date. Passing a Java
                // date object in either slot throws ClassCastException.
                startSession((StreamSessionInfo) dynargs.__get(0), (Date) dynargs.__get(1), (Date) dynargs.__get(2));
                break;
            case "onChannelChangeFailed":
                onChannelChangeFailed((StreamErrorEnum) dynargs.__get(0));
                break;
            case "setStreamingTunerUserActivityTimestampInternal":
                setStreamingTunerUserActivityTimestampInternal((Date) dynargs.__get(0));
                break;
            case "createTranscoderMindStreamingSessionModel":
                return createTranscoderMindStreamingSessionModel((TranscoderSessionParams) dynargs.__get(0));
            case "dispatchPlayResult":
                // The result is cast and slot 1 passes raw, as in reportPlayResultLater. A third
                // string slot is added, and this variant returns nothing to the caller.
                dispatchPlayResult((VideoPlayResult) dynargs.__get(0), dynargs.__get(1),
                        haxe.lang.Runtime.toString(dynargs.__get(2)));
                break;
            case "createCloudRecordingSession":
                return createCloudRecordingSession(haxe.lang.Runtime.toString(dynargs.__get(0)),
                        haxe.lang.Runtime.toDouble(dynargs.__get(1)));
            case "onBackground":
                onBackground();
                break;
            case "closeSessionInternal":
                // The single argument reaches closeSessionInternal as a raw Object. The public
                // closeSession case above takes no arguments at all.
                closeSessionInternal(dynargs.__get(0));
                break;
            default:
                // Any name not listed, including a correctly spelled name with different casing,
                // ends up here and only raises the flag.
                unhandled = 1;
                break;
        }
        // Delegation happens only after the switch, so a matched name is never also offered to
        // BaseModel2. A name handled in both classes always runs this class's version.
        if (unhandled != 0) {
            return super.__hx_invokeField(field, dynargs);
        }
        // Void cases return null, so the caller cannot tell a completed void call apart from a
        // value-returning method that itself returned null.
        return null;
    }
}
