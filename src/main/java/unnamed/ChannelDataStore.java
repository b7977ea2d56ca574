/*
 * Keeps the channel lineup and the station policy data for one body ID. Each is read from a cached
 * JSON file when one exists and is fresh, and otherwise fetched from the lineup service; the raw
 * data is then converted on a background task, and listeners are notified. Control runs as a chain
 * of callbacks: the constructor calls loadPolicies, policy load or fetch leads to
 * convertPolicyData, and its success handler starts loadChannels or fetchChannelData, which end in
 * onChannelConvertSuccess calling onModelReady on every listener. mLoader, mFetcher and mAsyncTask
 * hold the step in progress, and each load or fetch destroys the loader and fetcher it replaces.
 * The version fields let a fetch recognise unchanged data, and get hands out one shared instance
 * per body ID.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.List;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class ChannelDataStore extends HxObject
{
	/**
	 * Builds an instance with no fields set and no loading started; __hx_createEmpty uses it so
	 * the Haxe runtime can create an object without running the real constructor.
	 */
	public ChannelDataStore(EmptyObject empty)
	{
	}
	
	/**
	 * Constructing with a body ID starts policy loading at once, so a new instance begins file or
	 * network work immediately.
	 */
	public ChannelDataStore(String bodyId)
	{
		unnamed.ChannelDataStore.__hx_ctor_com_torvatro_uimodels_model_channel_CloudChannelData(this, bodyId);
	}
	
	
	/**
	 * Takes the body ID from the first element of the runtime argument array, converted to a
	 * string.
	 */
	public static Object __hx_create(Array arr)
	{
		return new unnamed.ChannelDataStore(haxe.lang.Runtime.toString(arr.__get(0)));
	}
	
	public static Object __hx_createEmpty()
	{
		return new unnamed.ChannelDataStore(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * The instance returned by get; it is replaced whenever get receives a different non-null body
	 * ID.
	 */
	public static unnamed.ChannelDataStore gInst;
	
	/**
	 * Key that storeData puts first in every stored JSON object, and that the load handlers read
	 * back as the time of storing in milliseconds.
	 */
	public static String CACHE_TIMESTAMP_FIELD = "cacheTimestamp";
	
	/**
	 * Combined with the body ID by DataLoader.getStoredJsonFilePath; the same path is used to read
	 * the channel cache and to write it.
	 */
	public static String CHANNEL_FILE_NAME_PREFIX = "channels-";
	
	/**
	 * The same path text that fetchChannelData appends to the service endpoint.
	 */
	public static String CHANNEL_URL_PATH = "/v1/channels";
	
	/**
	 * Combined with the body ID in the same way to locate the policy cache file.
	 */
	public static String POLICY_FILE_NAME_PREFIX = "stationPolicies-";
	
	/**
	 * The same path text that fetchPolicyData appends to the service endpoint.
	 */
	public static String POLICY_URL_PATH = "/v1/stationPolicies";
	
	/**
	 * Base address returned by getServiceEndpoint for both channel and policy requests.
	 */
	public static String SERVICE_ENDPOINT = "https://lineup-data.example";
	
	/**
	 * The listener list is created before loadPolicies runs, since every notification path walks
	 * mListeners.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_channel_CloudChannelData(unnamed.ChannelDataStore __hx_this, String bodyId)
	{
		__hx_this.mBodyId = bodyId;
		__hx_this.mListeners = new haxe.root.List<ModelListener3>();
		__hx_this.loadPolicies();
	}
	
	
	/**
	 * Returns the shared instance, creating it when there is none. For example, with an instance
	 * for body "A", get("B") logs the change, destroys the "A" instance (its task, loader and
	 * fetcher, and its listener list is cleared) and builds a new one for "B". get("A") or
	 * get(null) with an existing instance returns it unchanged.
	 */
	public static unnamed.ChannelDataStore get(String bodyId)
	{
		String tag = null;
		if (( unnamed.ChannelDataStore.gInst != null ))
		{
			if (( bodyId != null ))
			{
				if (( ! (haxe.lang.Runtime.valEq(unnamed.ChannelDataStore.gInst.mBodyId, bodyId)) ))
				{
					if (( unnamed.ChannelDataStore.gInst == null ))
					{
						tag = "null";
					}
					else
					{
						String className = Type.getClassName(Type.getClass(unnamed.ChannelDataStore.gInst));
						// The tag is the simple class name: for "unnamed.ChannelDataStore"
						// lastIndexOf gives 7, so substr from 8 yields "ChannelDataStore".
						tag = haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null);
					}
					
					unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, tag, ((("Body ID changed: " + unnamed.ChannelDataStore.gInst.mBodyId) + " => ") + bodyId));
					// Nulling gInst after destroy makes the check below build a fresh instance for
					// the new body ID.
					if (( unnamed.ChannelDataStore.gInst != null ))
					{
						unnamed.ChannelDataStore.gInst.destroy();
						unnamed.ChannelDataStore.gInst = null;
					}
					
				}
				
			}
			
		}
		
		if (( unnamed.ChannelDataStore.gInst == null ))
		{
			unnamed.ChannelDataStore.gInst = new unnamed.ChannelDataStore(haxe.lang.Runtime.toString(bodyId));
		}
		
		return unnamed.ChannelDataStore.gInst;
	}
	
	
	/**
	 * The conversion task in progress; set by the convert methods and cleared by their success and
	 * error handlers or by cancelAsyncTask.
	 */
	public unnamed.AsyncTask mAsyncTask;
	
	/**
	 * Used to locate the cache files and passed to each DataFetcher.
	 */
	public String mBodyId;
	
	/**
	 * Version of the channel data held; passed to the fetcher and compared with the fetched
	 * version in onChannelFetchSuccess.
	 */
	public String mChannelDataVersion;
	
	/**
	 * Set only by onChannelConvertSuccess, so it is null until the first channel conversion
	 * finishes.
	 */
	public haxe.root.Array<com.torvatro.core.trio.Channel> mChannels;
	
	/**
	 * The current network fetch. After a failure it is kept so that its retries can run, and a
	 * non-null mRetryTimer then stops converted data from being stored.
	 */
	public unnamed.DataFetcher mFetcher;
	
	/**
	 * Receives onModelReady or onModelError; addListener keeps out nulls and duplicates.
	 */
	public haxe.root.List<ModelListener3> mListeners;
	
	/**
	 * Reader for the cache file currently being loaded.
	 */
	public unnamed.DataLoader mLoader;
	
	/**
	 * Result of policy conversion, handed to each ChannelConvertTask, so channels convert against
	 * the policies held at that moment.
	 */
	public haxe.ds.StringMap<com.torvatro.core.trio.StreamingAndRecordingRules> mPolicies;
	
	/**
	 * Version of the policy data held; passed to the fetcher and compared in onPolicyFetchSuccess.
	 */
	public String mPolicyDataVersion;
	
	public haxe.root.Array<com.torvatro.core.trio.Station> mStations;
	
	/**
	 * Set to the current time when loading, fetching or converting starts or ends, and set to null
	 * by reportModelError.
	 */
	public haxe.root.Date mUpdateTimestamp;
	
	/**
	 * Maps a method name to a Closure bound to this object and a data field name to its value, and
	 * passes unknown names to the superclass. The method names given to Closure elsewhere in this
	 * class are dispatched through __hx_invokeField, so each one must match a case there.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "onPolicyLoadError":
				return new Closure(this, "onPolicyLoadError");
			case "onChannelFetchSuccess":
				return new Closure(this, "onChannelFetchSuccess");
			case "convertPolicyData":
				return new Closure(this, "convertPolicyData");
			case "getServiceEndpoint":
				return new Closure(this, "getServiceEndpoint");
			case "convertChannelData":
				return new Closure(this, "convertChannelData");
			case "loadChannels":
				return new Closure(this, "loadChannels");
			case "cancelAsyncTask":
				return new Closure(this, "cancelAsyncTask");
			case "onDataConvertError":
				return new Closure(this, "onDataConvertError");
			case "getStations":
				return new Closure(this, "getStations");
			case "getChannels":
				return new Closure(this, "getChannels");
			case "onPolicyLoadSuccess":
				return new Closure(this, "onPolicyLoadSuccess");
			case "createModelError":
				return new Closure(this, "createModelError");
			case "onPolicyConvertSuccess":
				return new Closure(this, "onPolicyConvertSuccess");
			case "reportError":
				return new Closure(this, "reportError");
			case "removeListener":
				return new Closure(this, "removeListener");
			case "reportModelError":
				return new Closure(this, "reportModelError");
			case "isCacheExpired":
				return new Closure(this, "isCacheExpired");
			case "mBodyId":
				return this.mBodyId;
			case "mLoader":
				return this.mLoader;
			case "mAsyncTask":
				return this.mAsyncTask;
			case "addListener":
				return new Closure(this, "addListener");
			case "mUpdateTimestamp":
				return this.mUpdateTimestamp;
			case "getUpdateTimestamp":
				return new Closure(this, "getUpdateTimestamp");
			case "mListeners":
				return this.mListeners;
			case "onChannelConvertSuccess":
				return new Closure(this, "onChannelConvertSuccess");
			case "refresh":
				return new Closure(this, "refresh");
			case "mPolicyDataVersion":
				return this.mPolicyDataVersion;
			case "mPolicies":
				return this.mPolicies;
			case "fetchPolicyData":
				return new Closure(this, "fetchPolicyData");
			case "onChannelLoadSuccess":
				return new Closure(this, "onChannelLoadSuccess");
			case "onPolicyFetchError":
				return new Closure(this, "onPolicyFetchError");
			case "onPolicyFetchSuccess":
				return new Closure(this, "onPolicyFetchSuccess");
			case "onChannelFetchError":
				return new Closure(this, "onChannelFetchError");
			case "destroy":
				return new Closure(this, "destroy");
			case "mChannelDataVersion":
				return this.mChannelDataVersion;
			case "onChannelLoadError":
				return new Closure(this, "onChannelLoadError");
			case "mFetcher":
				return this.mFetcher;
			case "storeData":
				return new Closure(this, "storeData");
			case "loadPolicies":
				return new Closure(this, "loadPolicies");
			case "mStations":
				return this.mStations;
			case "mChannels":
				return this.mChannels;
			case "fetchChannelData":
				return new Closure(this, "fetchChannelData");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Lists only the instance data fields, then lets the superclass add its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mAsyncTask");
		baseArr.push("mListeners");
		baseArr.push("mUpdateTimestamp");
		baseArr.push("mLoader");
		baseArr.push("mFetcher");
		baseArr.push("mChannelDataVersion");
		baseArr.push("mPolicyDataVersion");
		baseArr.push("mChannels");
		baseArr.push("mStations");
		baseArr.push("mPolicies");
		baseArr.push("mBodyId");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Casts each argument out of dynargs. Methods that return a value return it directly, void
	 * methods break and yield null, and only unknown names reach the superclass.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		int delegateToSuper = 0;
		switch (field)
		{
			case "onPolicyLoadError":
				this.onPolicyLoadError((unnamed.ModelError) dynargs.__get(0));
				break;
			case "onChannelFetchSuccess":
				this.onChannelFetchSuccess((Array) dynargs.__get(0));
				break;
			case "convertPolicyData":
				this.convertPolicyData((Array) dynargs.__get(0));
				break;
			case "getServiceEndpoint":
				return this.getServiceEndpoint();
			case "convertChannelData":
				this.convertChannelData((Array) dynargs.__get(0));
				break;
			case "loadChannels":
				this.loadChannels();
				break;
			case "cancelAsyncTask":
				this.cancelAsyncTask();
				break;
			case "onDataConvertError":
				this.onDataConvertError(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "getStations":
				return this.getStations();
			case "getChannels":
				return this.getChannels();
			case "onPolicyLoadSuccess":
				this.onPolicyLoadSuccess();
				break;
			case "createModelError":
				return this.createModelError(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "onPolicyConvertSuccess":
				this.onPolicyConvertSuccess((StringMap) dynargs.__get(0));
				break;
			case "reportError":
				this.reportError(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "removeListener":
				this.removeListener((ModelListener3) dynargs.__get(0));
				break;
			case "reportModelError":
				this.reportModelError((unnamed.ModelError) dynargs.__get(0));
				break;
			case "isCacheExpired":
				return this.isCacheExpired(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			case "addListener":
				this.addListener((ModelListener3) dynargs.__get(0));
				break;
			case "getUpdateTimestamp":
				return this.getUpdateTimestamp();
			case "onChannelConvertSuccess":
				this.onChannelConvertSuccess(dynargs.__get(0));
				break;
			case "refresh":
				this.refresh();
				break;
			case "fetchPolicyData":
				this.fetchPolicyData((Array) dynargs.__get(0));
				break;
			case "onChannelLoadSuccess":
				this.onChannelLoadSuccess();
				break;
			case "onPolicyFetchError":
				this.onPolicyFetchError((Array) dynargs.__get(0), (unnamed.ModelError) dynargs.__get(1));
				break;
			case "onPolicyFetchSuccess":
				this.onPolicyFetchSuccess((Array) dynargs.__get(0));
				break;
			case "onChannelFetchError":
				this.onChannelFetchError((Array) dynargs.__get(0), (unnamed.ModelError) dynargs.__get(1));
				break;
			case "destroy":
				this.destroy();
				break;
			case "onChannelLoadError":
				this.onChannelLoadError((unnamed.ModelError) dynargs.__get(0));
				break;
			case "storeData":
				this.storeData(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			case "loadPolicies":
				this.loadPolicies();
				break;
			case "fetchChannelData":
				this.fetchChannelData((Array) dynargs.__get(0));
				break;
			default:
				delegateToSuper = 1;
				break;
		}
		
		if (( delegateToSuper != 0 ))
		{
			return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	/**
	 * Covers the data fields only and returns the value as passed in, not the converted one.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mBodyId":
				this.mBodyId = haxe.lang.Runtime.toString(value);
				return value;
			case "mLoader":
				this.mLoader = (unnamed.DataLoader) value;
				return value;
			case "mAsyncTask":
				this.mAsyncTask = (unnamed.AsyncTask) value;
				return value;
			case "mUpdateTimestamp":
				this.mUpdateTimestamp = (Date) value;
				return value;
			case "mListeners":
				this.mListeners = (List) value;
				return value;
			case "mPolicyDataVersion":
				this.mPolicyDataVersion = haxe.lang.Runtime.toString(value);
				return value;
			case "mPolicies":
				this.mPolicies = (StringMap) value;
				return value;
			case "mChannelDataVersion":
				this.mChannelDataVersion = haxe.lang.Runtime.toString(value);
				return value;
			case "mFetcher":
				this.mFetcher = (unnamed.DataFetcher) value;
				return value;
			case "mStations":
				this.mStations = (Array) value;
				return value;
			case "mChannels":
				this.mChannels = (Array) value;
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Null and already-registered listeners are ignored, so each listener is notified once per
	 * event.
	 */
	public void addListener(ModelListener3 listener)
	{
		if (( listener != null ))
		{
			if (( ! (haxe.lang.Runtime.toBool(haxe.root.Lambda.has(this.mListeners, listener))) ))
			{
				this.mListeners.add(listener);
			}
			
		}
		
	}
	
	
	/**
	 * Nulling after cancel keeps later calls from cancelling the same task again.
	 */
	public void cancelAsyncTask()
	{
		if (( this.mAsyncTask != null ))
		{
			this.mAsyncTask.cancel();
			this.mAsyncTask = null;
		}
		
	}
	
	
	/**
	 * Hands the raw channel objects and the current mPolicies to a ChannelConvertTask on the
	 * shared runner; the task reports to onChannelConvertSuccess or onDataConvertError.
	 */
	public void convertChannelData(haxe.root.Array<Object> channels)
	{
		this.mAsyncTask = new unnamed.ChannelConvertTask(channels, this.mPolicies, new haxe.lang.Closure(this, "onChannelConvertSuccess"), new haxe.lang.Closure(this, "onDataConvertError"));
		unnamed.AsyncTaskRunner.get().execute(this.mAsyncTask);
	}
	
	
	/**
	 * A null or empty array goes straight to onDataConvertError with "Blank policy data" and
	 * starts no task.
	 */
	public void convertPolicyData(haxe.root.Array<Object> policies)
	{
		if (( (( policies == null )) || (( ((policies.length == 0)) )) ))
		{
			this.onDataConvertError("Blank policy data");
			return;
		}
		
		this.mAsyncTask = new unnamed.PolicyConvertTask(policies, new haxe.lang.Closure(this, "onPolicyConvertSuccess"), new haxe.lang.Closure(this, "onDataConvertError"));
		unnamed.AsyncTaskRunner.get().execute(this.mAsyncTask);
	}
	
	
	/**
	 * Every error raised by this class uses RESOURCE_UNAVAILABLE, with the message passed as both
	 * text arguments.
	 */
	public unnamed.ModelError createModelError(String errorMessage)
	{
		return new unnamed.ErrorFactory(com.torvatro.shared.common.ModelErrorCode.RESOURCE_UNAVAILABLE, errorMessage, errorMessage);
	}
	
	
	/**
	 * Clearing the listeners last means that any later callback reaching onModelReady or
	 * onModelError notifies nobody.
	 */
	public void destroy()
	{
		this.cancelAsyncTask();
		if (( this.mLoader != null ))
		{
			this.mLoader.destroy();
			this.mLoader = null;
		}
		
		if (( this.mFetcher != null ))
		{
			this.mFetcher.destroy();
			this.mFetcher = null;
		}
		
		this.mListeners.clear();
	}
	
	
	/**
	 * oldChannels is the cached channel list to fall back on; both handlers receive it, so an
	 * unchanged version or a failed fetch can still convert it. Any loader or fetcher is dropped
	 * first, and the held version is handed to the new fetcher.
	 */
	public void fetchChannelData(haxe.root.Array<Object> oldChannels)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "Fetching channels");
		if (( this.mLoader != null ))
		{
			this.mLoader.destroy();
			this.mLoader = null;
		}
		
		if (( this.mFetcher != null ))
		{
			this.mFetcher.destroy();
			this.mFetcher = null;
		}
		
		this.mFetcher = new unnamed.DataFetcher(this.mBodyId, ( this.getServiceEndpoint() + "/v1/channels" ), null, this.mChannelDataVersion);
		this.mFetcher.setListener(new unnamed.Listener(null, new unnamed.ChannelFetchSuccessHandler(oldChannels, this), new unnamed.ChannelFetchErrorCallback(oldChannels, this)));
		this.mFetcher.start();
	}
	
	
	/**
	 * Same pattern as fetchChannelData, but it also cancels any running conversion and stamps
	 * mUpdateTimestamp after the fetch starts.
	 */
	public void fetchPolicyData(haxe.root.Array<Object> oldPolicies)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "Fetching policies");
		if (( this.mLoader != null ))
		{
			this.mLoader.destroy();
			this.mLoader = null;
		}
		
		if (( this.mFetcher != null ))
		{
			this.mFetcher.destroy();
			this.mFetcher = null;
		}
		
		this.cancelAsyncTask();
		this.mFetcher = new unnamed.DataFetcher(this.mBodyId, ( this.getServiceEndpoint() + "/v1/stationPolicies" ), null, this.mPolicyDataVersion);
		this.mFetcher.setListener(new unnamed.Listener(null, new unnamed.PolicyFetchSuccessHandler(oldPolicies, this), new unnamed.PolicyFetchErrorHandler(oldPolicies, this)));
		this.mFetcher.start();
		this.mUpdateTimestamp = unnamed.TimeUtil.getNowTime();
	}
	
	
	/**
	 * Null until the first channel conversion succeeds.
	 */
	public haxe.root.Array<com.torvatro.core.trio.Channel> getChannels()
	{
		return this.mChannels;
	}
	
	
	public String getServiceEndpoint()
	{
		return unnamed.ChannelDataStore.SERVICE_ENDPOINT;
	}
	
	
	public haxe.root.Array<com.torvatro.core.trio.Station> getStations()
	{
		return this.mStations;
	}
	
	
	public haxe.root.Date getUpdateTimestamp()
	{
		return this.mUpdateTimestamp;
	}
	
	
	/**
	 * Returns true only when a current device exists, its refresh policy is present, the next
	 * refresh time for CHANNEL_DATA is above zero, and fetchTimestamp is not valid for that event.
	 * No device, no policy or a next time of zero or less counts as fresh, so the cache is used.
	 * Policy caches are checked against the CHANNEL_DATA event too.
	 */
	public boolean isCacheExpired(double fetchTimestamp)
	{
		unnamed.Device device = unnamed.AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		unnamed.CallbackPolicyManager refreshPolicy = ( (device != null) ? device.getCallbackPolicyModel() : null );
		if (( ( (( refreshPolicy != null )) && (( refreshPolicy.getNextRefreshTime(unnamed.CallbackPolicyEvent.CHANNEL_DATA) > 0 )) ) && (( ! (refreshPolicy.isThisTimeValid(unnamed.CallbackPolicyEvent.CHANNEL_DATA, fetchTimestamp)) )) ))
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Prefers the cached channel file; a null path or a missing file leads to a fetch with no
	 * fallback data.
	 */
	public void loadChannels()
	{
		if (( this.mFetcher != null ))
		{
			this.mFetcher.destroy();
			this.mFetcher = null;
		}
		
		if (( this.mLoader != null ))
		{
			this.mLoader.destroy();
			this.mLoader = null;
		}
		
		String filePath = unnamed.DataLoader.getStoredJsonFilePath(unnamed.ChannelDataStore.CHANNEL_FILE_NAME_PREFIX, this.mBodyId);
		if (( ( (filePath != null) ) && (( unnamed.FileUtils.exists(filePath) )) ))
		{
			this.mLoader = new unnamed.DataLoader(haxe.lang.Runtime.toString(filePath));
			this.mLoader.setListener(new unnamed.Listener(null, new haxe.lang.Closure(this, "onChannelLoadSuccess"), new haxe.lang.Closure(this, "onChannelLoadError")));
			this.mLoader.start();
		}
		else
		{
			this.fetchChannelData(null);
		}
		
	}
	
	
	/**
	 * Entry point from the constructor: the cached policy file is used when it exists, otherwise
	 * the policies are fetched with no fallback.
	 */
	public void loadPolicies()
	{
		this.cancelAsyncTask();
		if (( this.mLoader != null ))
		{
			this.mLoader.destroy();
			this.mLoader = null;
		}
		
		if (( this.mFetcher != null ))
		{
			this.mFetcher.destroy();
			this.mFetcher = null;
		}
		
		this.mUpdateTimestamp = unnamed.TimeUtil.getNowTime();
		String filePath = unnamed.DataLoader.getStoredJsonFilePath(unnamed.ChannelDataStore.POLICY_FILE_NAME_PREFIX, this.mBodyId);
		if (( ( (filePath != null) ) && (( unnamed.FileUtils.exists(filePath) )) ))
		{
			this.mLoader = new unnamed.DataLoader(haxe.lang.Runtime.toString(filePath));
			this.mLoader.setListener(new unnamed.Listener(null, new haxe.lang.Closure(this, "onPolicyLoadSuccess"), new haxe.lang.Closure(this, "onPolicyLoadError")));
			this.mLoader.start();
		}
		else
		{
			this.fetchPolicyData(null);
		}
		
	}
	
	
	/**
	 * Reads the "stations" and "channels" fields of the conversion result, stores the response if
	 * it came fresh from the service, and only then tells the listeners.
	 */
	public void onChannelConvertSuccess(Object result)
	{
		this.mAsyncTask = null;
		this.mStations = ((haxe.root.Array<com.torvatro.core.trio.Station>) (haxe.lang.Runtime.getField(result, "stations", true)));
		this.mChannels = ((haxe.root.Array<com.torvatro.core.trio.Channel>) (haxe.lang.Runtime.getField(result, "channels", true)));
		this.mUpdateTimestamp = unnamed.TimeUtil.getNowTime();
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), (((("Received " + this.mStations.length) + " stations and ") + this.mChannels.length) + " channels"));
		// mFetcher is non-null and not retrying only when this data came from the service, so only
		// fetched content is written to the cache. Cache loads and unchanged versions drop or never
		// set the fetcher, and a failed fetch keeps it retrying while the old channels convert, so
		// the file is not rewritten.
		if (( (this.mFetcher != null) && (this.mFetcher.mRetryTimer == null) ))
		{
			// The content is taken from the fetcher, so it is stored before the fetcher is
			// destroyed.
			this.storeData(unnamed.ChannelDataStore.CHANNEL_FILE_NAME_PREFIX, this.mFetcher.getResponseContent());
			if (( this.mFetcher != null ))
			{
				this.mFetcher.destroy();
				this.mFetcher = null;
			}
			
		}
		
		{
			// Walk the list's linked nodes, each one being [item, next]
			haxe.root.Array node = this.mListeners.h;
			while (( node != null ))
			{
				Object listener = node.__get(0);
				node = ((haxe.root.Array) (node.__get(1)) );
				((ModelListener3) (listener) ).onModelReady();
			}
			
		}
		
	}
	
	
	/**
	 * startRetries runs first so that mRetryTimer is set, which keeps onChannelConvertSuccess from
	 * storing the old channels again. Old channels are converted when there are any; otherwise the
	 * error is reported.
	 */
	public void onChannelFetchError(haxe.root.Array<Object> oldChannels, unnamed.ModelError error)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Channel data fetch failed: " + Std.string(error)));
		this.mFetcher.startRetries();
		if (( (( oldChannels != null )) && (( oldChannels.length != 0 )) ))
		{
			this.convertChannelData(oldChannels);
		}
		else
		{
			this.reportModelError(error);
		}
		
	}
	
	
	/**
	 * A null fetched version never counts as unchanged. Example: holding "v5" and fetching "v5"
	 * drops the fetcher and converts the old channels, if any; with none, nothing further happens.
	 * Fetching "v6" reads "channels", routes an empty list to the error path as "Blank channel
	 * data", and otherwise records "v6" and converts.
	 */
	public void onChannelFetchSuccess(haxe.root.Array<Object> oldChannels)
	{
		String newVer = this.mFetcher.getDataVersion();
		String className = Type.getClassName(Type.getClass(this));
		if (( (newVer != null) && (haxe.lang.Runtime.valEq(newVer, this.mChannelDataVersion)) ))
		{
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Data version unchanged: " + newVer));
			if (( this.mFetcher != null ))
			{
				this.mFetcher.destroy();
				this.mFetcher = null;
			}
			
			if (( ! ((( (( oldChannels == null )) || (( ((oldChannels.length == 0)) )) ))) ))
			{
				this.convertChannelData(oldChannels);
			}
			
			return;
		}
		
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("New channel data version " + newVer));
		haxe.root.Array<Object> newChannels = ((haxe.root.Array<Object>) (haxe.lang.Runtime.getField(this.mFetcher.getResponseData(), "channels", false)));
		if (( (( newChannels == null )) || (( ((newChannels.length == 0)) )) ))
		{
			unnamed.ModelError error = this.createModelError("Blank channel data");
			this.onChannelFetchError(oldChannels, error);
			return;
		}
		
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Fetched channel count: " + newChannels.length));
		// The version is recorded only after the list is known to be non-empty, so a blank
		// response keeps the old version.
		this.mChannelDataVersion = newVer;
		this.convertChannelData(newChannels);
	}
	
	
	/**
	 * An unreadable cache falls back to a fetch with no old data.
	 */
	public void onChannelLoadError(unnamed.ModelError error)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Channel data load failed: " + Std.string(error)));
		this.fetchChannelData(null);
	}
	
	
	public void onChannelLoadSuccess()
	{
		// The loader is left in place here; fetchChannelData destroys it on the expired and empty
		// paths.
		haxe.root.Array<Object> channels = ((haxe.root.Array<Object>) (haxe.lang.Runtime.getField(this.mLoader.getLoadedData(), "channels", false)));
		String className = Type.getClassName(Type.getClass(this));
		if (( (( channels == null )) || (( ((channels.length == 0)) )) ))
		{
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "No channels loaded");
			this.fetchChannelData(null);
			return;
		}
		
		// The time written by storeData, in milliseconds; it decides expiry and, through
		// Date.fromTime, appears in the log.
		double ts = haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(this.mLoader.getLoadedData(), unnamed.ChannelDataStore.CACHE_TIMESTAMP_FIELD, false));
		// Taking the cached version lets a follow-up fetch detect unchanged data and reuse these
		// channels.
		this.mChannelDataVersion = this.mLoader.getDataVersion();
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ((((("Loaded " + channels.length) + " channels of version ") + this.mChannelDataVersion) + " / ") + Std.string(haxe.root.Date.fromTime(ts))));
		if (( ! (this.isCacheExpired(ts)) ))
		{
			this.convertChannelData(channels);
		}
		else
		{
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "Validate channel data version");
			// Expired cached channels become the fallback for the fetch rather than being dropped.
			this.fetchChannelData(channels);
		}
		
	}
	
	
	/**
	 * Clears the finished task and restarts the fetcher's retries if one exists; a non-null retry
	 * timer also blocks storing, and the message then goes to reportError.
	 */
	public void onDataConvertError(String error)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "Data convert failed");
		this.mAsyncTask = null;
		if (( this.mFetcher != null ))
		{
			this.mFetcher.startRetries();
		}
		
		this.reportError(error);
	}
	
	
	/**
	 * Policies are set before the channel step so that channel conversion uses them. With no
	 * channels yet, the cache is tried first; otherwise fresh channels are fetched.
	 */
	public void onPolicyConvertSuccess(haxe.ds.StringMap<com.torvatro.core.trio.StreamingAndRecordingRules> policies)
	{
		this.mAsyncTask = null;
		this.mPolicies = policies;
		// As for channels: old policies converted after a failed fetch are not stored.
		if (( (this.mFetcher != null) && (this.mFetcher.mRetryTimer == null) ))
		{
			this.storeData(unnamed.ChannelDataStore.POLICY_FILE_NAME_PREFIX, this.mFetcher.getResponseContent());
			if (( this.mFetcher != null ))
			{
				this.mFetcher.destroy();
				this.mFetcher = null;
			}
			
		}
		
		if (( (( this.mChannels == null )) || (( ((this.mChannels.length == 0)) )) ))
		{
			this.loadChannels();
		}
		else
		{
			this.fetchChannelData(null);
		}
		
	}
	
	
	/**
	 * Mirrors onChannelFetchError for policies: retries start first, and the old policies are
	 * converted, or the error is reported when there are none.
	 */
	public void onPolicyFetchError(haxe.root.Array<Object> oldPolicies, unnamed.ModelError error)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Policy data fetch failed: " + Std.string(error)));
		this.mFetcher.startRetries();
		if (( (( oldPolicies != null )) && (( oldPolicies.length != 0 )) ))
		{
			this.convertPolicyData(oldPolicies);
		}
		else
		{
			this.reportModelError(error);
		}
		
	}
	
	
	/**
	 * An unchanged version reuses the old policies, or the held ones as the existing note
	 * explains. A new version is recorded before the response is checked; a missing
	 * "stationPolicies" field gives null, and convertPolicyData then reports "Blank policy data".
	 */
	public void onPolicyFetchSuccess(haxe.root.Array<Object> oldPolicies)
	{
		String newVer = this.mFetcher.getDataVersion();
		String className = Type.getClassName(Type.getClass(this));
		if (( (newVer != null) && (haxe.lang.Runtime.valEq(newVer, this.mPolicyDataVersion)) ))
		{
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Policy data version unchanged: " + newVer));
			if (( this.mFetcher != null ))
			{
				this.mFetcher.destroy();
				this.mFetcher = null;
			}
			
			if (( ! ((( (( oldPolicies == null )) || (( ((oldPolicies.length == 0)) )) ))) ))
			{
				this.convertPolicyData(oldPolicies);
			}
			else if (( this.mPolicies != null ))
			{
				// A refresh passes no old policies: the policies held stand, and channels follow.
				this.onPolicyConvertSuccess(this.mPolicies);
			}
			
			return;
		}
		
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("New policy data version " + newVer));
		this.mPolicyDataVersion = newVer;
		this.convertPolicyData(((haxe.root.Array<Object>) (haxe.lang.Runtime.getField(this.mFetcher.getResponseData(), "stationPolicies", false)) ));
	}
	
	
	/**
	 * An unreadable policy cache falls back to a fetch with no old data.
	 */
	public void onPolicyLoadError(unnamed.ModelError error)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Policy data load failed: " + Std.string(error)));
		this.fetchPolicyData(null);
	}
	
	
	/**
	 * Unlike the channel path, the loader is destroyed here, after its version and timestamp have
	 * been read, because both reads go through mLoader.
	 */
	public void onPolicyLoadSuccess()
	{
		haxe.root.Array<Object> policies = ((haxe.root.Array<Object>) (haxe.lang.Runtime.getField(this.mLoader.getLoadedData(), "stationPolicies", false)));
		String className = Type.getClassName(Type.getClass(this));
		if (( (( policies == null )) || (( ((policies.length == 0)) )) ))
		{
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "No policies loaded");
			this.fetchPolicyData(null);
			return;
		}
		
		double ts = haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(this.mLoader.getLoadedData(), unnamed.ChannelDataStore.CACHE_TIMESTAMP_FIELD, false));
		this.mPolicyDataVersion = this.mLoader.getDataVersion();
		if (( this.mLoader != null ))
		{
			this.mLoader.destroy();
			this.mLoader = null;
		}
		
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ((((("Loaded " + policies.length) + " policies of version ") + this.mPolicyDataVersion) + " / ") + Std.string(haxe.root.Date.fromTime(ts))));
		if (( ! (this.isCacheExpired(ts)) ))
		{
			this.convertPolicyData(policies);
		}
		else
		{
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "Validate policy data version");
			if (( this.mFetcher != null ))
			{
				this.mFetcher.destroy();
				this.mFetcher = null;
			}
			
			// Expired cached policies are passed on as the fallback for the fetch.
			this.fetchPolicyData(policies);
		}
		
	}
	
	
	/**
	 * Restarts the chain from policies with no fallback data; channels are fetched again once the
	 * policy step completes.
	 */
	public void refresh()
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), "Refreshing ...");
		this.mUpdateTimestamp = unnamed.TimeUtil.getNowTime();
		this.fetchPolicyData(null);
	}
	
	
	public void removeListener(ModelListener3 listener)
	{
		this.mListeners.remove(listener);
	}
	
	
	/**
	 * Logs the message, then wraps it in a ModelError for the listeners.
	 */
	public void reportError(String errorMessage)
	{
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), errorMessage);
		this.reportModelError(this.createModelError(errorMessage));
	}
	
	
	/**
	 * Always clears mUpdateTimestamp, but listeners are told only when no channels are held, so a
	 * failure after a successful load leaves the data already shown in place.
	 */
	public void reportModelError(unnamed.ModelError error)
	{
		this.mUpdateTimestamp = null;
		if (( ( (( this.mChannels != null )) && (( ( this.mChannels.length != 0 ) )) ) ))
		{
			return;
		}
		
		{
			// Walk the list's linked nodes, each one being [item, next]
			haxe.root.Array node = this.mListeners.h;
			while (( node != null ))
			{
				Object listener = node.__get(0);
				node = ((haxe.root.Array) (node.__get(1)) );
				((ModelListener3) (listener) ).onModelError(error);
			}
			
		}
		
	}
	
	
	/**
	 * Empty content or an empty path stores nothing. The file holds the service response with the
	 * storing time inserted as the first key, and the write runs on the shared task runner, which
	 * reports to StoreCompleteHandler.
	 */
	public void storeData(String fileNamePrefix, String content)
	{
		if (( (( content == null )) || (( ( content.length() == 0 ) )) ))
		{
			return;
		}
		
		String filePath = unnamed.DataLoader.getStoredJsonFilePath(fileNamePrefix, this.mBodyId);
		if (( (( filePath == null )) || (( ( filePath.length() == 0 ) )) ))
		{
			return;
		}
		
		String className = Type.getClassName(Type.getClass(this));
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, haxe.lang.StringExt.substr(className, (haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1), null), ("Storing data to " + filePath));
		Date now = unnamed.TimeUtil.getNowTime();
		// The local calendar of a Date is created lazily from its UTC calendar
		if (( now.calendar == null ))
		{
			(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
		}
		
		// getTimeInMillis counts milliseconds since the epoch, so the value does not depend on the
		// local time zone.
		String updatedContent = ( (("{\"" + unnamed.ChannelDataStore.CACHE_TIMESTAMP_FIELD) + "\":") + haxe.lang.Runtime.toString(Double.valueOf(haxe.lang.Runtime.toDouble(Long.valueOf(now.calendar.getTimeInMillis())))) + "," );
		// Drops everything up to and including the first "{": `{"channels":[..]}` becomes
		// `"channels":[..]}`, giving `{"cacheTimestamp":T,"channels":[..]}` once joined. Content
		// with no "{" gives index -1 + 1 = 0 and is kept whole.
		content = haxe.lang.StringExt.substr(content, (haxe.lang.StringExt.indexOf(content, "{", null) + 1), null);
		updatedContent = ( updatedContent + content );
		unnamed.FileWriteTask task = new unnamed.FileWriteTask(filePath, updatedContent, null, new unnamed.StoreCompleteHandler(this));
		unnamed.AsyncTaskRunner.get().execute(task);
	}
	
	
}
