/*
 * Asks the backend whether a pay-per-view offer is already purchased. start builds an offer-get
 * request from the offer's fields plus the current device body id, wraps it in a question-answer
 * query wired to handleResponse and handleError, starts it and tells the listener. handleResponse
 * reads the purchased flag, moves to READY and notifies, while handleError moves to ERROR with a
 * mapped error. Each end path, including stop and destroy, finishes in onQueryDone, which destroys
 * the query and drops the listener, so the listener must be set again before any later start.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;

public class PpvOfferGetModelImpl extends HxObject implements OfferGetModel {
	public PpvOfferGetModelImpl(Offer offer, Id bodyId) {
		__hx_ctor_com_torvatro_uimodels_model_payperview_OfferGetModelImpl(this, offer, bodyId);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_payperview_OfferGetModelImpl(PpvOfferGetModelImpl offerGetModelImpl, Offer offerForPurchase, Id bodyId) {
		// This value is logged under the lineNumber key of the assertion's location record.
		double nullDouble1 = (double) 38.0;

		// A null offer is logged through Asserts rather than rejected, and construction continues.
		if (offerForPurchase == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.payperview.OfferGetModelImpl", "OfferGetModelImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{nullDouble1}));
		}

		// A new model starts in NEW with no query and no listener.
		offerGetModelImpl.mRunningState = ModelRunningState.NEW;
		offerGetModelImpl.mOfferForPurchase = offerForPurchase;
	}

	public PpvOfferGetModelImpl(EmptyObject emptyObject) {}

	public Query createQuery(ITrioObject request) {
		return QueryFactory2.get_factory().createQuestionAnswer(request, "OfferGetModelImpl", null, null);
	}

	public ITrioObject createRequest() {
		// Offer fields are read by numeric key; a missing entry becomes null instead of failing
		// the cast.
		Object hx_id = mOfferForPurchase.mFields.get(153);

		Id offerId = hx_id == null ? null : (Id)hx_id;

		hx_id = mOfferForPurchase.mFields.get(133);

		Channel channel = hx_id == null ? null : (Channel)hx_id;


		hx_id = mOfferForPurchase.mFields.get(248);

		Date endTime = hx_id == null ? null : (Date)hx_id;


		// The body id is read from the current device manager and converted to a string before
		// being wrapped in an Id.
		return BookmarkRequests.createPpvOfferGet(offerId, new Id(Runtime.toString(AppContext.getInstanceInternal()
				.getDeviceManagerInternal()
				.getCurrentDeviceBodyId())), channel, endTime);
	}

	@Override
	public void destroy() {
		// The state is set first; onQueryDone then only releases the query and the listener.
		mRunningState = ModelRunningState.DESTROYED;
		onQueryDone();
	}

	public ModelRunningState getModelState() {
		return mRunningState;
	}

	@Override
	public boolean get_isAlreadyPurchased() {
		return mIsAlreadyPurchased;
	}

	/**
	 * With no listener, no error object is built and null is passed to sendModelError.
	 */
	public void handleError() {
		Runtime.callField(Logger.get(), "log", new Array(new Object[]{
				LogLevel.ERROR, "OfferGetModelImpl", "IpPpvOfferGet got an error response"
		}));

		// sendModelError tells the listener, then runs onQueryDone.
		sendModelError(mListener != null ? ErrorFactory
				.create(((TrioError)(mOfferGetQuery.get_response())))
				: null);
	}

	public void handleResponse() {
		// The purchased flag changes only for an Offer response; any other or missing response
		// keeps the previous value but still reaches READY.
		if (mOfferGetQuery != null && mOfferGetQuery.get_response() != null && (mOfferGetQuery
				.get_response() instanceof com.torvatro.core.trio.Offer)) {
			Offer offerGetResponse = (Offer)mOfferGetQuery.get_response();
			offerGetResponse.mDescriptor.auditGetValue(571, offerGetResponse.mHasCalled
					.exists(571), offerGetResponse.mFields.exists(571));

			TrioObject ppvTransport = AssetUtils
					.extractPpvTransport((Array)offerGetResponse.mFields.get(571));

			// a missing purchased flag counts as not purchased
			Object purchased = ppvTransport == null ? null : ppvTransport.mFields.get(1846);

			// For example, a transport whose flag holds true gives true; no transport, or a
			// transport without the flag, gives false.
			mIsAlreadyPurchased = ppvTransport != null && Runtime
					.toBool(purchased == null ? Boolean.FALSE : purchased);
		}

		// READY is set before the listener call, so onModelReady sees getModelState() return
		// READY.
		mRunningState = ModelRunningState.READY;

		if (mListener != null) {
			mListener.onModelReady();
		}

		// This runs after notifying, so the listener is cleared only once it has been told.
		onQueryDone();
	}

	/**
	 * A second call finds no query and only clears the listener again.
	 */
	public void onQueryDone() {
		if (mOfferGetQuery != null) {
			mOfferGetQuery.destroy();
			mOfferGetQuery = null;
		}

		mListener = null;
	}

	/**
	 * The listener gets the error after the state is ERROR and is then dropped, so later outcomes
	 * reach it only if setListener is called again.
	 */
	public void sendModelError(ModelError error) {
		mRunningState = ModelRunningState.ERROR;

		if (mListener != null) {
			mListener.onModelError(error);
		}

		onQueryDone();
	}

	@Override
	public void setListener(ModelListener3 listener) {
		mListener = listener;
	}

	@Override
	public void start() {
		ITrioObject request = createRequest();

		// If the request is null, nothing happens: no query is made, the state is unchanged and no
		// one is notified.
		if (request != null) {
			mOfferGetQuery = createQuery(request);
			// Both handlers are attached before the query starts, so they can receive its first
			// report.
			mOfferGetQuery.get_responseSignal()
					.add(new Closure(this, "handleResponse"));

			mOfferGetQuery.get_errorSignal()
					.add(new Closure(this, "handleError"));

			mOfferGetQuery.start(null, null);
			mRunningState = ModelRunningState.STARTED;

			if (mListener != null) {
				mListener.onModelStarted(false);
			}
		}
	}

	@Override
	public void stop() {
		// This is the same as destroy except for the state it leaves behind.
		mRunningState = ModelRunningState.STOPPED;
		onQueryDone();
	}

	public static Object __hx_createEmpty() {
		return new PpvOfferGetModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Expects the offer at index 0 and the body id at index 1.
	 */
	public static Object __hx_create(Array arr) {
		return new PpvOfferGetModelImpl((Offer)(arr.__get(0)), (Id)(arr.__get(1)));
	}

	public Offer mOfferForPurchase;
	public ModelListener3 mListener;
	public Query mOfferGetQuery;
	public boolean mIsAlreadyPurchased;
	public ModelRunningState mRunningState;
	public static String TAG = "OfferGetModelImpl";

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// Void methods break out and return null; value methods return their result directly.
		switch ((field)) {
			case "createQuery": {
				return createQuery(((ITrioObject)(dynargs.__get(0))));
			}

			case "createRequest": {
				return createRequest();
			}

			case "destroy": {
				destroy();
			}
			break;


			case "getModelState": {
				return getModelState();
			}

			case "get_isAlreadyPurchased": {
				return get_isAlreadyPurchased();
			}

			case "handleError": {
				handleError();
			}
			break;


			case "handleResponse": {
				handleResponse();
			}
			break;


			case "onQueryDone": {
				onQueryDone();
			}
			break;


			case "sendModelError": {
				sendModelError(((ModelError)(dynargs.__get(0))));
			}
			break;


			case "setListener": {
				setListener(((ModelListener3)(dynargs.__get(0))));
			}
			break;


			case "start": {
				start();
			}
			break;


			case "stop": {
				stop();
			}
			break;


			default: {
				return super.__hx_invokeField(field, dynargs);
			}
		}

		return null;
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// This also lists isAlreadyPurchased, a read-only property served by
		// get_isAlreadyPurchased.
		baseArr.push("mIsAlreadyPurchased");
		baseArr.push("mRunningState");
		baseArr.push("mListener");
		baseArr.push("mOfferGetQuery");
		baseArr.push("mOfferForPurchase");
		baseArr.push("isAlreadyPurchased");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch ((field)) {
			case "createQuery": {
				return new Closure(this, "createQuery");
			}

			case "createRequest": {
				return new Closure(this, "createRequest");
			}

			case "destroy": {
				return new Closure(this, "destroy");
			}

			case "getModelState": {
				return new Closure(this, "getModelState");
			}

			case "get_isAlreadyPurchased": {
				return new Closure(this, "get_isAlreadyPurchased");
			}

			case "handleError": {
				return new Closure(this, "handleError");
			}

			case "handleResponse": {
				return new Closure(this, "handleResponse");
			}

			// The property name returns the current boolean, not a closure.
			case "isAlreadyPurchased": {
				return get_isAlreadyPurchased();
			}

			case "mIsAlreadyPurchased": {
				return mIsAlreadyPurchased;
			}

			case "mListener": {
				return mListener;
			}

			case "mOfferForPurchase": {
				return mOfferForPurchase;
			}

			case "mOfferGetQuery": {
				return mOfferGetQuery;
			}

			case "mRunningState": {
				return mRunningState;
			}

			case "onQueryDone": {
				return new Closure(this, "onQueryDone");
			}

			case "sendModelError": {
				return new Closure(this, "sendModelError");
			}

			case "setListener": {
				return new Closure(this, "setListener");
			}

			case "start": {
				return new Closure(this, "start");
			}

			case "stop": {
				return new Closure(this, "stop");
			}

			default: {
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch ((field)) {
			case "mIsAlreadyPurchased": {
				// The dynamic value is coerced with Runtime.toBool instead of a plain cast.
				mIsAlreadyPurchased = Runtime.toBool(((Object)(value)));
				return value;
			}

			case "mListener": {
				mListener = ((ModelListener3)(value));
				return value;
			}

			case "mOfferForPurchase": {
				mOfferForPurchase = ((Offer)(value));
				return value;
			}

			case "mOfferGetQuery": {
				mOfferGetQuery = ((Query)(value));
				return value;
			}

			case "mRunningState": {
				mRunningState = ((ModelRunningState)(value));
				return value;
			}

			default: {
				return super.__hx_setField(field, value, handleProperties);
			}
		}
	}

}
