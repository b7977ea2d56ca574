/*
 * Remembers, for each episode-guide view type, which showing a user last reached in a collection,
 * and reads and saves that choice over HTTPS through mWatchStickinessEndpoint, which the
 * constructor asks SLS for. createAndCollectStickinessData builds a model and runs
 * collectStickinessData, which queues one or two content searches in a QueryBag. onQueryBagUpdated
 * takes the first and last showing of the fetched range, and once every query has answered,
 * handleQueryBagResult saves the current showing through fireCollectionActivityStore. start sends
 * one collectionActivitySearch, moving mRunningState from NEW to STARTED, and the response fills
 * mStickinessMap and mSeasonOrYearMap, sets READY and notifies the listener, after which the
 * getters read those maps. The __hx_ methods map member names for the Haxe runtime, and the named
 * Closure callbacks are dispatched through them.
 */
package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.CollectionActivity;
import com.torvatro.core.trio.CollectionActivityList;
import com.torvatro.core.trio.CollectionActivitySearch;
import com.torvatro.core.trio.CollectionActivityStore;
import com.torvatro.core.trio.DomainToken;
import com.torvatro.core.trio.EpisodeGuide1Content;
import com.torvatro.core.trio.EpisodeGuide1ContentList;
import com.torvatro.core.trio.EpisodeGuide1ContentSearch;
import com.torvatro.core.trio.EpisodeGuideType;
import com.torvatro.core.trio.EpisodeGuideViewType;
import com.torvatro.core.trio.Format;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IdSequence;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WalledGardenEpisodeGuideContentSearch;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.ModelRunningState;
import com.torvatro.uimodels.model.myshows.OnePassSort;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

import haxe.ds.EnumValueMap;
import haxe.ds.ObjectMap;
import haxe.io.Bytes;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class CollectionActivityModelImpl extends HxObject implements CollectionActivityModel
{
	/**
	 * Reflection metadata built in the static block; its only entry tags createHttpClient with
	 * test_overridable.
	 */
	public static Object __meta__;

	/**
	 * Short class name, passed as the name of each QueryBag that collectStickinessData creates.
	 */
	public static String CN;

	public static DebugEnvironment gDebugEnv;

	/**
	 * Path suffix for store requests; fireCollectionActivityStore writes the same text inline when
	 * it builds its URL.
	 */
	public static String STORE_API;

	/**
	 * Path suffix for search requests; fireCollectionActivitySearch writes the same text inline
	 * when it builds its URL.
	 */
	public static String SEARCH_API;

	static
	{
		//initialize class attributes
		DynamicObject overridable = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]);
		// Only createHttpClient gets field metadata, and that metadata carries just the
		// test_overridable key.
		DynamicObject fieldMeta = new DynamicObject(new String[]{"createHttpClient"}, new Object[]{overridable}, new String[0], new double[0]);
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldMeta}, new String[0], new double[0]);
		CN = "CollectionActivityModelImpl";
		gDebugEnv = null;
		STORE_API = "/collectionActivityStore";
		SEARCH_API = "/collectionActivitySearch";
	}

	/**
	 * Base URL for the HTTPS requests. While it is null, searches report a model error and stores
	 * are skipped.
	 */
	public String mWatchStickinessEndpoint;

	/**
	 * Counts the successful query results of the current bag, and destroyQueryBag resets it to 0.
	 * When it reaches the bag length, the current showing gets stored.
	 */
	public int mNumResponsesProcessed;

	/**
	 * Bag index of the plain content search, or -1 when there is no bag or when the walled-garden
	 * path queued no such query.
	 */
	public int mContentSearchIndex;

	/**
	 * Bag index of the request for an id sequence, or -1 when there is no bag.
	 */
	public int mContentSearchIdSequenceIndex;

	/**
	 * Client of the most recent HTTPS request. fireHttpsRequest replaces it on each call, so
	 * destroy can cancel only the latest one.
	 */
	public HttpClient mHttpClient;

	/**
	 * Bag for the current collection pass. It is null before the first pass and after
	 * destroyQueryBag.
	 */
	public QueryBag mQueryBag;

	/**
	 * First offset of the range to fetch. It stays -1 until setFetchRange is called, and
	 * collectStickinessData needs it to be at least 0.
	 */
	public int mCurrentShowingOffset;

	/**
	 * Last offset of the range to fetch. setFetchRange makes it equal to the first offset when the
	 * caller passes a negative value.
	 */
	public int mNextShowingOffset;

	/**
	 * View type used for lookups and stores. collectStickinessData does nothing useful while it is
	 * null.
	 */
	public OnePassViewType mViewType;

	/**
	 * View type of the newest matching search entry, or of the latest store.
	 */
	public OnePassViewType mActiveListType;

	/**
	 * Id of the last entry in the fetched id sequence. It is set only when the sequence holds more
	 * than one id, and handleAlmostViewedShowing stores it.
	 */
	public Id mNextShowingObjectIdAndType;

	/**
	 * Id of the first entry in the fetched id sequence. It is cleared at the start of each pass
	 * and stored once the bag completes.
	 */
	public Id mCurrentShowingObjectIdAndType;

	/**
	 * Season or year of the last content entry, with 0 when that entry has none.
	 */
	public int mNextShowingSeasonOrYear;

	/**
	 * Season or year of the current showing. A value of -1 means unknown and turns off the season
	 * filter in the plain content search.
	 */
	public int mCurrentShowingSeasonOrYear;

	/**
	 * Goes from NEW, set in the constructor, to STARTED when start fires the search, and then to
	 * READY after the search answers or fails.
	 */
	public ModelRunningState mRunningState;

	/**
	 * Maps a showing id to its season or year. It is filled from search results and from each
	 * store.
	 */
	public ObjectMap<Id, Object> mSeasonOrYearMap;

	/**
	 * Receives onModelReady and onModelError. destroy clears it, and the callbacks check for null
	 * before using it.
	 */
	public ModelListener3 mListener;

	/**
	 * Maps a view type to the showing id to select. It is filled from search results and from each
	 * store.
	 */
	public EnumValueMap<OnePassViewType, Id> mStickinessMap;

	/**
	 * Non-null only for walled-garden content. It selects the walled-garden request and the
	 * partner rule used when matching search entries.
	 */
	public Id mPartnerId;

	public Id mCollectionId;

	/**
	 * Sent with the plain content search only when a season is known.
	 */
	public EpisodeGuideType mEpisodeGuideType;

	/**
	 * Delegates to the static constructor so that the EmptyObject overload can create an instance
	 * without running this setup.
	 */
	public CollectionActivityModelImpl(Id p_collectionId, Id p_partnerId)
	{
		__hx_ctor_com_torvatro_uimodels_model_CollectionActivityModelImpl(this, p_collectionId, p_partnerId);
	}

	/**
	 * Leaves every field at its Java default: the indices are 0 rather than -1, the maps are null
	 * and no SLS query is made.
	 */
	public CollectionActivityModelImpl(EmptyObject empty)
	{
	}

	/**
	 * Reflective creation: argument 0 is the collection id and argument 1 is the partner id.
	 */
	public static Object __hx_create(Array array)
	{
		return new CollectionActivityModelImpl((Id) array.__get(0), (Id) array.__get(1));
	}

	public static Object __hx_createEmpty()
	{
		return new CollectionActivityModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Holds the body of the real constructor. It sets the sentinels and empty maps, stores the ids
	 * and then asks SLS for the watch stickiness endpoint.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_CollectionActivityModelImpl(CollectionActivityModelImpl model, Id p_collectionId, Id p_partnerId)
	{
		// An index of -1 means no query is queued, so no bag index can match before
		// collectStickinessData assigns one.
		model.mContentSearchIndex = -1;
		model.mContentSearchIdSequenceIndex = -1;
		model.mNextShowingOffset = -1;
		model.mCurrentShowingOffset = -1;
		model.mSeasonOrYearMap = new ObjectMap<>();
		model.mStickinessMap = new EnumValueMap<>();
		model.mRunningState = ModelRunningState.NEW;
		// A null collection id is only reported through Asserts. Construction still goes on with
		// the null value.
		if (p_collectionId == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{297.0}));
		}

		model.mCollectionId = p_collectionId;
		model.mPartnerId = p_partnerId;
		// The endpoint lookup is keyed by the current device's body id. Its reply goes to a
		// WatchStickinessEndpointCallback bound to this model, so the endpoint may arrive after
		// construction returns.
		AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<>(new String[]{model.getBodyId()}), SlsEndpointId.WATCH_STICKINESS, new SlsResponseHandler(new WatchStickinessEndpointCallback(model), null));
	}

	/**
	 * Builds a model from an item and its parameters, applies the view type, fetch range, season
	 * and guide type, and then starts a collection pass. All of these must be set before
	 * collectStickinessData runs, because it reads each of them.
	 */
	public static CollectionActivityModelImpl createAndCollectStickinessData(ITrioObject p_item, CollectionActivityParams p_params, Object p_fetchRange, Object p_seasonOrYear)
	{
		// A missing season maps to -1, which means unknown. For example, null gives -1 and 4 gives
		// 4.
		int seasonOrYear = haxe.lang.Runtime.eq(p_seasonOrYear, null) ? -1 : haxe.lang.Runtime.toInt(p_seasonOrYear);
		// A null p_params or p_fetchRange is only reported through Asserts before the values are
		// used.
		if (p_params == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "createAndCollectStickinessData"}, new String[]{"lineNumber"}, new double[]{100.0}));
		}

		if (p_fetchRange == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "createAndCollectStickinessData"}, new String[]{"lineNumber"}, new double[]{101.0}));
		}

		// The team id in the parameters wins. The item's collection id is used only when that team
		// id is null.
		Id collectionId = p_params.teamId;
		Id partnerId = null;
		EpisodeGuideType episodeGuideType = null;
		// When the item lacks ICollectionFields, both the partner id and the guide type stay null.
		if (p_item instanceof ICollectionFields)
		{
			ICollectionFields collectionFields = (ICollectionFields) p_item;
			if (collectionId == null)
			{
				collectionId = collectionFields.getCollectionIdOrDefault(null);
			}

			// NONE is the fallback when the item carries no episode guide type.
			episodeGuideType = collectionFields.getEpisodeGuideTypeOrDefault(EpisodeGuideType.NONE);
			// A partner id is taken only for walled-garden content, and that makes
			// collectStickinessData build the walled-garden request.
			if (p_params.isWalledGarden)
			{
				partnerId = collectionFields.getPartnerIdOrDefault(null);
			}

		}

		CollectionActivityModelImpl result = new CollectionActivityModelImpl(collectionId, partnerId);
		result.setViewType(p_params.viewType);
		// The fetch range is a dynamic object whose numeric fields current and next become the
		// first and last offsets.
		result.setFetchRange((int) haxe.lang.Runtime.getField_f(p_fetchRange, "current", true), (int) haxe.lang.Runtime.getField_f(p_fetchRange, "next", true));
		result.mCurrentShowingSeasonOrYear = seasonOrYear;
		result.mEpisodeGuideType = episodeGuideType;
		result.collectStickinessData();
		return result;
	}

	/**
	 * Returns a field value, or a Closure for a method, by name. Unknown names fall through to
	 * HxObject.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mStickinessMap":
				return mStickinessMap;
			case "createHttpClient":
				return new Closure(this, "createHttpClient");
			case "mNumResponsesProcessed":
				return mNumResponsesProcessed;
			case "getSelectedSeasonOrYear":
				return new Closure(this, "getSelectedSeasonOrYear");
			case "mNextShowingOffset":
				return mNextShowingOffset;
			case "mCurrentShowingObjectIdAndType":
				return mCurrentShowingObjectIdAndType;
			case "getActiveListType":
				return new Closure(this, "getActiveListType");
			case "setViewType":
				return new Closure(this, "setViewType");
			case "mSeasonOrYearMap":
				return mSeasonOrYearMap;
			case "onQueryBagUpdated":
				return new Closure(this, "onQueryBagUpdated");
			case "setListener":
				return new Closure(this, "setListener");
			case "mRunningState":
				return mRunningState;
			case "onCollectionActivityStoreResponse":
				return new Closure(this, "onCollectionActivityStoreResponse");
			case "mNextShowingSeasonOrYear":
				return mNextShowingSeasonOrYear;
			case "mActiveListType":
				return mActiveListType;
			case "handleAlmostViewedShowing":
				return new Closure(this, "handleAlmostViewedShowing");
			case "fireCollectionActivityStore":
				return new Closure(this, "fireCollectionActivityStore");
			case "mQueryBag":
				return mQueryBag;
			case "destroyQueryBag":
				return new Closure(this, "destroyQueryBag");
			case "fireHttpsRequest":
				return new Closure(this, "fireHttpsRequest");
			case "mWatchStickinessEndpoint":
				return mWatchStickinessEndpoint;
			case "mHttpClient":
				return mHttpClient;
			case "mContentSearchIndex":
				return mContentSearchIndex;
			case "mCollectionId":
				return mCollectionId;
			case "mCurrentShowingSeasonOrYear":
				return mCurrentShowingSeasonOrYear;
			case "mNextShowingObjectIdAndType":
				return mNextShowingObjectIdAndType;
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "collectStickinessData":
				return new Closure(this, "collectStickinessData");
			case "mContentSearchIdSequenceIndex":
				return mContentSearchIdSequenceIndex;
			case "mPartnerId":
				return mPartnerId;
			case "getBodyId":
				return new Closure(this, "getBodyId");
			case "mEpisodeGuideType":
				return mEpisodeGuideType;
			case "getObjectIdToSelect":
				return new Closure(this, "getObjectIdToSelect");
			case "onQueryBagError":
				return new Closure(this, "onQueryBagError");
			case "onCollectionActivityStoreError":
				return new Closure(this, "onCollectionActivityStoreError");
			case "setFetchRange":
				return new Closure(this, "setFetchRange");
			case "mCurrentShowingOffset":
				return mCurrentShowingOffset;
			case "onCollectionActivitySearchError":
				return new Closure(this, "onCollectionActivitySearchError");
			case "onCollectionActivitySearchResponse":
				return new Closure(this, "onCollectionActivitySearchResponse");
			case "fireCollectionActivitySearch":
				return new Closure(this, "fireCollectionActivitySearch");
			case "handleQueryBagResult":
				return new Closure(this, "handleQueryBagResult");
			case "destroy":
				return new Closure(this, "destroy");
			case "mViewType":
				return mViewType;
			case "mListener":
				return mListener;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Returns the int fields as doubles for numeric reflection. Other names go to the superclass.
	 */
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mNumResponsesProcessed":
				return mNumResponsesProcessed;
			case "mNextShowingOffset":
				return mNextShowingOffset;
			case "mNextShowingSeasonOrYear":
				return mNextShowingSeasonOrYear;
			case "mContentSearchIndex":
				return mContentSearchIndex;
			case "mCurrentShowingSeasonOrYear":
				return mCurrentShowingSeasonOrYear;
			case "mContentSearchIdSequenceIndex":
				return mContentSearchIdSequenceIndex;
			case "mCurrentShowingOffset":
				return mCurrentShowingOffset;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Adds every instance field name of this class and then lets the superclass add its own.
	 */
	@Override
	public void __hx_getFields(Array<String> fields)
	{
		fields.push("mWatchStickinessEndpoint");
		fields.push("mNumResponsesProcessed");
		fields.push("mContentSearchIndex");
		fields.push("mContentSearchIdSequenceIndex");
		fields.push("mHttpClient");
		fields.push("mQueryBag");
		fields.push("mActiveListType");
		fields.push("mNextShowingOffset");
		fields.push("mCurrentShowingOffset");
		fields.push("mNextShowingSeasonOrYear");
		fields.push("mNextShowingObjectIdAndType");
		fields.push("mCurrentShowingObjectIdAndType");
		fields.push("mCurrentShowingSeasonOrYear");
		fields.push("mListener");
		fields.push("mPartnerId");
		fields.push("mCollectionId");
		fields.push("mEpisodeGuideType");
		fields.push("mViewType");
		fields.push("mSeasonOrYearMap");
		fields.push("mStickinessMap");
		fields.push("mRunningState");
		super.__hx_getFields(fields);
	}

	/**
	 * Calls a method by name, converting each argument from the array. Methods with no return
	 * value give null, and unknown names go to the superclass. The named Closures registered as
	 * callbacks land here, so renaming a method means updating its case.
	 */
	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		boolean notHandled = false;
		switch (field)
		{
			case "createHttpClient":
				return createHttpClient();
			case "getSelectedSeasonOrYear":
				return getSelectedSeasonOrYear((OnePassViewType) args.__get(0));
			case "getActiveListType":
				return getActiveListType();
			case "setViewType":
				setViewType((OnePassViewType) args.__get(0));
				break;
			case "onQueryBagUpdated":
				onQueryBagUpdated(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "setListener":
				setListener((ModelListener3) args.__get(0));
				break;
			case "onCollectionActivityStoreResponse":
				onCollectionActivityStoreResponse(haxe.lang.Runtime.toString(args.__get(0)));
				break;
			case "handleAlmostViewedShowing":
				handleAlmostViewedShowing();
				break;
			case "fireCollectionActivityStore":
				fireCollectionActivityStore((Id) args.__get(0), haxe.lang.Runtime.toInt(args.__get(1)));
				break;
			case "destroyQueryBag":
				destroyQueryBag();
				break;
			case "fireHttpsRequest":
				fireHttpsRequest(haxe.lang.Runtime.toString(args.__get(0)), haxe.lang.Runtime.toString(args.__get(1)), (HttpResponseHandler) args.__get(2));
				break;
			case "stop":
				stop();
				break;
			case "start":
				start();
				break;
			case "collectStickinessData":
				collectStickinessData();
				break;
			case "getBodyId":
				return getBodyId();
			case "getObjectIdToSelect":
				return getObjectIdToSelect();
			case "onQueryBagError":
				onQueryBagError(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "onCollectionActivityStoreError":
				onCollectionActivityStoreError((ClientError) args.__get(0), haxe.lang.Runtime.toString(args.__get(1)));
				break;
			case "setFetchRange":
				setFetchRange(haxe.lang.Runtime.toInt(args.__get(0)), haxe.lang.Runtime.toInt(args.__get(1)));
				break;
			case "onCollectionActivitySearchError":
				onCollectionActivitySearchError((ClientError) args.__get(0), haxe.lang.Runtime.toString(args.__get(1)));
				break;
			case "onCollectionActivitySearchResponse":
				onCollectionActivitySearchResponse(haxe.lang.Runtime.toString(args.__get(0)));
				break;
			case "fireCollectionActivitySearch":
				fireCollectionActivitySearch();
				break;
			case "handleQueryBagResult":
				handleQueryBagResult(haxe.lang.Runtime.toBool(args.__get(0)));
				break;
			case "destroy":
				destroy();
				break;
			default:
				notHandled = true;
				break;
		}
		if (notHandled)
		{
			return super.__hx_invokeField(field, args);
		}
		return null;
	}

	/**
	 * Sets a field by name, converting or casting the value, and returns the value it was given.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mStickinessMap":
				mStickinessMap = (EnumValueMap) value;
				return value;
			case "mNumResponsesProcessed":
				mNumResponsesProcessed = haxe.lang.Runtime.toInt(value);
				return value;
			case "mNextShowingOffset":
				mNextShowingOffset = haxe.lang.Runtime.toInt(value);
				return value;
			case "mCurrentShowingObjectIdAndType":
				mCurrentShowingObjectIdAndType = (Id) value;
				return value;
			case "mSeasonOrYearMap":
				mSeasonOrYearMap = (ObjectMap) value;
				return value;
			case "mRunningState":
				mRunningState = (ModelRunningState) value;
				return value;
			case "mNextShowingSeasonOrYear":
				mNextShowingSeasonOrYear = haxe.lang.Runtime.toInt(value);
				return value;
			case "mActiveListType":
				mActiveListType = (OnePassViewType) value;
				return value;
			case "mQueryBag":
				mQueryBag = (QueryBag) value;
				return value;
			case "mWatchStickinessEndpoint":
				mWatchStickinessEndpoint = haxe.lang.Runtime.toString(value);
				return value;
			case "mHttpClient":
				mHttpClient = (HttpClient) value;
				return value;
			case "mContentSearchIndex":
				mContentSearchIndex = haxe.lang.Runtime.toInt(value);
				return value;
			case "mCollectionId":
				mCollectionId = (Id) value;
				return value;
			case "mCurrentShowingSeasonOrYear":
				mCurrentShowingSeasonOrYear = haxe.lang.Runtime.toInt(value);
				return value;
			case "mNextShowingObjectIdAndType":
				mNextShowingObjectIdAndType = (Id) value;
				return value;
			case "mContentSearchIdSequenceIndex":
				mContentSearchIdSequenceIndex = haxe.lang.Runtime.toInt(value);
				return value;
			case "mPartnerId":
				mPartnerId = (Id) value;
				return value;
			case "mEpisodeGuideType":
				mEpisodeGuideType = (EpisodeGuideType) value;
				return value;
			case "mCurrentShowingOffset":
				mCurrentShowingOffset = haxe.lang.Runtime.toInt(value);
				return value;
			case "mViewType":
				mViewType = (OnePassViewType) value;
				return value;
			case "mListener":
				mListener = (ModelListener3) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Numeric setter that truncates the double to int for each int field.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mNumResponsesProcessed":
				mNumResponsesProcessed = (int) value;
				return value;
			case "mNextShowingOffset":
				mNextShowingOffset = (int) value;
				return value;
			case "mNextShowingSeasonOrYear":
				mNextShowingSeasonOrYear = (int) value;
				return value;
			case "mContentSearchIndex":
				mContentSearchIndex = (int) value;
				return value;
			case "mCurrentShowingSeasonOrYear":
				mCurrentShowingSeasonOrYear = (int) value;
				return value;
			case "mContentSearchIdSequenceIndex":
				mContentSearchIdSequenceIndex = (int) value;
				return value;
			case "mCurrentShowingOffset":
				mCurrentShowingOffset = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Starts a collection pass. It queues the requests for the fetch range in a new QueryBag, and
	 * the results then arrive in onQueryBagUpdated or onQueryBagError.
	 */
	public void collectStickinessData()
	{
		// When the watch stickiness flag is off, no bag is created or destroyed.
		if (!RuntimeValues.getBool(RuntimeValueEnum.ENABLE_WATCH_STICKINESS, null, null))
		{
			return;
		}

		// Drops any earlier bag and resets its counter and indices, so results from an older pass
		// are not counted against the new one.
		this.destroyQueryBag();
		if ((this.mViewType != null) && (this.mCurrentShowingOffset >= 0))
		{
			// Cleared so that only an id from this pass can be stored when the bag completes.
			this.mCurrentShowingObjectIdAndType = null;
			this.mQueryBag = QueryBagFactory.get().createQueryBag(CN, null);
			// These closures call back through __hx_invokeField using the method names.
			this.mQueryBag.get_updateSignal().add(new Closure(this, "onQueryBagUpdated"));
			this.mQueryBag.get_errorSignal().add(new Closure(this, "onQueryBagError"));
			// getBodyId returns "Unavailable" when there is no current device, and that text
			// becomes the body id.
			Id bodyId = new Id(haxe.lang.Runtime.toString(this.getBodyId()));
			TrioObject req;
			if (this.mPartnerId == null)
			{
				// Plain content search for the collection and view type, sorted by season.
				TrioObject contentSearch = BookmarkRequests.createOnePassContentSearch(bodyId, this.mCollectionId, ViewTypeConverter.convertOnePassViewTypeToEpisodeGuideViewType(this.mViewType), null, null, null, SortOrderUtil.fromOnePassSort(OnePassSort.SEASON));
				Integer startOffset = this.mCurrentShowingOffset;
				// Every request field is written twice, once to the descriptor audit and once to
				// the field map.
				contentSearch.mDescriptor.auditSetValue(396, startOffset);
				contentSearch.mFields.set(396, startOffset);
				// The limit covers both ends of the range. For example, offsets 3 to 7 give 7 - 3
				// + 1 = 5 items, and a single offset gives 1.
				Integer contentLimit = this.mNextShowingOffset - this.mCurrentShowingOffset + 1;
				contentSearch.mDescriptor.auditSetValue(681, contentLimit);
				contentSearch.mFields.set(681, contentLimit);
				int currentSeasonOrYear = this.mCurrentShowingSeasonOrYear;
				// With a known season, the search is narrowed to that season or year and the
				// stored guide type is added.
				if (currentSeasonOrYear != -1)
				{
					Integer seasonOrYear = currentSeasonOrYear;
					contentSearch.mDescriptor.auditSetValue(253, seasonOrYear);
					contentSearch.mFields.set(253, seasonOrYear);
					EpisodeGuideType typeToShow = this.mEpisodeGuideType;
					contentSearch.mDescriptor.auditSetValue(266, typeToShow);
					contentSearch.mFields.set(266, typeToShow);
				}

				// One field set by the factory is removed from both the descriptor and the call
				// record before the search is queued.
				contentSearch.mDescriptor.clearField(contentSearch, 686);
				contentSearch.mHasCalled.remove(686);
				// Queued first. Its result supplies the season or year of the first and last
				// entries.
				this.mContentSearchIndex = this.mQueryBag.addQuery(contentSearch, null, null);
				// The clone is made before the format changes, so the queued content search keeps
				// its own format while the clone asks for the same range as an id sequence.
				req = (EpisodeGuide1ContentSearch) contentSearch.clone();
				Format format = Format.ID_SEQUENCE;
				req.mDescriptor.auditSetValue(683, format);
				req.mFields.set(683, format);
			}
			else
			{
				// The walled-garden path queues only the id sequence query. mContentSearchIndex
				// stays -1, so mCurrentShowingSeasonOrYear keeps the value it was given at
				// creation.
				req = WalledGardenEpisodeGuideContentSearch.create(bodyId, this.mCollectionId);
				Id partnerId = this.mPartnerId;
				req.mDescriptor.auditSetValue(2478, partnerId);
				req.mFields.set(2478, partnerId);
				// These lines push onto arrays already held in the request, so the arrays must
				// exist after create.
				req.mDescriptor.auditGetValue(685, req.mHasCalled.exists(685), req.mFields.exists(685));
				((Array) req.mFields.get(685)).push("seasonOrYear");
				StreamingDeviceType deviceType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
				req.mDescriptor.auditGetValue(67, req.mHasCalled.exists(67), req.mFields.exists(67));
				((Array) req.mFields.get(67)).push(deviceType);
				// The walled-garden search always asks for the SEASON guide type.
				EpisodeGuideType typeToShow = EpisodeGuideType.SEASON;
				req.mDescriptor.auditSetValue(266, typeToShow);
				req.mFields.set(266, typeToShow);
				Integer startOffset = this.mCurrentShowingOffset;
				req.mDescriptor.auditSetValue(396, startOffset);
				req.mFields.set(396, startOffset);
				Integer contentLimit = this.mNextShowingOffset - this.mCurrentShowingOffset + 1;
				req.mDescriptor.auditSetValue(681, contentLimit);
				req.mFields.set(681, contentLimit);
				Format format = Format.ID_SEQUENCE;
				req.mDescriptor.auditSetValue(683, format);
				req.mFields.set(683, format);
				// Adult content is requested only when a current device exists and does not hide
				// adult content. Without a device, the value is false.
				Boolean withAdult = !(AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice() ? AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().shouldHideAdult() : true);
				req.mDescriptor.auditSetValue(293, withAdult);
				req.mFields.set(293, withAdult);
			}

			// Each path stores the index of its id sequence query here. onQueryBagUpdated compares
			// against it to tell the results apart.
			this.mContentSearchIdSequenceIndex = this.mQueryBag.addQuery(req, null, null);
		}
		else
		{
			// Without a view type or with a negative offset, nothing is queued and only a log line
			// is written.
			String className = Type.getClassName(Type.getClass(this));
			String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, filteredClassName, "start: Bad argument passed [" + Std.string(this.mCollectionId) + "/ " + Std.string(this.mPartnerId) + "/ " + Std.string(this.mViewType) + "/ " + this.mCurrentShowingOffset + "]");
		}

	}

	/**
	 * Flagged in __meta__ as test_overridable. Each HTTPS request gets a new client from here.
	 */
	public HttpClient createHttpClient()
	{
		return HttpClient.create();
	}

	/**
	 * Clears the listener first, so later search callbacks only log. The HTTP client is cancelled
	 * only in STARTED, while the first search is in flight, and store requests sent after READY
	 * are not cancelled.
	 */
	@Override
	public void destroy()
	{
		this.mListener = null;
		this.destroyQueryBag();
		if (this.mRunningState == ModelRunningState.STARTED)
		{
			this.mHttpClient.cancel();
		}

	}

	/**
	 * Does nothing when there is no bag. Otherwise it resets the counter and both indices to their
	 * sentinels before destroying the bag.
	 */
	public void destroyQueryBag()
	{
		if (this.mQueryBag != null)
		{
			this.mNumResponsesProcessed = 0;
			this.mContentSearchIdSequenceIndex = -1;
			this.mContentSearchIndex = -1;
			this.mQueryBag.destroy();
			this.mQueryBag = null;
		}

	}

	/**
	 * Sends the search for stored activities of this collection. When no endpoint has arrived yet,
	 * it ends in READY and reports an error to the listener instead.
	 */
	public void fireCollectionActivitySearch()
	{
		TrioObject request = CollectionActivitySearch.create(new Id(haxe.lang.Runtime.toString(this.getBodyId())), this.mCollectionId);
		if (this.mWatchStickinessEndpoint == null)
		{
			this.mRunningState = ModelRunningState.READY;
			this.mListener.onModelError(null);
			return;
		}

		String url = this.mWatchStickinessEndpoint + "/collectionActivitySearch";
		this.fireHttpsRequest(url, request.toJsonString(null), new HttpCallbackPair(new Closure(this, "onCollectionActivitySearchResponse"), new Closure(this, "onCollectionActivitySearchError")));
	}

	/**
	 * Saves a showing choice for the current view type and updates the local maps right away.
	 */
	public void fireCollectionActivityStore(Id p_objectIdAndType, int p_seasonOrYear)
	{
		String className = Type.getClassName(Type.getClass(this));
		String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, filteredClassName, "set key (" + Std.string(this.mCollectionId) + "/ " + Std.string(this.mPartnerId) + "/ " + Std.string(this.mViewType) + "), value (" + Std.string(p_objectIdAndType) + ").");
		Id bodyId = new Id(haxe.lang.Runtime.toString(this.getBodyId()));
		// Without an endpoint, the local maps are not updated either.
		if (this.mWatchStickinessEndpoint == null)
		{
			return;
		}

		String url = this.mWatchStickinessEndpoint + "/collectionActivityStore";
		TrioObject request = CollectionActivityStore.create(bodyId, this.mCollectionId, p_objectIdAndType, ViewTypeConverter.convertOnePassViewTypeToEpisodeGuideViewType(this.mViewType));
		// The request carries the season or year and the partner id, which may be null.
		Integer seasonOrYear = p_seasonOrYear;
		request.mDescriptor.auditSetValue(253, seasonOrYear);
		request.mFields.set(253, seasonOrYear);
		Id partnerId = this.mPartnerId;
		request.mDescriptor.auditSetValue(39, partnerId);
		request.mFields.set(39, partnerId);
		this.fireHttpsRequest(url, request.toJsonString(null), new HttpCallbackPair(new Closure(this, "onCollectionActivityStoreResponse"), new Closure(this, "onCollectionActivityStoreError")));
		// The local maps change right after the send and do not wait for the response. Store
		// errors only log, so the local choice stays even when the server rejects it.
		this.mStickinessMap.set(this.mViewType, p_objectIdAndType);
		this.mSeasonOrYearMap.set(p_objectIdAndType, p_seasonOrYear);
		this.mActiveListType = this.mViewType;
	}

	/**
	 * POSTs JSON over HTTPS with a Base64 DomainToken in the Authorization header and the trio
	 * protocol header. The reply goes to p_handler.
	 */
	public void fireHttpsRequest(String p_httpsUrl, String p_jsonRequest, HttpResponseHandler p_handler)
	{
		if (p_jsonRequest == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "fireHttpsRequest"}, new String[]{"lineNumber"}, new double[]{457.0}));
		}

		String domainToken = AppPreferences.getSignInManager().getDomainToken();
		// The request goes out only when the sign-in manager returns a non-empty domain token.
		// Otherwise the listener, if set, gets an error and the state becomes READY.
		if (!haxe.lang.Runtime.valEq(domainToken, ""))
		{
			String trioAuthHeaderValue = Base64Util.base64encodeString(DomainToken.create(DeviceBootState.getProvisioningDomainName(), domainToken).toJsonString(null));
			HttpRequest httpRequest = new HttpRequest();
			httpRequest.requestUrl = p_httpsUrl;
			httpRequest.requestMethod = "POST";
			httpRequest.isHttps = true;
			// The read timeout is ten times MILLIS_PER_SECOND.
			httpRequest.readTimeout = TimeConstants.MILLIS_PER_SECOND * 10;
			httpRequest.headerKeys.push("Authorization");
			httpRequest.headerValues.push(trioAuthHeaderValue);
			httpRequest.headerKeys.push("x-tivo-protocol");
			httpRequest.headerValues.push("trio");
			httpRequest.requestBody = Bytes.ofString(p_jsonRequest).b;
			// A new client replaces mHttpClient, so only this latest request can be cancelled by
			// destroy.
			this.mHttpClient = this.createHttpClient();
			this.mHttpClient.execute(httpRequest, p_handler);
		}
		else if (this.mListener != null)
		{
			this.mListener.onModelError(null);
			this.mRunningState = ModelRunningState.READY;
		}

	}

	@Override
	public OnePassViewType getActiveListType()
	{
		return this.mActiveListType;
	}

	/**
	 * Returns the current device's body id, or "Unavailable" when the app context, device manager
	 * or current device is missing.
	 */
	public String getBodyId()
	{
		AppContext appContext = AppContext.getInstanceInternal();
		if (appContext != null)
		{
			DeviceManager dm = appContext.getDeviceManagerInternal();
			if ((dm != null) && dm.hasCurrentDevice())
			{
				return dm.getCurrentDeviceInternal().getBodyId();
			}

		}

		return "Unavailable";
	}

	/**
	 * Looks up the stored showing for mViewType and logs the key and value. It returns null when
	 * nothing is recorded for that view type.
	 */
	@Override
	public Id getObjectIdToSelect()
	{
		Id objectIdAndType = (Id) this.mStickinessMap.get(this.mViewType);
		String className = Type.getClassName(Type.getClass(this));
		String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, filteredClassName, "get key (" + Std.string(this.mCollectionId) + "/ " + Std.string(this.mPartnerId) + "/ " + Std.string(this.mViewType) + "), value (" + Std.string(objectIdAndType) + ").");
		return objectIdAndType;
	}

	/**
	 * Looks up by the given view type, not by mViewType, and then finds the season or year of that
	 * showing.
	 */
	@Override
	public int getSelectedSeasonOrYear(OnePassViewType p_type)
	{
		Id objectIdAndType = (Id) this.mStickinessMap.get(p_type);
		return haxe.lang.Runtime.toInt(this.mSeasonOrYearMap.get(objectIdAndType));
	}

	/**
	 * Saves the next showing once the current one is almost viewed. Nothing is sent when the
	 * fetched sequence had only one id.
	 */
	public void handleAlmostViewedShowing()
	{
		if (this.mNextShowingObjectIdAndType != null)
		{
			this.fireCollectionActivityStore(this.mNextShowingObjectIdAndType, this.mNextShowingSeasonOrYear);
		}

	}

	/**
	 * An error drops the bag without storing anything. A success counts toward the bag length, and
	 * the last one stores the current showing when one was found.
	 */
	public void handleQueryBagResult(boolean p_isErrorResult)
	{
		if (p_isErrorResult)
		{
			this.destroyQueryBag();
		}
		// the query bag is already gone when an error result was handled before
		else if (this.mQueryBag != null && ++this.mNumResponsesProcessed == this.mQueryBag.get_length())
		{
			this.destroyQueryBag();
			if (this.mCurrentShowingObjectIdAndType != null)
			{
				this.fireCollectionActivityStore(this.mCurrentShowingObjectIdAndType, this.mCurrentShowingSeasonOrYear);
			}
		}

	}

	/**
	 * The listener must be set; without one this only logs. The state becomes READY, so a later
	 * start() reports ready without searching again.
	 */
	public void onCollectionActivitySearchError(ClientError p_errorBody, String p_message)
	{
		String className = Type.getClassName(Type.getClass(this));
		String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, filteredClassName, "onCollectionActivitySearchError, clientError: " + Std.string(p_errorBody) + ", message: " + p_message);
		if (this.mListener == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "onCollectionActivitySearchError"}, new String[]{"lineNumber"}, new double[]{553.0}));
			return;
		}

		this.mListener.onModelError(null);
		this.mRunningState = ModelRunningState.READY;
	}

	/**
	 * Parses the stored activities. For each entry that matches the partner rule, it records the
	 * selection and season per view type; a later entry for the same view type overwrites an
	 * earlier one. The active list type comes from the entry with the newest timestamp. With a
	 * listener set, the state becomes READY whatever the outcome.
	 */
	public void onCollectionActivitySearchResponse(String p_responseBody)
	{
		String className = Type.getClassName(Type.getClass(this));
		String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, filteredClassName, "onCollectionActivitySearchResponse, response: " + p_responseBody);
		if (this.mListener == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "onCollectionActivitySearchResponse"}, new String[]{"lineNumber"}, new double[]{507.0}));
			return;
		}

		// A response that lacks the text type is treated as an error without parsing.
		if (StringExt.indexOf(p_responseBody, "type", null) < 0)
		{
			String className1 = Type.getClassName(Type.getClass(this));
			String filteredClassName1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, filteredClassName1, "onCollectionActivitySearchResponse: No 'type' field present in '" + p_responseBody + "'");
			this.mListener.onModelError(null);
		}
		else
		{
			TrioObject collectionActivities;
			try
			{
				// A parse failure is recorded through Exceptions and handled like a missing list,
				// so the listener gets onModelError.
				collectionActivities = (CollectionActivityList) TrioObject.fromJsonString(p_responseBody, null);
			}
			catch (Throwable e)
			{
				Exceptions.setException(e);
				collectionActivities = null;
			}

			if (collectionActivities != null)
			{
				collectionActivities.mDescriptor.auditGetValue(1096, collectionActivities.mHasCalled.exists(1096), collectionActivities.mFields.exists(1096));
				Array activityList = (Array) collectionActivities.mFields.get(1096);
				// Starting at 0 means any later timestamp wins. Because the comparison is strict,
				// a tie keeps the earlier entry.
				double maxTs = 0.0;
				int index = 0;
				while (index < activityList.length)
				{
					TrioObject collectionActivity = (CollectionActivity) activityList.__get(index);
					index++;
					// an entry applies when neither it nor this model has a partner id, or both ids are equal
					collectionActivity.mHasCalled.set(39, Boolean.TRUE);
					boolean hasNoPartnerId = collectionActivity.mFields.get(39) == null;
					boolean matchesNoPartner = hasNoPartnerId && this.mPartnerId == null;
					boolean matchesPartner = false;
					if (!matchesNoPartner)
					{
						collectionActivity.mHasCalled.set(39, Boolean.TRUE);
						if (collectionActivity.mFields.get(39) != null)
						{
							collectionActivity.mDescriptor.auditGetValue(39, collectionActivity.mHasCalled.exists(39), collectionActivity.mFields.exists(39));
							matchesPartner = ((Id) collectionActivity.mFields.get(39)).isEqual(this.mPartnerId);
						}
					}

					if (matchesNoPartner || matchesPartner)
					{
						collectionActivity.mDescriptor.auditGetValue(254, collectionActivity.mHasCalled.exists(254), collectionActivity.mFields.exists(254));
						OnePassViewType viewType = ViewTypeConverter.convertEpisodeGuideViewTypeToOnePassViewType((EpisodeGuideViewType) collectionActivity.mFields.get(254));
						collectionActivity.mDescriptor.auditGetValue(252, collectionActivity.mHasCalled.exists(252), collectionActivity.mFields.exists(252));
						Id objectIdAndType = (Id) collectionActivity.mFields.get(252);
						this.mStickinessMap.set(viewType, objectIdAndType);
						collectionActivity.mDescriptor.auditGetValue(252, collectionActivity.mHasCalled.exists(252), collectionActivity.mFields.exists(252));
						Id idToUse = (Id) collectionActivity.mFields.get(252);
						Object seasonOrYear = collectionActivity.mFields.get(253);
						if (seasonOrYear == null)
						{
							// An entry without a season or year is recorded as 0.
							seasonOrYear = 0;
						}
						int val = haxe.lang.Runtime.toInt(seasonOrYear);
						this.mSeasonOrYearMap.set(idToUse, val);
						collectionActivity.mDescriptor.auditGetValue(121, collectionActivity.mHasCalled.exists(121), collectionActivity.mFields.exists(121));
						Date timestamp = (Date) collectionActivity.mFields.get(121);
						// The local calendar is built lazily from the UTC calendar before the time
						// is read.
						if (timestamp.calendar == null)
						{
							(timestamp.calendar = new GregorianCalendar()).setTimeInMillis(timestamp.utcCalendar.getTimeInMillis());
						}
						if (haxe.lang.Runtime.toDouble(timestamp.calendar.getTimeInMillis()) > maxTs)
						{
							collectionActivity.mDescriptor.auditGetValue(121, collectionActivity.mHasCalled.exists(121), collectionActivity.mFields.exists(121));
							Date latest = (Date) collectionActivity.mFields.get(121);
							if (latest.calendar == null)
							{
								(latest.calendar = new GregorianCalendar()).setTimeInMillis(latest.utcCalendar.getTimeInMillis());
							}
							maxTs = haxe.lang.Runtime.toDouble(latest.calendar.getTimeInMillis());
							this.mActiveListType = viewType;
						}

					}

				}

				// Ready is reported even when no entry matched, which leaves the maps and
				// mActiveListType as they were.
				this.mListener.onModelReady();
			}
			else
			{
				this.mListener.onModelError(null);
			}

		}

		this.mRunningState = ModelRunningState.READY;
	}

	/**
	 * Store failures only log and leave the local maps and state unchanged.
	 */
	public void onCollectionActivityStoreError(ClientError p_errorBody, String p_message)
	{
		String className = Type.getClassName(Type.getClass(this));
		String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, filteredClassName, "onCollectionActivityStoreError, clientError: " + Std.string(p_errorBody) + ", message: " + p_message);
	}

	/**
	 * The store response is only logged and not parsed.
	 */
	public void onCollectionActivityStoreResponse(String p_response)
	{
		String className = Type.getClassName(Type.getClass(this));
		String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, filteredClassName, "onCollectionActivityStoreResponse, response: " + p_response);
	}

	/**
	 * Logs which query failed, based on its bag index, and then drops the whole bag, so no store
	 * happens for this pass. onQueryBagUpdated also calls it when a result has the wrong type.
	 */
	public void onQueryBagError(int p_index)
	{
		ITrioObject result = this.mQueryBag.getResult(p_index);
		if (p_index == this.mContentSearchIdSequenceIndex)
		{
			String className = Type.getClassName(Type.getClass(this));
			String filteredClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, filteredClassName, "CollectionActivityModelImpl: EpisodeGuide1ContentSearch idSequence failed: " + Std.string(result));
		}
		else if (p_index == this.mContentSearchIndex)
		{
			String className1 = Type.getClassName(Type.getClass(this));
			String filteredClassName1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, filteredClassName1, "CollectionActivityModelImpl: EpisodeGuide1ContentSearch failed: " + Std.string(result));
		}

		this.handleQueryBagResult(true);
	}

	/**
	 * Reads one bag result by index. The id sequence sets the current and next showing ids, and
	 * the content list sets their seasons. Each success then counts toward completing the bag.
	 */
	public void onQueryBagUpdated(int p_index)
	{
		ITrioObject result = this.mQueryBag.getResult(p_index);
		// Used when a content entry carries no season or year.
		Object defaultSeason = 0;
		if (p_index == this.mContentSearchIdSequenceIndex)
		{
			if (result instanceof IdSequence)
			{
				TrioObject sequence = (IdSequence) result;
				sequence.mDescriptor.auditGetValue(668, sequence.mHasCalled.exists(668), sequence.mFields.exists(668));
				Array idList = (Array) sequence.mFields.get(668);
				// The first id is the showing at the current offset and the last is the one at the
				// next offset. For example, ids A, B, C give current A and next C, while a single
				// id A leaves the next showing unchanged.
				if ((idList != null) && (idList.length > 0))
				{
					this.mCurrentShowingObjectIdAndType = (Id) idList.__get(0);
					int size = idList.length;
					if (size > 1)
					{
						this.mNextShowingObjectIdAndType = (Id) idList.__get(size - 1);
					}

				}

			}
			else
			{
				this.onQueryBagError(p_index);
			}

		}
		else if (p_index == this.mContentSearchIndex)
		{
			if (result instanceof EpisodeGuide1ContentList)
			{
				TrioObject epgContentList = (EpisodeGuide1ContentList) result;
				epgContentList.mDescriptor.auditGetValue(1248, epgContentList.mHasCalled.exists(1248), epgContentList.mFields.exists(1248));
				Array list = (Array) epgContentList.mFields.get(1248);
				if ((list != null) && (list.length > 0))
				{
					Object season = ((EpisodeGuide1Content) list.__get(0)).mFields.get(253);
					// Takes the season of the first entry, with 0 when that entry has none. Only a
					// list with more than one entry sets the next season.
					this.mCurrentShowingSeasonOrYear = haxe.lang.Runtime.toInt(season == null ? defaultSeason : season);
					int size = list.length;
					if (size > 1)
					{
						season = ((EpisodeGuide1Content) list.__get(size - 1)).mFields.get(253);
						this.mNextShowingSeasonOrYear = haxe.lang.Runtime.toInt(season != null ? season : defaultSeason);
					}

				}

			}
			else
			{
				this.onQueryBagError(p_index);
			}

		}

		this.handleQueryBagResult(false);
	}

	/**
	 * A negative last offset collapses the range to one item. For example, (5, -1) gives offsets 5
	 * to 5, and (5, 8) gives 5 to 8.
	 */
	public void setFetchRange(int p_firstOffset, int p_lastOffset)
	{
		this.mCurrentShowingOffset = p_firstOffset;
		if (p_lastOffset < 0)
		{
			this.mNextShowingOffset = p_firstOffset;
		}
		else
		{
			this.mNextShowingOffset = p_lastOffset;
		}

	}

	@Override
	public void setListener(ModelListener3 p_value)
	{
		this.mListener = p_value;
	}

	@Override
	public void setViewType(OnePassViewType p_value)
	{
		this.mViewType = p_value;
	}

	/**
	 * Reports ready at once when the flag is off or the search has finished. Otherwise the first
	 * call fires the search and later calls wait for its callback.
	 */
	@Override
	public void start()
	{
		// A missing listener is only reported through Asserts, yet the ready path below calls it.
		if (this.mListener == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CollectionActivityModelImpl", "CollectionActivityModelImpl.hx", "start"}, new String[]{"lineNumber"}, new double[]{326.0}));
		}

		boolean isWatchStickinessReady = !RuntimeValues.getBool(RuntimeValueEnum.ENABLE_WATCH_STICKINESS, null, null) || (this.mRunningState == ModelRunningState.READY);
		if (!isWatchStickinessReady)
		{
			// Only the NEW state starts the search. A STARTED model returns because a search is
			// already in flight.
			if (this.mRunningState == ModelRunningState.NEW)
			{
				this.mRunningState = ModelRunningState.STARTED;
				this.fireCollectionActivitySearch();
			}

			return;
		}

		this.mListener.onModelReady();
	}

	/**
	 * Does nothing. Teardown happens in destroy.
	 */
	@Override
	public void stop()
	{
	}

}
