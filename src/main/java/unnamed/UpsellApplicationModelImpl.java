/*
 * Looks up a channel subscription app for the current device and keeps its navigate action for
 * upsell. start issues a background question-answer query and sends both its response and error
 * signals to handleChannelSubscriptionAppSearchResponse. That handler stores the first element's
 * action, marks the model ready, notifies the listener, and then destroys the query through stop.
 * Once mIsReady is true, start only reports readiness and returns. The __hx_ methods expose fields
 * and methods by name to haxe dynamic access.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiAction;
import com.torvatro.core.trio.UiElement;
import com.torvatro.core.trio.UiElementList;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class UpsellApplicationModelImpl extends HxObject implements UpsellAppModel {
	public UpsellApplicationModelImpl(EmptyObject empty) {
	}

	public UpsellApplicationModelImpl() {
		__hx_ctor_com_torvatro_uimodels_model_channel_UpsellApplicationModelImpl(this);
	}

	public static Object __hx_createEmpty() {
		return new UpsellApplicationModelImpl(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new UpsellApplicationModelImpl();
	}

	/**
	 * A new model starts not ready, with no query, action or listener.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_channel_UpsellApplicationModelImpl(UpsellApplicationModelImpl __hx_this) {
		__hx_this.mIsReady = false;
	}

	@Override
	public void start() {
		// The listener hears the current readiness on every start, before any early return.
		if (mModelListener != null){
			mModelListener.onModelStarted(mIsReady);
		}
		if (mIsReady){
			return;
		}
		// Destroys any query still in flight, so each model has at most one open query.
		stop();
		// The body id comes from the app context's current device and is rebuilt as an Id from its
		// string form.
		Id bodyId = new Id(haxe.lang.Runtime.toString(AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getBodyId()));
		UiElementSearch searchElement = AppLinkSearchFactory.createChannelSubscriptionAppSearch(bodyId);
		mChannelSubscriptionAppQuery = QueryFactory2.get_factory().createQuestionAnswer(searchElement, TAG, QuiesceActivityLevel.BACKGROUND, null);
		// Both signals go to the same handler, which tells a result from an error by inspecting
		// the query.
		mChannelSubscriptionAppQuery.get_responseSignal().add(new Closure(this, "handleChannelSubscriptionAppSearchResponse"));
		mChannelSubscriptionAppQuery.get_errorSignal().add(new Closure(this, "handleChannelSubscriptionAppSearchResponse"));
		mChannelSubscriptionAppQuery.start(null, null);
	}

	@Override
	public void stop() {
		// A second call does nothing, because the field is cleared after destroy.
		if (mChannelSubscriptionAppQuery != null) {
			mChannelSubscriptionAppQuery.destroy();
			mChannelSubscriptionAppQuery = null;
		}
	}

	@Override
	public void destroy() {
		// After this, hasUpsellAppAction returns false and no listener callbacks fire; mIsReady is
		// left unchanged.
		stop();
		mUpsellAppAction = null;
		mModelListener = null;
	}

	@Override
	public boolean isReady() {
		return mIsReady;
	}

	@Override
	public boolean hasUpsellAppAction() {
		return (mUpsellAppAction != null);
	}

	public UiNavigateAction getUpsellAppAction() {
		return mUpsellAppAction;
	}

	@Override
	public void setListener(ModelListener3 listener) {
		mModelListener = listener;
	}

	public void handleChannelSubscriptionAppSearchResponse() {
		// The handler reads mChannelSubscriptionAppQuery, so it needs the query that start
		// created; the stop at the end clears it.
		if ((mChannelSubscriptionAppQuery.get_response() instanceof UiElementList)) {
			TrioObject uiElementList = ((UiElementList) (mChannelSubscriptionAppQuery.get_response()));
			// Each read from mFields is preceded by auditGetValue with the same field id, whether
			// the field was read before and whether it is set.
			uiElementList.mDescriptor.auditGetValue(2416, uiElementList.mHasCalled.exists(2416), uiElementList.mFields.exists(2416));
			// Only element 0 of the field 2416 list is examined; an empty list goes straight to
			// marking the model ready with no action.
			if (((Array) uiElementList.mFields.get(2416)).length > 0) {
				uiElementList.mDescriptor.auditGetValue(2416, uiElementList.mHasCalled.exists(2416), uiElementList.mFields.exists(2416));
				TrioObject firstElement = (UiElement) ((Array) uiElementList.mFields.get(2416)).__get(0);
				firstElement.mDescriptor.auditGetValue(743, firstElement.mHasCalled.exists(743), firstElement.mFields.exists(743));
				// A field 743 value that is not a UiNavigateAction, including null, is logged as
				// an error and leaves mUpsellAppAction unchanged.
				if (((UiAction) firstElement.mFields.get(743) instanceof UiNavigateAction)) {
					uiElementList.mDescriptor.auditGetValue(2416, uiElementList.mHasCalled.exists(2416), uiElementList.mFields.exists(2416));
					TrioObject element = (UiElement) ((Array) uiElementList.mFields.get(2416)).__get(0);
					element.mDescriptor.auditGetValue(743, element.mHasCalled.exists(743), element.mFields.exists(743));
					mUpsellAppAction = ((UiNavigateAction) (UiAction) element.mFields.get(743));
				} else {
					Logger logger = Logger.get();
					uiElementList.mDescriptor.auditGetValue(2416, uiElementList.mHasCalled.exists(2416), uiElementList.mFields.exists(2416));
					TrioObject element = (UiElement) ((Array) uiElementList.mFields.get(2416)).__get(0);
					element.mDescriptor.auditGetValue(743, element.mHasCalled.exists(743), element.mFields.exists(743));
					String action = Std.string((UiAction) element.mFields.get(743));
					haxe.lang.Runtime.callField(logger, "log", new Array(new Object[]{LogLevel.ERROR, TAG, "Was expecting UiNavigateAction type but obtained: " + action}));
				}
			}

			// Any list response, even an empty one or one with the wrong action type, makes the
			// model ready; hasUpsellAppAction tells whether an action was found.
			mIsReady = true;
			if (mModelListener != null) {
				mModelListener.onModelReady();
			}
		} else if (mChannelSubscriptionAppQuery.get_isError()) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, "ChannelSubscriptionAppQuery failed: " + Std.string(mChannelSubscriptionAppQuery.get_response())}));
			if (mModelListener != null) {
				mModelListener.onModelError(ErrorFactory.create((TrioError) mChannelSubscriptionAppQuery.get_response()));
			}
		}
		// Runs on every path, including a response that is neither a list nor an error, which is
		// otherwise dropped.
		stop();
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheckCall,
			boolean handleProperties) {
		switch (field) {
			case "getUpsellAppAction":
				return new Closure(this, "getUpsellAppAction");
			case "mModelListener":
				return this.mModelListener;
			case "setListener":
				return new Closure(this, "setListener");
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "mIsReady":
				return this.mIsReady;
			case "hasUpsellAppAction":
				return new Closure(this, "hasUpsellAppAction");
			case "mChannelSubscriptionAppQuery":
				return this.mChannelSubscriptionAppQuery;
			case "destroy":
				return new Closure(this, "destroy");
			case "handleChannelSubscriptionAppSearchResponse":
				return new Closure(this, "handleChannelSubscriptionAppSearchResponse");
			case "mUpsellAppAction":
				return this.mUpsellAppAction;
			case "isReady":
				return new Closure(this, "isReady");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheckCall, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean throwErrors) {
		switch (field) {
			case "mModelListener":
				return this.mModelListener = ((ModelListener3) (value));
			case "mIsReady":
				// The value is converted with Runtime.toBool, but the original value is returned
				// rather than the converted boolean.
				this.mIsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mChannelSubscriptionAppQuery":
				return this.mChannelSubscriptionAppQuery = ((Query) (value));
			case "mUpsellAppAction":
				return this.mUpsellAppAction = ((UiNavigateAction) (value));
			default:
				break;
		}
		return super.__hx_setField(field, value, throwErrors);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// flag stays true only for names not handled here; void methods handled here return null
		// instead of falling through to HxObject.
		boolean flag = true;
		switch (field) {
			case "getUpsellAppAction":
				flag = false;
				return getUpsellAppAction();
			case "setListener":
				flag = false;
				setListener(((ModelListener3) (dynargs.__get(0))));
				break;
			case "stop":
				flag = false;
				stop();
				break;
			case "start":
				flag = false;
				start();
				break;
			case "hasUpsellAppAction":
				flag = false;
				boolean hasUpsellAppAction = hasUpsellAppAction();
				return hasUpsellAppAction;
			case "handleChannelSubscriptionAppSearchResponse":
				flag = false;
				handleChannelSubscriptionAppSearchResponse();
				break;
			case "destroy":
				flag = false;
				destroy();
				break;
			case "isReady":
				flag = false;
				boolean isReady = isReady();
				return isReady;
			default:
				break;
		}
		if (flag) {
			return super.__hx_invokeField(field, dynargs);
		} else {
			return null;
		}
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Lists the four instance fields before the superclass's; the static TAG is not listed.
		baseArr.push("mIsReady");
		baseArr.push("mModelListener");
		baseArr.push("mChannelSubscriptionAppQuery");
		baseArr.push("mUpsellAppAction");
		{
			super.__hx_getFields(baseArr);
		}
	}

	public boolean mIsReady;
	public ModelListener3 mModelListener;
	public Query mChannelSubscriptionAppQuery;
	public UiNavigateAction mUpsellAppAction;
	public static String TAG = "UpsellApplicationModelImpl";
}
