/*
 * Answers an intercepted request for live content in a collection by running an offer search and
 * converting its reply. onRequest validates the request, builds the search with
 * createLiveOfferSearch, and stores the resulting query in mQuery. It then subscribes
 * onOfferSearchResponse to both the response and error signals before starting the query.
 * onOfferSearchResponse sends the offer list as is, or wraps it as an id sequence, forwards
 * errors, and sends one reply per call through the responder. destroyQuery, also reached through
 * doDestroy, unsubscribes and tears down the query; mQuery is the state shared between these
 * steps.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IdSequence;
import com.torvatro.core.trio.LinearViewableContent;
import com.torvatro.core.trio.LinearViewableContentSearch;
import com.torvatro.core.trio.LinearViewableContentType;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Date;

public class LiveOfferSearchHandler extends BaseTrioInterceptHandler {
    public Query mQuery;

    /**
     * The public constructor runs the init helper, which only forwards to the base handler's init.
     */
    public LiveOfferSearchHandler() {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_shared_rpchandlers_LinearViewableContentSearchHandler(this);
    }

    /**
     * Skips init, so the runtime's __hx_createEmpty can make a bare instance.
     */
    public LiveOfferSearchHandler(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array array) {
        return new LiveOfferSearchHandler();
    }

    public static Object __hx_createEmpty() {
        return new LiveOfferSearchHandler(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_shared_rpchandlers_LinearViewableContentSearchHandler(LiveOfferSearchHandler pd) {
        BaseTrioInterceptHandler.__hx_ctor_com_torvatro_shared_rpchandlers_BaseTrioInterceptHandler(pd);
    }

    @Override
    public Object __hx_getField(String str, boolean throwErrors, boolean isCheck,
            boolean handleProperties) {
        // Method names yield a Closure bound to this, mQuery yields the current query (possibly
        // null), and anything else goes to the superclass.
        switch (str) {
            case "createLiveOfferSearch":
                return new Closure(this, "createLiveOfferSearch");
            case "destroyQuery":
                return new Closure(this, "destroyQuery");
            case "doDestroy":
                return new Closure(this, "doDestroy");
            case "mQuery":
                return this.mQuery;
            case "onOfferSearchResponse":
                return new Closure(this, "onOfferSearchResponse");
            case "onRequest":
                return new Closure(this, "onRequest");
        }
        return super.__hx_getField(str, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        baseArr.push("mQuery");
        super.__hx_getFields(baseArr);
    }

    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        // Branches on the name's hash and then confirms with equals, because different strings can
        // share a hash. doDestroy and onRequest are routed through Runtime.slowCallField rather
        // than being called directly.
        switch (field.hashCode()) {
            case -1862995024:
            case -1251342097:
                if (field.equals("doDestroy") || field.equals("onRequest")) {
                    return haxe.lang.Runtime.slowCallField(this, field, dynargs);
                }
                break;
            case -1327532818:
                if (field.equals("destroyQuery")) {
                    destroyQuery();
                    return null;
                }
                break;
            case -206953988:
                if (field.equals("createLiveOfferSearch")) {
                    return createLiveOfferSearch((LinearViewableContentSearch) dynargs.__get(0));
                }
                break;
            case 503816998:
                if (field.equals("onOfferSearchResponse")) {
                    onOfferSearchResponse();
                    return null;
                }
                break;
            default:
                break;
        }
        return super.__hx_invokeField(field, dynargs);
    }

    @Override
    public Object __hx_setField(String str, Object obj, boolean throwErrors) {
        // The hash check is a quick filter and equals confirms the name; the value is then cast to
        // Query, which throws ClassCastException for any other non-null type.
        if (str.hashCode() == -1095998373 && str.equals("mQuery")) {
            Query query = (Query) obj;
            this.mQuery = query;
            return query;
        }
        return super.__hx_setField(str, obj, throwErrors);
    }

    /**
     * Copies field 80 from the incoming search into a new OfferSearch and adds field 238 only when
     * the request has it. It stamps fields 584 and 581 with the current time and appends the
     * strings startTime, seasonNumber and episodeNum to the array in slot 685.
     */
    public OfferSearch createLiveOfferSearch(LinearViewableContentSearch lvcsearch) {
        OfferSearch build = OfferSearch.create();
        // Each raw read or write of mFields is paired with an audit call on the descriptor, which
        // receives whether the slot has been accessed and whether it holds a value; keep that
        // pairing when adding fields.
        lvcsearch.mDescriptor.auditGetValue(80, lvcsearch.mHasCalled.exists(80), lvcsearch.mFields.exists(80));
        Id id = (Id) lvcsearch.mFields.get(80);
        build.mDescriptor.auditSetValue(80, id);
        build.mFields.set(80, id);
        lvcsearch.mHasCalled.set(238, true);
        // The id is pushed onto the array already held in slot 238 of the new search, so
        // OfferSearch.create must leave an Array there or the cast-and-push fails.
        if ((lvcsearch.mFields.get(238) == null ? 0 : 1) != 0) {
            lvcsearch.mDescriptor.auditGetValue(238, lvcsearch.mHasCalled.exists(238), lvcsearch.mFields.exists(238));
            Id collectionId = (Id) lvcsearch.mFields.get(238);
            build.mDescriptor.auditGetValue(238, build.mHasCalled.exists(238), build.mFields.exists(238));
            ((Array) build.mFields.get(238)).push(collectionId);
        }
        Date time = TimeUtil.getNowTime();
        build.mDescriptor.auditSetValue(584, time);
        build.mFields.set(584, time);
        // The clock is read twice, so slots 584 and 581 can differ by the time that passes between
        // the two calls.
        Date time1 = TimeUtil.getNowTime();
        build.mDescriptor.auditSetValue(581, time1);
        build.mFields.set(581, time1);
        build.mDescriptor.auditGetValue(685, build.mHasCalled.exists(685), build.mFields.exists(685));
        ((Array) build.mFields.get(685)).push("startTime");
        build.mDescriptor.auditGetValue(685, build.mHasCalled.exists(685), build.mFields.exists(685));
        ((Array) build.mFields.get(685)).push("seasonNumber");
        build.mDescriptor.auditGetValue(685, build.mHasCalled.exists(685), build.mFields.exists(685));
        ((Array) build.mFields.get(685)).push("episodeNum");
        return build;
    }

    public void destroyQuery() {
        // After the first call mQuery is null, so a second call, for example from doDestroy after
        // an explicit destroyQuery, does nothing.
        if (this.mQuery != null) {
            // onRequest subscribed the same handler name to both signals, so both are detached
            // here before the query is destroyed and the reference cleared.
            this.mQuery.get_responseSignal().remove(new Closure(this, "onOfferSearchResponse"));
            this.mQuery.get_errorSignal().remove(new Closure(this, "onOfferSearchResponse"));
            this.mQuery.destroy();
            this.mQuery = null;
        }
    }

    @Override
    public void doDestroy() {
        destroyQuery();
    }

    public void onOfferSearchResponse() {
        TrioObject response;
        // Both the response and the error signal land here, so the handler inspects the response
        // type instead of assuming success.
        if (this.mQuery.get_response() instanceof OfferList) {
            OfferList offerList = (OfferList) this.mQuery.get_response();
            // When the responder does not want an id sequence, the offer list is sent as is and no
            // wrapping happens.
            if (!this.mResponder.isIdSequence()) {
                this.mResponder.sendFinal(offerList);
                return;
            }
            // Missing slots 10 and 11 default to true and false before they are converted with
            // Runtime.toBool and passed to IdSequence.create.
            Object idSeqid = offerList.mFields.get(10);
            if (idSeqid == null) {
                idSeqid = true;
            }
            Object idSeqaudited = offerList.mFields.get(11);
            if (idSeqaudited == null) {
                idSeqaudited = false;
            }
            IdSequence idSequence = IdSequence.create(haxe.lang.Runtime.toBool(idSeqid),
                    haxe.lang.Runtime.toBool(idSeqaudited));
            offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
            // An empty offer list still yields an id sequence, with slot 1360 unset and nothing
            // pushed to slot 668.
            if (((Array) offerList.mFields.get(1320)).length > 0) {
                Array<ITrioObject> lvcs = new Array<>(new ITrioObject[0]);
                offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                Array offers = (Array) offerList.mFields.get(1320);
                int i = 0;
                // Wrap each offer as live-offer content and collect its id
                while (i < offers.length) {
                    Offer offer = (Offer) offers.__get(i);
                    i++;
                    LinearViewableContent lvc = LinearViewableContent.create(LinearViewableContentType.LIVE_OFFER);
                    lvc.mDescriptor.auditSetValue(1450, offer);
                    lvc.mFields.set(1450, offer);
                    lvcs.push(lvc);
                    Object obj = offer.mFields.get(668);
                    // A missing id is pushed as null, so slot 668 stays index-aligned with the
                    // content list; for example, three offers where the second lacks slot 668 give
                    // [a, null, c] beside three wrapped contents.
                    Id channelId = obj == null ? null : (Id) obj;
                    idSequence.mDescriptor.auditGetValue(668, idSequence.mHasCalled.exists(668), idSequence.mFields.exists(668));
                    ((Array) idSequence.mFields.get(668)).push(channelId);
                }
                idSequence.mDescriptor.auditSetValue(1360, lvcs);
                idSequence.mFields.set(1360, lvcs);
            }
            response = idSequence;
        } else if (this.mQuery.get_response() instanceof TrioError) {
            response = (TrioError) this.mQuery.get_response();
        } else {
            this.mResponder.sendError(ErrorCode.INTERNAL_ERROR, "Unexpected response");
            return;
        }
        this.mResponder.sendFinal(response);
    }

    @Override
    public void onRequest(ITrioObject msg) {
        // A null result ends the request here, without any further reply from this method.
        LinearViewableContentSearch lvcSearch = getRequestOrSendError_com_torvatro_core_trio_LinearViewableContentSearch(msg, LinearViewableContentSearch.class);
        if (lvcSearch == null) {
            return;
        }
        lvcSearch.mHasCalled.set(238, true);
        // Slot 238 is required here, unlike in createLiveOfferSearch; without it the request fails
        // with BAD_ARGUMENT before any query is created.
        if ((lvcSearch.mFields.get(238) == null ? 0 : 1) == 0) {
            this.mResponder.sendError(ErrorCode.BAD_ARGUMENT, "API requires collectionId in the request.");
            return;
        }
        // The query is stored before the signals are attached and start is called, because
        // onOfferSearchResponse reads everything through mQuery.
        this.mQuery = createQuestionAnswer(createLiveOfferSearch(lvcSearch), QuiesceActivityLevel.FOREGROUND, QueryOptions.STANDARD_REMOTE_QUERY);
        this.mQuery.get_responseSignal().add(new Closure(this, "onOfferSearchResponse"));
        this.mQuery.get_errorSignal().add(new Closure(this, "onOfferSearchResponse"));
        this.mQuery.start(null, null);
    }
}
