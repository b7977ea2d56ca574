/*
 * Fetches the full channel list for one ChannelSearch request, paging through the server in
 * batches, and hands the collected channels to a resolve callback or an error to an error
 * callback. A caller invokes start with the request and both callbacks. If a cache helper was
 * supplied through onInitialize, the request's JSON string is used as the cache key, and the
 * helper answers through onCachedObject or, when fresh data is wanted, onRefreshObject. Fetching
 * loops through startBatchRequest and handleResponse, raising mOffset until a short batch arrives;
 * the list is then written back to any refresh helper and clean is called. The __hx_ methods
 * expose the same fields and methods by name to the haxe runtime's dynamic access.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelList;
import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.guide.GuideCategoryFilterType;
import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

public class ChannelSearchModel extends HxObject implements UpdateListener
{
	public ChannelSearchModel(final EmptyObject haxe_HXX_empty) {
	}
	
	/**
	 * A null name becomes an empty string; in this class the name is used in log messages.
	 */
	public ChannelSearchModel(final String name) {
		ChannelSearchModel.__hx_ctor_com_torvatro_uimodels_model_channel_ChannelData(this, name);
	}
	
	/**
	 * Puts every field in its starting state: no callbacks, no query, paging counters at zero,
	 * both filters at their widest values and an empty items array. mUseNoLimit is switched on
	 * when the REMOTE_CONNECTION_TO_MIND_ENABLED runtime value reads true, which makes
	 * startBatchRequest ask for the whole list in one request instead of in pages.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_channel_ChannelData(final ChannelSearchModel me, final String name) {
		me.mStartRefreshCallback = null;
		me.mResponseGetter = null;
		me.mResponseSetter = null;
		me.mChannelSearchInProgress = false;
		me.mQuery = null;
		me.mRequest = null;
		me.mOffset = 0;
		me.mCount = 0;
		me.mTempArray = null;
		me.mErrorCallback = null;
		me.mResolveCallback = null;
		me.mChannelCategoryFilterType = GuideCategoryFilterType.ALL;
		me.mChannelFilterType = GuideChannelFilterType.ALL_CHANNELS;
		me.mDataIsReady = false;
		me.mItemsArray = new Array<Channel2>((Channel2[])new Channel2[0]);
		me.mUseNoLimit = false;
		me.mName = ((name != null) ? name : "");
		if (RuntimeValues.getBool(RuntimeValueEnum.REMOTE_CONNECTION_TO_MIND_ENABLED, null, null)) {
			me.mUseNoLimit = true;
		}
	}
	
	public static Object __hx_createEmpty() {
		return new ChannelSearchModel(EmptyObject.EMPTY);
	}
	
	/**
	 * Builds an instance from a dynamic argument array whose first element is converted to a
	 * string and used as the name.
	 */
	public static Object __hx_create(final Array arr) {
		return new ChannelSearchModel(Runtime.toString(arr.__get(0)));
	}
	
	/**
	 * Numeric write path for the two int fields. The double is narrowed by a cast, so 2.7 stores
	 * 2, while the unnarrowed value is returned; other names fall through to the superclass.
	 */
	@Override
	public double __hx_setField_f(final String field, final double value, final boolean handleProperties) {
		switch (field) {
			case "mOffset": {
				this.mOffset = (int)value;
				return value;
			}
			case "mCount": {
				this.mCount = (int)value;
				return value;
			}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	/**
	 * Writes a field by name for dynamic callers, casting the value to the field's type. Booleans
	 * and ints go through Runtime conversions, and the incoming value is returned as given.
	 */
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		switch (field) {
			case "mStartRefreshCallback": {
				return this.mStartRefreshCallback = (Function)value;
			}
			case "mResponseSetter": {
				return this.mResponseSetter = (ModelInitParams)value;
			}
			case "mResponseGetter": {
				return this.mResponseGetter = (ModelInitParams)value;
			}
			case "mResolveCallback": {
				return this.mResolveCallback = (Function)value;
			}
			case "mRequest": {
				return this.mRequest = (ChannelSearch)value;
			}
			case "mQuery": {
				return this.mQuery = (Query)value;
			}
			case "mOffset": {
				this.mOffset = (int)Runtime.toInt(value);
				return value;
			}
			case "mName": {
				this.mName = Runtime.toString(value);
				return value;
			}
			case "mErrorCallback": {
				return this.mErrorCallback = (Function)value;
			}
			case "mChannelSearchInProgress": {
				this.mChannelSearchInProgress = Runtime.toBool(value);
				return value;
			}
			case "mChannelFilterType": {
				return this.mChannelFilterType = (GuideChannelFilterType)value;
			}
			case "mChannelCategoryFilterType": {
				return this.mChannelCategoryFilterType = (GuideCategoryFilterType)value;
			}
			case "mUseNoLimit": {
				this.mUseNoLimit = (boolean)Runtime.toBool(value);
				return value;
			}
			case "mTempArray": {
				return this.mTempArray = (Array<Channel>)value;
			}
			case "mItemsArray": {
				return this.mItemsArray = (Array<Channel2>)value;
			}
			case "mDataIsReady": {
				this.mDataIsReady = (boolean)Runtime.toBool(value);
				return value;
			}
			case "mCount": {
				this.mCount = (int)Runtime.toInt(value);
				return value;
			}
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	/**
	 * Reads by name: method names yield a Closure bound to this object so dynamic code can call
	 * them later, field names yield the current value, and anything else is looked up in the
	 * superclass.
	 */
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		switch (field) {
			case "start": {
				return (Closure)new Closure(this, "start");
			}
			case "startBatchRequest": {
				return (Closure)new Closure(this, "startBatchRequest");
			}
			case "setPQCMRefreshCallback": {
				return (Closure)new Closure(this, "setPQCMRefreshCallback");
			}
			case "onRefreshObject": {
				return (Closure)new Closure(this, "onRefreshObject");
			}
			case "onInitialize": {
				return (Closure)new Closure(this, "onInitialize");
			}
			case "onContinueStart": {
				return (Closure)new Closure(this, "onContinueStart");
			}
			case "onCachedObject": {
				return (Closure)new Closure(this, "onCachedObject");
			}
			case "onCacheModelStartOrRefresh": {
				return (Closure)new Closure(this, "onCacheModelStartOrRefresh");
			}
			case "mUseNoLimit": {
				return this.mUseNoLimit;
			}
			case "mTempArray": {
				return this.mTempArray;
			}
			case "mStartRefreshCallback": {
				return this.mStartRefreshCallback;
			}
			case "mResponseSetter": {
				return this.mResponseSetter;
			}
			case "mResponseGetter": {
				return this.mResponseGetter;
			}
			case "mResolveCallback": {
				return this.mResolveCallback;
			}
			case "mRequest": {
				return this.mRequest;
			}
			case "mQuery": {
				return this.mQuery;
			}
			case "mOffset": {
				return this.mOffset;
			}
			case "mName": {
				return this.mName;
			}
			case "mItemsArray": {
				return this.mItemsArray;
			}
			case "mErrorCallback": {
				return this.mErrorCallback;
			}
			case "mDataIsReady": {
				return this.mDataIsReady;
			}
			case "mChannelSearchInProgress": {
				return this.mChannelSearchInProgress;
			}
			case "mChannelFilterType": {
				return this.mChannelFilterType;
			}
			case "mChannelCategoryFilterType": {
				return this.mChannelCategoryFilterType;
			}
			case "mCount": {
				return this.mCount;
			}
			case "markFailedToUpdate": {
				return (Closure)new Closure(this, "markFailedToUpdate");
			}
			case "markDoneIfNotUpdating": {
				return (Closure)new Closure(this, "markDoneIfNotUpdating");
			}
			case "isEmpty": {
				return (Closure)new Closure(this, "isEmpty");
			}
			case "inProgress": {
				return (Closure)new Closure(this, "inProgress");
			}
			case "handleResponse": {
				return (Closure)new Closure(this, "handleResponse");
			}
			case "handleErrorResponse": {
				return (Closure)new Closure(this, "handleErrorResponse");
			}
			case "destroyQuery": {
				return (Closure)new Closure(this, "destroyQuery");
			}
			case "createQuestionAnswer": {
				return (Closure)new Closure(this, "createQuestionAnswer");
			}
			case "clean": {
				return (Closure)new Closure(this, "clean");
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(final String field, final boolean throwErrors, final boolean isCheck) {
		switch (field) {
			case "mOffset": {
				return (double)this.mOffset;
			}
			case "mCount": {
				return (double)this.mCount;
			}
		}
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	/**
	 * Calls a method by name with arguments taken from dynargs in order. Methods with results
	 * return them, void ones return null, and unknown names go to the superclass.
	 */
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs) {
		switch (field) {
			case "start": {
				this.start((ChannelSearch)dynargs.__get(0), (Function)dynargs.__get(1), (Function)dynargs.__get(2));
				break;
			}
			case "startBatchRequest": {
				this.startBatchRequest();
				break;
			}
			case "setPQCMRefreshCallback": {
				this.setPQCMRefreshCallback((Function)dynargs.__get(0));
				break;
			}
			case "onRefreshObject": {
				this.onRefreshObject((ModelInitParams)dynargs.__get(0), Runtime.toString(dynargs.__get(1)));
				break;
			}
			case "onInitialize": {
				this.onInitialize((ModelInitParams)dynargs.__get(0));
				break;
			}
			case "onContinueStart": {
				this.onContinueStart();
				break;
			}
			case "onCachedObject": {
				this.onCachedObject((QueryResponse)dynargs.__get(0));
				break;
			}
			case "onCacheModelStartOrRefresh": {
				this.onCacheModelStartOrRefresh((boolean)Runtime.toBool(dynargs.__get(0)));
				break;
			}
			case "markFailedToUpdate": {
				this.markFailedToUpdate();
				break;
			}
			case "markDoneIfNotUpdating": {
				this.markDoneIfNotUpdating();
				break;
			}
			case "isEmpty": {
				return this.isEmpty();
			}
			case "inProgress": {
				return this.inProgress();
			}
			case "handleResponse": {
				this.handleResponse();
				break;
			}
			case "handleErrorResponse": {
				this.handleErrorResponse();
				break;
			}
			case "destroyQuery": {
				this.destroyQuery();
				break;
			}
			case "createQuestionAnswer": {
				return this.createQuestionAnswer((ITrioObject)dynargs.__get(0));
			}
			case "clean": {
				this.clean();
				break;
			}
			default: {
				return super.__hx_invokeField(field, dynargs);
			}
		}
		return null;
	}
	
	/**
	 * Lists instance field names for reflection before the superclass adds its own; the static TAG
	 * and BATCH_SIZE are not included.
	 */
	@Override
	public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("mStartRefreshCallback");
		baseArr.push("mResponseGetter");
		baseArr.push("mResponseSetter");
		baseArr.push("mChannelSearchInProgress");
		baseArr.push("mQuery");
		baseArr.push("mRequest");
		baseArr.push("mOffset");
		baseArr.push("mCount");
		baseArr.push("mTempArray");
		baseArr.push("mErrorCallback");
		baseArr.push("mResolveCallback");
		baseArr.push("mName");
		baseArr.push("mChannelCategoryFilterType");
		baseArr.push("mChannelFilterType");
		baseArr.push("mDataIsReady");
		baseArr.push("mItemsArray");
		baseArr.push("mUseNoLimit");
		super.__hx_getFields(baseArr);
	}
	
	/**
	 * Ignores whether this is a refresh and only fires the callback registered through
	 * setPQCMRefreshCallback, if there is one.
	 */
	@Override
	public void onCacheModelStartOrRefresh(final boolean isRefresh) {
		if (null != this.mStartRefreshCallback) {
			this.mStartRefreshCallback.__hx_invoke0_o();
		}
	}
	
	public void setPQCMRefreshCallback(final Function callback) {
		this.mStartRefreshCallback = callback;
	}
	
	/**
	 * Stores the cache helper that start will consult; without it, every start goes straight to
	 * the server.
	 */
	@Override
	public void onInitialize(final ModelInitParams modelInitParams) {
		this.mResponseGetter = modelInitParams;
	}
	
	/**
	 * Shared continuation for start and onRefreshObject: marks the search as running and sends the
	 * first batch with the paging values that start set.
	 */
	public void onContinueStart() {
		this.mChannelSearchInProgress = true;
		this.startBatchRequest();
	}
	
	/**
	 * Called when the cache wants fresh data. The given helper is kept so handleResponse can store
	 * the finished list with it, and fetching begins; keyName is not used.
	 */
	@Override
	public void onRefreshObject(final ModelInitParams responseSetter, final String keyName) {
		this.mResponseSetter = responseSetter;
		this.onContinueStart();
	}
	
	/**
	 * A cached ChannelList resolves the search directly with the channel array read from field
	 * 133, without querying the server or calling clean; other object types are ignored.
	 * mResolveCallback must already have been set by start.
	 */
	@Override
	public void onCachedObject(final QueryResponse object) {
		if (object instanceof ChannelList) {
			final ChannelList list = (ChannelList)object;
			list.mDescriptor.auditGetValue(133, list.mHasCalled.exists(133), list.mFields.exists(133));
			final Object tmp = list.mFields.get(133);
			final Array<Channel> channels = (Array<Channel>)tmp;
			this.mResolveCallback.__hx_invoke1_o(0.0, channels);
		}
	}
	
	/**
	 * Entry point: resets the accumulator and paging (count BATCH_SIZE, offset 0) and records the
	 * request and callbacks before anything else reads them. It then either asks the cache helper
	 * for a hit keyed by the request's JSON string or, with no helper, starts fetching at once.
	 */
	public void start(final ChannelSearch request, final Function onResolved, final Function onError) {
		final Array<Channel> array = new Array<Channel>((Channel[])new Channel[0]);
		this.mTempArray = array;
		this.mCount = ChannelSearchModel.BATCH_SIZE;
		this.mOffset = 0;
		this.mRequest = request;
		this.mResolveCallback = onResolved;
		this.mErrorCallback = onError;
		final Logger logger = Logger.get();
		final Array<Object> args = new Array<Object>((Object[])new Object[]{ LogLevel.INFO, ChannelSearchModel.TAG, ChannelSearchModel.TAG + "doChannelSearch for " + this.mName });
		Runtime.callField(logger, "log", args);
		if (null != this.mResponseGetter) {
			this.mResponseGetter.fetchCacheIfExists(request.toJsonString(null));
		}
		else {
			this.onContinueStart();
		}
	}
	
	/**
	 * Cleanup is not done here; a ClearChannelTask wrapping this model is handed to the core
	 * thread.
	 */
	public void clean() {
		CoreThreadDispatcher.transferToCoreThread(new ClearChannelTask(this));
	}
	
	/**
	 * Sends one page. Any earlier query is destroyed and dropped first, so at most one query is
	 * held at a time. mRequest must already be set, which start ensures.
	 */
	public void startBatchRequest() {
		if (null != this.mQuery) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
		// Without a limit only field 382 is set; otherwise field 681 gets the batch count and 396 the offset
		if (this.mUseNoLimit) {
			final ChannelSearch request = this.mRequest;
			final Boolean noLimit = Boolean.TRUE;
			request.mDescriptor.auditSetValue(382, noLimit);
			request.mFields.set(382, noLimit);
		}
		else {
			final ChannelSearch request = this.mRequest;
			final Integer int3 = this.mCount;
			request.mDescriptor.auditSetValue(681, int3);
			request.mFields.set(681, int3);
			final ChannelSearch request2 = this.mRequest;
			final Integer int4 = this.mOffset;
			request2.mDescriptor.auditSetValue(396, int4);
			request2.mFields.set(396, int4);
		}
		// Both handlers are subscribed before start is called on the query, so its outcome is
		// routed to handleResponse or handleErrorResponse.
		this.mQuery = this.createQuestionAnswer(this.mRequest);
		this.mQuery.get_responseSignal().add((Function)new Closure(this, "handleResponse"));
		this.mQuery.get_errorSignal().add((Function)new Closure(this, "handleErrorResponse"));
		FireAndForgetRequest channelProgramsQueryHeader = null;
		// Only the streamable-channels filter sends a header built from the device data; every
		// other filter starts the query with null.
		if ((this.mChannelFilterType == GuideChannelFilterType.STREAMABLE_CHANNELS)) {
			channelProgramsQueryHeader = TransCoderDeviceUtils.getChannelProgramsQueryHeader(DeviceManager.get());
		}
		this.mQuery.start(channelProgramsQueryHeader, null);
	}
	
	/**
	 * Each page gets a new question-answer query from the shared factory, tagged with TAG and
	 * using the MEDIUM_LONG timeout.
	 */
	public Query createQuestionAnswer(final ITrioObject request) {
		return QueryFactory2.get_factory().createQuestionAnswer(request, ChannelSearchModel.TAG, null, new QueryOptions(true, 0, QueryTimeoutValue.MEDIUM_LONG));
	}
	
	/**
	 * Does nothing when no query is held, so repeated calls are harmless.
	 */
	public final void destroyQuery() {
		if (null != this.mQuery) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}
	
	/**
	 * Turns a failed query into a TrioError: the query's response if it already is one, otherwise
	 * a new INTERNAL_ERROR. It logs with the name and filter, reports to the error callback when
	 * one is set, then calls clean. handleResponse also lands here for unexpected response types.
	 */
	public void handleErrorResponse() {
		TrioError mError = null;
		if (this.mQuery.get_response() instanceof TrioError) {
			mError = (TrioError)this.mQuery.get_response();
		}
		else {
			final ErrorCode mCode = ErrorCode.INTERNAL_ERROR;
			mError = TrioError.create(mCode, "Response is neither of type ChannelList nor TrioError");
		}
		final Logger logger = Logger.get();
		final Array<Object> args = new Array<Object>((Object[])new Object[]{ LogLevel.ERROR, ChannelSearchModel.TAG, ChannelSearchModel.TAG + " got an error response for " + this.mName + ", filter: " + Std.string(this.mChannelFilterType) });
		Runtime.callField(logger, "log", args);
		final Function mErrorCallback = this.mErrorCallback;
		if (null != mErrorCallback) {
			mErrorCallback.__hx_invoke1_o(0.0, mError);
		}
		this.clean();
	}
	
	/**
	 * Handles one page. The channels read from field 133 are appended to mTempArray, so all pages
	 * accumulate across calls.
	 */
	public void handleResponse() {
		if (!(this.mQuery.get_response() instanceof ChannelList)) {
			final Logger logger = Logger.get();
			final Array<Object> args = new Array<Object>((Object[])new Object[]{ LogLevel.ERROR, ChannelSearchModel.TAG, ChannelSearchModel.TAG + " got an unexpected response for " + this.mName + " ChannelSearch: " + Std.string(this.mQuery.get_response()) });
			Runtime.callField(logger, "log", args);
			this.handleErrorResponse();
			return;
		}
		final ChannelList channelPayload = (ChannelList)this.mQuery.get_response();
		channelPayload.mDescriptor.auditGetValue(133, channelPayload.mHasCalled.exists(133), channelPayload.mFields.exists(133));
		final Object tmp = channelPayload.mFields.get(133);
		final Array<Channel> channels = (Array<Channel>)tmp;
		new StringMap<String>().set("numberOfChannels", Std.string(channels.length));
		int i = 0;
		while (i < channels.length) {
			final Channel channel = channels.__get(i);
			++i;
			this.mTempArray.push(channel);
		}
		// A page shorter than BATCH_SIZE marks the end. For 250 channels, offset 0 returns 100,
		// offset 100 returns 100 and offset 200 returns 50; since 50 < 100, the loop finishes with
		// 250 gathered. If the total is an exact multiple, such as 200, one more request at offset
		// 200 returns 0 and ends the loop. In no-limit mode the first response is always final.
		if (channels.length < ChannelSearchModel.BATCH_SIZE || this.mUseNoLimit) {
			this.mItemsArray = new Array<Channel2>((Channel2[])new Channel2[0]);
			if (null != this.mResolveCallback) {
				// With a cache helper from onRefreshObject, the full list is wrapped in a new
				// ChannelList under field 133 and stored before the caller is resolved. Nothing is
				// stored when no resolve callback is set.
				if (null != this.mResponseSetter) {
					final ChannelList channelList = ChannelList.create();
					final Array<Channel> tempArray = this.mTempArray;
					channelList.mDescriptor.auditSetValue(133, tempArray);
					channelList.mFields.set(133, tempArray);
					this.mResponseSetter.setObject(channelList, null);
				}
				this.mResolveCallback.__hx_invoke1_o(0.0, this.mTempArray);
			}
			// clean runs whether or not a resolve callback was set.
			this.clean();
		}
		else {
			// The next page starts where this one ended; mCount stays at BATCH_SIZE.
			this.mOffset += ChannelSearchModel.BATCH_SIZE;
			this.startBatchRequest();
		}
	}
	
	public final boolean inProgress() {
		return this.mChannelSearchInProgress;
	}
	
	/**
	 * True while mItemsArray holds nothing. It starts empty, and handleResponse replaces it with a
	 * new empty array when a search completes.
	 */
	public final boolean isEmpty() {
		return this.mItemsArray.length == 0;
	}
	
	/**
	 * Reports a failed update only when a fresh fetch was requested through onRefreshObject.
	 */
	public void markFailedToUpdate() {
		if (null != this.mResponseSetter) {
			this.mResponseSetter.failedToUpdate(true);
		}
	}
	
	/**
	 * When the cache helper exists but never asked for a refresh, it is told this model declines
	 * to update.
	 */
	public void markDoneIfNotUpdating() {
		if (null == this.mResponseSetter && null != this.mResponseGetter) {
			this.mResponseGetter.declineToUpdate(false);
		}
	}
	
	public static String TAG;
	/**
	 * Cache helper from onInitialize, used by start to look for a cached list.
	 */
	public ModelInitParams mResponseGetter;
	/**
	 * Cache helper from onRefreshObject; when non-null, the finished list is written back to it.
	 */
	public ModelInitParams mResponseSetter;
	public boolean mChannelSearchInProgress;
	/**
	 * The same request object is reused for every page, and its paging fields are overwritten each
	 * time.
	 */
	public ChannelSearch mRequest;
	public int mOffset;
	public int mCount;
	/**
	 * Channels from all pages so far; start creates a new array each time.
	 */
	public Array<Channel> mTempArray;
	public Function mErrorCallback;
	public Function mResolveCallback;
	public GuideCategoryFilterType mChannelCategoryFilterType;
	public GuideChannelFilterType mChannelFilterType;
	public Array<Channel2> mItemsArray;
	public String mName;
	public Function mStartRefreshCallback;
	public Query mQuery;
	/**
	 * Page size, set to 100 in the static block; it is also the threshold that ends paging.
	 */
	public static int BATCH_SIZE;
	public boolean mDataIsReady;
	/**
	 * Set from a runtime value at construction; when true, a single request asks for everything.
	 */
	public boolean mUseNoLimit;
	
	static {
		// TAG ends with a space because it prefixes log text, giving for example "ChannelModelImpl
		// doChannelSearch for " followed by the name.
		ChannelSearchModel.TAG = "ChannelModelImpl ";
		ChannelSearchModel.BATCH_SIZE = 100;
	}
}
