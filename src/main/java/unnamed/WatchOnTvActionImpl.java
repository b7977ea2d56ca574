/*
 * An action that plays a content item on a TV, choosing how by the item's runtime type.
 * executeAction logs an analytics event for the item. If the action is enabled, it then reports
 * the start to the post-execute listener, builds a UiNavigate with getUiNavigate and sends it
 * through WatchRequestSender. For a cloud recording, getUiNavigate returns null and starts a
 * StreamingUrlGet query instead. The query's handlers either send a navigate built from the
 * returned URL or end in playOnTvFailed. A parental-control check in the constructor can disable
 * the action, and the __hx_ methods expose the fields and methods by name to the Haxe runtime.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.StreamingUrl;
import com.torvatro.core.trio.StreamingUrlGet;
import com.torvatro.core.trio.SubscriptionType;
import com.torvatro.core.trio.UiNavigate;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;

public class WatchOnTvActionImpl extends ActionImpl implements Action {
    /**
     * Sent as the passType and sourceType values in the one-pass watch analytics entry.
     */
    public static String OPCLS_PASS_TYPE;
    public static String OPCLS_SOURCE_TYPE;
    public static String TAG;
    /**
     * Handed to the streaming listener when the action runs while disabled.
     */
    public String mInternalRating;
    /**
     * Rating-type-to-level map that the constructor passes to ParentalControlUtils to decide the
     * restriction type.
     */
    public StringMap<Object> mInternalRatingTypeToLevelMap;
    /**
     * The item to watch; its class picks the branch in executeAction and getUiNavigate.
     */
    public ITrioObject mMdo;
    /**
     * Forwarded to the recording and cloud-recording watch requests to ask for resume instead of a
     * fresh start.
     */
    public boolean mResumePlayback;
    /**
     * May be null; it is only told about the disabled state, and is skipped when null.
     */
    public StreamingEventListener mStreamingFlowListener;

    static {
        OPCLS_SOURCE_TYPE = "Recordings";
        OPCLS_PASS_TYPE = "OP";
        TAG = "WatchOnTvActionImpl";
    }

    /**
     * All setup is in the static __hx_ctor method, so the reflective __hx_create path and this
     * constructor run the same code.
     */
    public WatchOnTvActionImpl(ActionType type, boolean enabled, ActionListener actionContext, ITrioObject mdo, boolean resumePlayback, StreamingEventListener listener, StringMap<Object> parentalControlRatings, String parentalControlLimit) {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_contentmodel_WatchOnTvActionImpl(this, type, enabled, actionContext, mdo, resumePlayback, listener, parentalControlRatings, parentalControlLimit);
    }

    /**
     * Builds an instance with every field at its default; nothing is set until __hx_ctor or
     * __hx_setField runs.
     */
    public static Object __hx_createEmpty() {
        return new WatchOnTvActionImpl(EmptyObject.EMPTY);
    }

    /**
     * The args positions 0 to 7 follow the constructor's parameter order; booleans and the string
     * go through Runtime converters, and the rest are cast directly.
     */
    public static Object __hx_create(Array args) {
        return new WatchOnTvActionImpl((ActionType) args.__get(0), Runtime.toBool(args.__get(1)), (ActionListener) args.__get(2), (ITrioObject) args.__get(3), Runtime.toBool(args.__get(4)), (StreamingEventListener) args.__get(5), (StringMap) args.__get(6), Runtime.toString(args.__get(7)));
    }

    public WatchOnTvActionImpl(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    /**
     * The base action is set up first, with the item wrapped in a TrioObjectWrapper. The fields
     * are assigned next, and the restriction check has to come after them because it reads
     * mInternalRatingTypeToLevelMap. It can only set mEnabled to false: when the runtime flag is
     * off and the type is ACCOUNT_RESTRICTED. Otherwise the enabled value passed in stays.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_WatchOnTvActionImpl(WatchOnTvActionImpl self, ActionType type, boolean enabled, ActionListener actionContext, ITrioObject mdo, boolean resumePlayback, StreamingEventListener listener, StringMap<Object> parentalControlRatings, String parentalControlLimit) {
        ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(self, type, enabled, actionContext, new TrioObjectWrapper(mdo));
        self.mResumePlayback = resumePlayback;
        self.mMdo = mdo;
        self.mStreamingFlowListener = listener;
        self.mInternalRatingTypeToLevelMap = parentalControlRatings;
        self.mInternalRating = parentalControlLimit;
        // Account-level parental control restriction disables the action
        if (!RuntimeValues.getBool(RuntimeValueEnum.PARENTALCONTROL_ENHANCEMENT_REMOVE_WHEN_JIRA_MOBILE_7388_RESOLVED, null, null) && ParentalControlUtils.getParentalControlRestrictionType(self.mInternalRatingTypeToLevelMap, false, Boolean.FALSE) == ParentalControlRestrictionType.ACCOUNT_RESTRICTED) {
            self.mEnabled = false;
        }
        Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "watch action" + Std.string(type) + " enabled state: " + Std.string(Boolean.valueOf(self.mEnabled))}));
    }

    /**
     * Methods come back as Closures bound to this; fields come back by value, with mResumePlayback
     * boxed. Any name not matched falls through to ActionImpl.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "mInternalRatingTypeToLevelMap":
                return this.mInternalRatingTypeToLevelMap;
            case "onStreamingUrlGetError":
                return new Closure(this, Runtime.toString("onStreamingUrlGetError"));
            case "onStreamingUrlGetResponse":
                return new Closure(this, Runtime.toString("onStreamingUrlGetResponse"));
            case "playOnTvFailed":
                return new Closure(this, Runtime.toString("playOnTvFailed"));
            case "playOnTvSuccessfully":
                return new Closure(this, Runtime.toString("playOnTvSuccessfully"));
            case "getUiNavigate":
                return new Closure(this, Runtime.toString("getUiNavigate"));
            case "mMdo":
                return this.mMdo;
            case "mStreamingFlowListener":
                return this.mStreamingFlowListener;
            case "doLogOnePassWatchEvent":
                return new Closure(this, Runtime.toString("doLogOnePassWatchEvent"));
            case "executeAction":
                return new Closure(this, Runtime.toString("executeAction"));
            case "sendStreamingUrlGetRequest":
                return new Closure(this, Runtime.toString("sendStreamingUrlGetRequest"));
            case "mInternalRating":
                return this.mInternalRating;
            case "mResumePlayback":
                return Boolean.valueOf(this.mResumePlayback);
            case "sendWatchVideoRequest":
                return new Closure(this, Runtime.toString("sendWatchVideoRequest"));
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        baseArr.push("mInternalRating");
        baseArr.push("mInternalRatingTypeToLevelMap");
        baseArr.push("mStreamingFlowListener");
        baseArr.push("mResumePlayback");
        baseArr.push("mMdo");
        super.__hx_getFields(baseArr);
    }

    /**
     * Casts the dynamic arguments to each method's parameter type and returns null for void
     * methods. executeAction takes the runtime's slow reflective call path instead of a direct
     * call.
     */
    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        switch (field) {
            case "onStreamingUrlGetError":
                onStreamingUrlGetError((Query) dynargs.__get(0));
                return null;
            case "onStreamingUrlGetResponse":
                onStreamingUrlGetResponse((Query) dynargs.__get(0));
                return null;
            case "playOnTvFailed":
                playOnTvFailed();
                return null;
            case "playOnTvSuccessfully":
                playOnTvSuccessfully();
                return null;
            case "getUiNavigate":
                return getUiNavigate();
            case "doLogOnePassWatchEvent":
                doLogOnePassWatchEvent();
                return null;
            case "executeAction":
                return Runtime.slowCallField(this, field, dynargs);
            case "sendStreamingUrlGetRequest":
                sendStreamingUrlGetRequest((Id) dynargs.__get(0));
                return null;
            case "sendWatchVideoRequest":
                sendWatchVideoRequest((UiNavigate) dynargs.__get(0));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(field, dynargs);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean throwErrors) {
        switch (field) {
            case "mInternalRatingTypeToLevelMap":
                this.mInternalRatingTypeToLevelMap = (StringMap) value;
                return value;
            case "mMdo":
                this.mMdo = (ITrioObject) value;
                return value;
            case "mStreamingFlowListener":
                this.mStreamingFlowListener = (StreamingEventListener) value;
                return value;
            case "mInternalRating":
                this.mInternalRating = Runtime.toString(value);
                return value;
            case "mResumePlayback":
                this.mResumePlayback = Runtime.toBool(value);
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, throwErrors);
    }

    /**
     * Casts mMdo to Recording without checking; executeAction calls it only from the Recording
     * branch. The pass id comes from field 330, else field 278, else field 25, else an empty
     * string.
     */
    public void doLogOnePassWatchEvent() {
        String passId;
        String status = "0";
        Recording recording = (Recording) this.mMdo;
        // Each field is marked as requested in mHasCalled before its presence is tested, and
        // audited before it is read. The same pattern appears throughout this class.
        recording.mHasCalled.set(330, Boolean.TRUE);
        if (recording.mFields.get(330) == null) {
            recording.mHasCalled.set(278, Boolean.TRUE);
            if (recording.mFields.get(278) == null) {
                recording.mHasCalled.set(25, Boolean.TRUE);
                if (recording.mFields.get(25) != null) {
                    recording.mDescriptor.auditGetValue(25, recording.mHasCalled.exists(25), recording.mFields.exists(25));
                    passId = ((Id) recording.mFields.get(25)).toString();
                } else {
                    passId = "";
                }
            } else {
                recording.mDescriptor.auditGetValue(278, recording.mHasCalled.exists(278), recording.mFields.exists(278));
                Object obj4 = recording.mFields.get(278);
                String fullId = Runtime.toString(obj4);
                // Keeps the text after the first dot; for example "tms.AB12" gives "AB12". With no
                // dot, indexOf gives -1, the start becomes 0, and the whole string is kept.
                passId = StringExt.substr(fullId, StringExt.indexOf(fullId, ".", null) + 1, null);
            }
        } else {
            recording.mDescriptor.auditGetValue(330, recording.mHasCalled.exists(330), recording.mFields.exists(330));
            Object obj5 = recording.mFields.get(330);
            String fullId2 = Runtime.toString(obj5);
            passId = StringExt.substr(fullId2, StringExt.indexOf(fullId2, ".", null) + 1, null);
        }
        // The watch status is "1" if field 316 is above 0, else "2" if field 654 is above 0, else
        // "0". A missing field counts as 0, and these two are read without marking or auditing.
        Object obj6 = recording.mFields.get(316);
        if (obj6 == null) {
            obj6 = 0;
        }
        if (Runtime.compare(obj6, 0) > 0) {
            status = "1";
        } else {
            Object obj7 = recording.mFields.get(654);
            if (obj7 == null) {
                obj7 = 0;
            }
            if (Runtime.compare(obj7, 0) > 0) {
                status = "2";
            }
        }
        // Builds four key/value entries in a fixed order: tmsId, passType, sourceType and
        // watchStatus.
        Array<Object> list = new Array<>();
        list.push(new DynamicObject(new String[]{"key", "value"}, new Object[]{"tmsId", passId}, new String[0], new double[0]));
        list.push(new DynamicObject(new String[]{"key", "value"}, new Object[]{"passType", OPCLS_PASS_TYPE}, new String[0], new double[0]));
        list.push(new DynamicObject(new String[]{"key", "value"}, new Object[]{"sourceType", OPCLS_SOURCE_TYPE}, new String[0], new double[0]));
        list.push(new DynamicObject(new String[]{"key", "value"}, new Object[]{"watchStatus", status}, new String[0], new double[0]));
        AnalyticsLogger2.get().logOnePassWatchNow(list);
    }

    @Override
    public void executeAction() {
        StringMap<String> data;
        Object logVal;
        Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "executeAction"}));
        if (!RuntimeValues.getBool(RuntimeValueEnum.PARENTALCONTROL_ENHANCEMENT_REMOVE_WHEN_JIRA_MOBILE_7388_RESOLVED, null, null) && !this.mEnabled && this.mStreamingFlowListener != null) {
            this.mStreamingFlowListener.onParentalControlRestrictedDueToAccount(this.mInternalRating);
        }
        ActionType actionType = ActionType.UNKNOWN;
        if (this.mMdo instanceof Recording) {
            StringMap<String> data2 = new StringMap<>();
            data2.set("source", "recording");
            Analytics.createSelectedItemMetaData(this.mMdo, data2);
            Analytics.logEvent(Runtime.toString("watchOnTv"), data2);
            Recording recording = (Recording) this.mMdo;
            recording.mHasCalled.set(161, Boolean.TRUE);
            if (recording.mFields.get(161) != null) {
                recording.mDescriptor.auditGetValue(161, recording.mHasCalled.exists(161), recording.mFields.exists(161));
                Runtime.toString(recording.mFields.get(161));
            }
            // Season-pass recordings also log a one-pass watch event.
            if (RecordingConverter.getSubscriptionType(this.mMdo) == SubscriptionType.SEASON_PASS) {
                doLogOnePassWatchEvent();
            }
        } else if (this.mMdo instanceof CloudRecording) {
            data = new StringMap<>();
            data.set("source", "cloudRecording");
            Analytics.createSelectedItemMetaData(this.mMdo, data);
            Analytics.logEvent("watchOnTv", data);
            CloudRecording cloud = (CloudRecording) this.mMdo;
        } else {
            // Offer and Channel are separate checks, and both tag the event source as "liveTV". An
            // item of any other type logs no analytics here.
            if (this.mMdo instanceof Offer) {
                StringMap<String> data3 = new StringMap<>();
                data3.set("source", "liveTV");
                Analytics.createSelectedItemMetaData(this.mMdo, data3);
                Analytics.logEvent(Runtime.toString("watchOnTv"), data3);
                Offer offer = (Offer) this.mMdo;
                offer.mHasCalled.set(161, Boolean.TRUE);
                if (offer.mFields.get(161) != null) {
                    offer.mDescriptor.auditGetValue(161, offer.mHasCalled.exists(161), offer.mFields.exists(161));
                    logVal = offer.mFields.get(161);
                    Runtime.toString(logVal);
                }
            }
            if (this.mMdo instanceof Channel) {
                StringMap<String> data4 = new StringMap<>();
                data4.set("source", "liveTV");
                Analytics.createSelectedItemMetaData(this.mMdo, data4);
                Analytics.logEvent(Runtime.toString("watchOnTv"), data4);
                Channel channel = (Channel) this.mMdo;
                channel.mHasCalled.set(171, Boolean.TRUE);
                if (channel.mFields.get(171) != null) {
                    channel.mDescriptor.auditGetValue(171, channel.mHasCalled.exists(171), channel.mFields.exists(171));
                    logVal = channel.mFields.get(171);
                    Runtime.toString(logVal);
                }
            }
        }
        // The post-execute listener hears actionStarted before the request is sent. A null
        // navigate sends nothing here: that covers a cloud recording, which continues through its
        // streaming-URL query, and a missing id.
        if (this.mEnabled) {
            if (this.mPostExecuteAction != null) {
                this.mPostExecuteAction.actionStarted(getActionType());
            }
            UiNavigate nav = getUiNavigate();
            if (nav != null) {
                sendWatchVideoRequest(nav);
            }
        }
    }

    /**
     * Checks the types in this order: Recording, CloudRecording, Offer, Channel. Only the
     * CloudRecording branch has a side effect: it starts the streaming-URL query and returns null.
     */
    public UiNavigate getUiNavigate() {
        if (!(this.mMdo instanceof Recording)) {
            if (!(this.mMdo instanceof CloudRecording)) {
                if (!(this.mMdo instanceof Offer)) {
                    if (this.mMdo instanceof Channel) {
                        return WatchVideoUtils.getWatchNowRequest((Channel) this.mMdo);
                    }
                    // An item of no supported type records an internal assertion and returns null.
                    Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.WatchOnTvActionImpl", "WatchOnTvActionImpl.hx", "getUiNavigate"}, new String[]{"lineNumber"}, new double[]{305.0d}));
                    return null;
                }
                Offer offer = (Offer) this.mMdo;
                // An Offer needs a channel in field 133; the navigate is built from that channel.
                boolean hasChannel = false;
                if (offer != null) {
                    offer.mHasCalled.set(133, Boolean.TRUE);
                    hasChannel = offer.mFields.get(133) != null;
                }
                if (offer != null && hasChannel) {
                    offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                    return WatchVideoUtils.getWatchNowRequest((Channel) offer.mFields.get(133));
                }
                Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "Channel missing for the offer. Can't uiNavigate!"}));
                return null;
            }
            CloudRecording cloudRecording = (CloudRecording) this.mMdo;
            // The id in field 236 is passed on without a presence check.
            // sendStreamingUrlGetRequest builds no StreamingUrlGet when it gets a null id.
            cloudRecording.mDescriptor.auditGetValue(236, cloudRecording.mHasCalled.exists(236), cloudRecording.mFields.exists(236));
            sendStreamingUrlGetRequest((Id) cloudRecording.mFields.get(236));
            return null;
        }
        Recording recording = (Recording) this.mMdo;
        // Field 218, the recording id, is required. When the current device reports
        // isLocalMindHostRemote, field 80 supplies localBodyId; otherwise localBodyId stays null.
        recording.mHasCalled.set(218, Boolean.TRUE);
        if (recording.mFields.get(218) != null) {
            String localBodyId = null;
            if (AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().isLocalMindHostRemote()) {
                recording.mDescriptor.auditGetValue(80, recording.mHasCalled.exists(80), recording.mFields.exists(80));
                localBodyId = ((Id) recording.mFields.get(80)).toString();
            }
            recording.mDescriptor.auditGetValue(218, recording.mHasCalled.exists(218), recording.mFields.exists(218));
            return WatchVideoUtils.getRecordingWatchNowRequest(((Id) recording.mFields.get(218)).toString(), this.mResumePlayback, localBodyId);
        }
        Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "RecordingId missing for the recording to watch. Can't uiNavigate!"}));
        return null;
    }

    /**
     * Logs, and reports the failure: no navigation happens.
     */
    public void onStreamingUrlGetError(Query query) {
        Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "StreamingUrlGet failed for cloudRecording. Can't uiNavigate!"}));
        playOnTvFailed();
    }

    /**
     * A navigate is sent only for a StreamingUrl response whose field 48 is non-null and not
     * empty. Each of the three failure cases logs its own message and then goes to
     * onStreamingUrlGetError.
     */
    public void onStreamingUrlGetResponse(Query query) {
        if (query.get_response() instanceof StreamingUrl) {
            StreamingUrl streamingUrl = (StreamingUrl) query.get_response();
            streamingUrl.mDescriptor.auditGetValue(48, streamingUrl.mHasCalled.exists(48), streamingUrl.mFields.exists(48));
            Object obj = streamingUrl.mFields.get(48);
            String url = Runtime.toString(obj);
            if (Runtime.toString(url) != null) {
                streamingUrl.mDescriptor.auditGetValue(48, streamingUrl.mHasCalled.exists(48), streamingUrl.mFields.exists(48));
                Object obj2 = streamingUrl.mFields.get(48);
                url = Runtime.toString(obj2);
                // Field 48 is read again after the null check, and only a non-empty value reaches
                // getCloudRecordingWatchNowRequest along with mResumePlayback.
                if (!Runtime.valEq(url, Runtime.toString(""))) {
                    sendWatchVideoRequest(WatchVideoUtils.getCloudRecordingWatchNowRequest(url, this.mResumePlayback));
                    return;
                }
                Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "url was empty string!"}));
                onStreamingUrlGetError(query);
                return;
            }
            Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "streamingUrl.url was null!"}));
            onStreamingUrlGetError(query);
            return;
        }
        Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "WatchOnTvActionImpl", "Response was not of type StreamingUrl!"}));
        onStreamingUrlGetError(query);
    }

    @Override
    public void playOnTvFailed() {
        if (this.mPostExecuteAction != null) {
            this.mPostExecuteAction.actionFailed(getActionType());
        }
    }

    @Override
    public void playOnTvSuccessfully() {
        if (this.mPostExecuteAction != null) {
            this.mPostExecuteAction.actionPassed(getActionType());
        }
    }

    /**
     * The request pairs the current device's body id with the recording id. The response and error
     * handlers both get this action and are attached before start, so they are in place whenever
     * the query finishes.
     */
    public void sendStreamingUrlGetRequest(Id recordingId) {
        FireAndForgetRequest requester = new FireAndForgetRequest(Runtime.toString(null));
        StreamingUrlGet streamingUrlGet = null;
        if (recordingId != null) {
            streamingUrlGet = BookmarkRequests.createStreamingUrlRequestForRecordingId(new Id(Runtime.toString(AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceBodyId())), recordingId);
        }
        Query query = QueryFactory2.get_factory().createQuestionAnswer(streamingUrlGet, "WatchOnTvActionImpl", null, null);
        query.get_responseSignal().add(new StreamingUrlResponseHandler(query, this));
        query.get_errorSignal().add(new StreamingUrlErrorHandler(query, this));
        query.start(requester, null);
    }

    /**
     * Each call builds a new WatchRequestSender, given this action, to send the navigate request.
     */
    public void sendWatchVideoRequest(UiNavigate request) {
        new WatchRequestSender(request, this).sendWatchRequest();
    }
}
