/*
 * Fetches app-wide global data entries (image, channel-logo and VOD base URLs) with a single
 * search query, stores each through addTrailingSlashIfMissing, and tells registered listeners
 * whether the model is ready or has failed. start() builds the query and wires its response signal
 * to parseAppGlobalDataResponse and its error signal to notifyModelError. Parsing fills the URL
 * fields, derives the image base URL with findBaseImageUrl, then calls notifyModelReady.
 * mIsStarted and mIsReady let only one query run at a time, and both become true again after
 * success or failure, so later triggers (body config change, feature availability) can query
 * again. When the model-retry runtime flag is on, a failure starts a ModelUpdater that is told of
 * the outcome and torn down on the next success, while the __hx_* members expose fields and
 * methods by name for dynamic access.
 */
package unnamed;

import com.torvatro.core.trio.AppGlobalData;
import com.torvatro.core.trio.AppGlobalDataList;
import com.torvatro.core.trio.AppGlobalDataSearch;
import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class AppGlobalDataModel2 extends HxObject implements AppGlobalDataProvider, AppGlobalDataModel
{
	public static Object __meta__;
	/**
	 * Attaches test_overridable metadata to createModelUpdater through the fields entry of
	 * __meta__.
	 */
	static
	{
		DynamicObject testOverridable = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject createModelUpdaterMeta = new DynamicObject(new String[]{"createModelUpdater"}, new Object[]{testOverridable}, new String[]{}, new double[]{});
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{createModelUpdaterMeta}, new String[]{}, new double[]{});
	}
	
	/**
	 * start() passes these same key and count values as literals when it builds the query.
	 */
	public static String APP_IMAGE_BASE_URL = "imageBaseUrl";
	
	public static int APP_IMAGE_BASE_URL_COUNT = 50;
	
	public static String KEY_CHANNEL_LOGO_URL = "logoImageBaseUrl";
	
	public static String KEY_EXTERNAL_BASE_URL = "externalBaseUrl";
	
	public static String KEY_EXTERNAL_VOD_BASE_URL = "externalVodBaseUrl";
	
	public static String KEY_INTERNAL_BASE_URL = "internalBaseUrl";
	
	public static String KEY_INTERNAL_VOD_BASE_URL = "internalVodBaseUrl";
	
	/**
	 * resetState assigns this same literal when CapabilityChecker reports support.
	 */
	public static String CHANNEL_LOGO_LOCAL_URL = "http://localhost/ChannelLogo/";
	
	public static String TAG = "AppGlobalDataModelImpl";
	
	/**
	 * Set from the channel-logo entry only when local channel loading is off; otherwise it keeps
	 * the value resetState left.
	 */
	public String mBaseChannelLogoUrl;
	
	/**
	 * Comes from the body config until a response arrives, after which findBaseImageUrl picks it
	 * from the fetched URLs.
	 */
	public String mBaseImageUrl;
	
	public BodyConfigModel mBodyConfigModel;
	
	/**
	 * At most one query is held; start() destroys any previous one before creating the next.
	 */
	public Query mAppGlobalDataSearchQuery;
	
	public String mExternalBaseUrl;
	
	public String mExternalVodBaseUrl;
	
	/**
	 * While false, a feature-availability update that reports the mind as available runs start()
	 * again.
	 */
	public boolean mHasChannelLogoBaseUrl;
	
	public String mInternalBaseUrl;
	
	public String mInternalVodBaseUrl;
	
	/**
	 * Together with mIsStarted: started and not ready means a query is in flight, and start()
	 * returns early in that state; success and failure both set the two flags true.
	 */
	public boolean mIsReady;
	
	public boolean mIsStarted;
	
	/**
	 * Non-null only while a retry is active: created on the first error with the retry flag on,
	 * and cleared by notifyModelReady or destroyUpdater.
	 */
	public ModelUpdater mModelUpdater;
	
	/**
	 * Notified in insertion order through a copy, so callbacks may add or remove listeners without
	 * changing the current pass.
	 */
	public Array<ModelListener3> mListeners;
	
	/**
	 * Leaves every field at its Java default; __hx_createEmpty uses it for reflective creation.
	 */
	public  AppGlobalDataModel2(EmptyObject empty)
	{
	}
	
	public  AppGlobalDataModel2(BodyConfigModel theBodyConfigModel, ModelListener3 theListener)
	{
		AppGlobalDataModel2.__hx_ctor_com_torvatro_uimodels_common_AppGlobalDataModelImpl(this, theBodyConfigModel, theListener);
	}
	
	/**
	 * resetState runs before mBodyConfigModel is set, so its setBodyBaseImageUrl call has no
	 * effect here. The base image URL is instead read at once when the body config is ready, or
	 * later through its ready signal.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_common_AppGlobalDataModelImpl(AppGlobalDataModel2 instance, BodyConfigModel theBodyConfigModel, ModelListener3 theListener)
	{
		instance.mModelUpdater = null;
		instance.resetState();
		instance.mListeners = new Array<ModelListener3> (new ModelListener3[]{});
		if (theListener != null)
		{
			instance.mListeners.push(theListener);
		}
		
		instance.mBodyConfigModel = theBodyConfigModel;
		if (theBodyConfigModel != null && theBodyConfigModel.get_isReady())
		{
			instance.mBaseImageUrl = theBodyConfigModel.getBaseImageUrl();
		}
		else if (theBodyConfigModel != null)
		{
			theBodyConfigModel.get_readySignal().add(new Closure(instance, "setBodyBaseImageUrl"));
		}
		
	}
	
	/**
	 * Expects arr[0] to be the body config model and arr[1] the listener.
	 */
	public static Object __hx_create(Array arr)
	{
		return new AppGlobalDataModel2(((BodyConfigModel) (arr.__get(0)) ), ((ModelListener3) (arr.__get(1)) ));
	}
	
	public static Object __hx_createEmpty()
	{
		return new AppGlobalDataModel2(haxe.lang.EmptyObject.EMPTY);
	}
	
	@Override
	public void addListener(ModelListener3 listener)
	{
		// Null and already registered listeners are ignored, so a listener added twice is still
		// notified once per event.
		if (listener != null && this.mListeners.indexOf(listener, null) == -1)
		{
			this.mListeners.push(listener);
		}
		
	}
	
	
	/**
	 * Passes this model to the updater so the updater can drive retries; __meta__ marks this
	 * method as overridable for tests.
	 */
	public ModelUpdater createModelUpdater()
	{
		return new AppGlobalDataUpdater(this, null);
	}
	
	
	@Override
	public void destroy()
	{
		// Clears state and tears down the updater first, then releases the query, the listeners
		// and the body-config subscription.
		this.resetState();
		this.destroyUpdater();
		if (this.mAppGlobalDataSearchQuery != null)
		{
			this.mAppGlobalDataSearchQuery.destroy();
			this.mAppGlobalDataSearchQuery = null;
		}
		
		this.mListeners = new Array<ModelListener3> (new ModelListener3[]{});
		if (this.mBodyConfigModel != null)
		{
			this.mBodyConfigModel.get_readySignal().remove(new Closure(this, "setBodyBaseImageUrl"));
			this.mBodyConfigModel = null;
		}
		
	}
	
	
	/**
	 * Does nothing when no updater exists; otherwise it logs, destroys the updater and clears the
	 * field so a later error can create a new one.
	 */
	public void destroyUpdater()
	{
		if (this.mModelUpdater != null)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "AppGlobalDataModelImpl", "AppGlobalDataModelImpl destroyUpdater called."}));
			this.mModelUpdater.destroy();
			this.mModelUpdater = null;
		}
		
	}
	
	
	/**
	 * Takes the first non-empty value from, in order, the external base URL, the current image
	 * base URL, the internal base URL and the runtime default. For example, with the external URL
	 * empty and mBaseImageUrl set from the body config, the body-config URL wins even when an
	 * internal URL exists. An assertion is logged when the result is still empty and remote
	 * connection to the mind is disabled.
	 */
	public String findBaseImageUrl()
	{
		String baseImageUrl = this.getExternalBaseUrl();
		if (StringUtils.isEmpty(baseImageUrl))
		{
			baseImageUrl = this.getImageBaseUrl();
		}
		
		if (StringUtils.isEmpty(baseImageUrl))
		{
			baseImageUrl = this.getInternalBaseUrl();
		}
		
		if (StringUtils.isEmpty(baseImageUrl))
		{
			baseImageUrl = RuntimeValues.getString(RuntimeValueEnum.DEFAULT_BASE_IMAGE_URL, null, null);
		}
		
		if (!RuntimeValues.getBool(RuntimeValueEnum.REMOTE_CONNECTION_TO_MIND_ENABLED, null, null) && StringUtils.isEmpty(baseImageUrl))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.common.AppGlobalDataModelImpl", "AppGlobalDataModelImpl.hx", "findBaseImageUrl"}, new String[]{"lineNumber"}, new double[]{202}));
		}
		
		return baseImageUrl;
	}
	
	
	/**
	 * Linear scan that returns the value of the first entry whose key equals searchKey, or null
	 * when nothing matches; null entries are skipped. Each field read is preceded by an
	 * auditGetValue call on that object's descriptor.
	 */
	public String getAppGlobalData(AppGlobalDataList list, String searchKey)
	{
		{
			// Reads the entry array from the list, after auditing the read.
			list.mDescriptor.auditGetValue(805, list.mHasCalled.exists(805), list.mFields.exists(805));
			Array entries = ((Array) (list.mFields.get(805)) );
			{ //Array iterator
				int index = 0;
				while (index < entries.length)
				{
					AppGlobalData entry = ((AppGlobalData) (entries.__get(index)) );
					
					++ index;
					// field 427 holds the entry's key, field 16 its value
					boolean keyMatches = false;
					if (entry != null)
					{
						entry.mDescriptor.auditGetValue(427, entry.mHasCalled.exists(427), entry.mFields.exists(427));
						keyMatches = haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(entry.mFields.get(427)), searchKey);
					}
					
					if (keyMatches && entry != null)
					{
						entry.mDescriptor.auditGetValue(16, entry.mHasCalled.exists(16), entry.mFields.exists(16));
						return haxe.lang.Runtime.toString(entry.mFields.get(16));
					}
					
				}
				
			}
			
		}
		
		return null;
	}
	
	
	@Override
	public String getChannelLogoBaseUrl()
	{
		return this.mBaseChannelLogoUrl;
	}
	
	
	@Override
	public String getExternalBaseUrl()
	{
		return this.mExternalBaseUrl;
	}
	
	
	@Override
	public String getExternalVodBaseUrl()
	{
		return this.mExternalVodBaseUrl;
	}
	
	
	@Override
	public String getImageBaseUrl()
	{
		return this.mBaseImageUrl;
	}
	
	
	@Override
	public String getInternalBaseUrl()
	{
		return this.mInternalBaseUrl;
	}
	
	
	@Override
	public String getInternalVodBaseUrl()
	{
		return this.mInternalVodBaseUrl;
	}
	
	
	/**
	 * Marks the model started and ready, so the next start() call can issue a fresh query.
	 */
	public void notifyModelError()
	{
		this.mIsStarted = true;
		this.mIsReady = true;
		if (this.mAppGlobalDataSearchQuery != null)
		{
			this.mAppGlobalDataSearchQuery.get_response();
		}
		
		ErrorFactory error = new ErrorFactory(ModelErrorCode.MIDDLEMIND_ERROR, "", "");
		// With the retry flag on, listeners hear only the first error, and later errors go to the
		// existing updater instead. Without the flag, every error reaches every listener.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MODEL_RETRY_REMOVE_IN_IPTV_15374, null, null))
		{
			if (this.mModelUpdater == null)
			{
				int index = 0;
				Array<ModelListener3> listeners = this.mListeners.copy();{ //Array iterator
					while (index < listeners.length)
					{
						ModelListener3 listener = listeners.__get(index);
						
						++ index;
						listener.onModelError(error);
					}
					
				}
				
				// Created after the listeners are notified, so the updater only receives later
				// errors and the next success.
				this.mModelUpdater = this.createModelUpdater();
				this.mModelUpdater.start();
			}
			else
			{
				this.mModelUpdater.onModelError(error);
			}
			
		}
		else
		{
			int index = 0;
			Array<ModelListener3> listeners = this.mListeners.copy();{ //Array iterator
				while (index < listeners.length)
				{
					ModelListener3 listener = listeners.__get(index);
					
					++ index;
					listener.onModelError(error);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Listeners are told first. Then, with the retry flag on, any running updater is told of the
	 * success and destroyed.
	 */
	public void notifyModelReady()
	{
		this.mIsStarted = true;
		this.mIsReady = true;
		int index = 0;
		Array<ModelListener3> listeners = this.mListeners.copy();{ //Array iterator
			while (index < listeners.length)
			{
				ModelListener3 listener = listeners.__get(index);
				
				++ index;
				listener.onModelReady();
			}
			
		}
		
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_MODEL_RETRY_REMOVE_IN_IPTV_15374, null, null))
		{
			if (this.mModelUpdater != null)
			{
				this.mModelUpdater.onModelReady();
				this.destroyUpdater();
			}
			
		}
		
	}
	
	
	@Override
	public void onBodyConfig(BodyConfigModel model)
	{
		// Queries again only for a full body config whose base image URL differs from the current
		// one. For example, current "" and new "a" assigns "a" and calls start(), while an equal
		// URL does nothing.
		if (model != null && model.get_hasFullBodyConfig() && !haxe.lang.Runtime.valEq(this.mBaseImageUrl, model.getBaseImageUrl()))
		{
			this.mBaseImageUrl = model.getBaseImageUrl();
			this.start();
		}
		
	}
	
	
	@Override
	public void onFeatureAvailabilityUpdated(FeatureAvailability featureAvailability)
	{
		if (!this.mHasChannelLogoBaseUrl && featureAvailability.get_mindAvailability() == MindAvailability.AVAILABLE)
		{
			this.start();
		}
		
	}
	
	
	/**
	 * Response callback of the query. mBaseImageUrl is computed after the four URL fields because
	 * findBaseImageUrl reads them, and notifyModelReady runs last so listeners see the final
	 * values. A response that is not an AppGlobalDataList is handled as an error.
	 */
	public void parseAppGlobalDataResponse()
	{
		if (this.mAppGlobalDataSearchQuery.get_response() instanceof AppGlobalDataList)
		{
			AppGlobalDataList list = ((AppGlobalDataList) (this.mAppGlobalDataSearchQuery.get_response()) );
			if (!RuntimeValues.getBool(RuntimeValueEnum.LOAD_CHANNELS_LOCALLY_IF_AVAILABLE, null, null))
			{
				this.mBaseChannelLogoUrl = UrlParams.addTrailingSlashIfMissing(this.getAppGlobalData(list, KEY_CHANNEL_LOGO_URL));
				this.mHasChannelLogoBaseUrl = !StringUtils.isEmpty(this.mBaseChannelLogoUrl);
			}
			else
			{
				// With local channel loading, the logo URL keeps the value from resetState and
				// counts as present, so feature-availability updates no longer trigger start().
				this.mHasChannelLogoBaseUrl = true;
			}
			
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "AppGlobalDataModelImpl", "Channel Logo Base URL loaded: \"" + this.mBaseChannelLogoUrl + "\"."}));
			this.mExternalBaseUrl = UrlParams.addTrailingSlashIfMissing(this.getAppGlobalData(list, KEY_EXTERNAL_BASE_URL));
			this.mExternalVodBaseUrl = UrlParams.addTrailingSlashIfMissing(this.getAppGlobalData(list, KEY_EXTERNAL_VOD_BASE_URL));
			this.mInternalBaseUrl = UrlParams.addTrailingSlashIfMissing(this.getAppGlobalData(list, KEY_INTERNAL_BASE_URL));
			this.mInternalVodBaseUrl = UrlParams.addTrailingSlashIfMissing(this.getAppGlobalData(list, KEY_INTERNAL_VOD_BASE_URL));
			this.mBaseImageUrl = this.findBaseImageUrl();
			this.notifyModelReady();
		}
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "AppGlobalDataModelImpl", "Got an unexpected response type to AppGlobalDataSearch!"}));
			this.notifyModelError();
		}
		
	}
	
	
	@Override
	public void removeListener(ModelListener3 listener)
	{
		this.mListeners.remove(listener);
	}
	
	
	/**
	 * Clears both state flags and all URLs. The image URL then falls back to the body config's URL
	 * when a body config is attached.
	 */
	@Override
	public void resetState()
	{
		this.mIsStarted = false;
		this.mIsReady = false;
		this.mBaseImageUrl = "";
		this.setBodyBaseImageUrl();
		this.mExternalBaseUrl = "";
		this.mInternalBaseUrl = "";
		this.mExternalVodBaseUrl = "";
		this.mInternalVodBaseUrl = "";
		// With capability support the logo URL points at the local path; mHasChannelLogoBaseUrl is
		// only cleared in the other branch.
		if (CapabilityChecker.isSupported())
		{
			this.mBaseChannelLogoUrl = "http://localhost/ChannelLogo/";
		}
		else
		{
			this.mBaseChannelLogoUrl = "";
			this.mHasChannelLogoBaseUrl = false;
		}
		
	}
	
	
	/**
	 * The constructor also registers this method on the body config's ready signal.
	 */
	public void setBodyBaseImageUrl()
	{
		if (this.mBodyConfigModel != null)
		{
			this.mBaseImageUrl = this.mBodyConfigModel.getBaseImageUrl();
		}
		
	}
	
	
	/**
	 * Adds rather than replaces, so earlier listeners stay registered.
	 */
	@Override
	public void setListener(ModelListener3 listener)
	{
		this.addListener(listener);
	}
	
	
	@Override
	public void start()
	{
		// Ignores calls while a query is pending. The first call (not yet started) and calls made
		// after a success or an error go on.
		if (this.mIsStarted && !this.mIsReady)
		{
			return ;
		}
		
		this.mIsStarted = true;
		this.mIsReady = false;
		if (this.mAppGlobalDataSearchQuery != null)
		{
			this.mAppGlobalDataSearchQuery.destroy();
			this.mAppGlobalDataSearchQuery = null;
		}
		
		// Requests global data for the imageBaseUrl key with count 50, the same values as
		// APP_IMAGE_BASE_URL and APP_IMAGE_BASE_URL_COUNT.
		AppGlobalDataSearch model = BookmarkRequests.getAppGlobalData("imageBaseUrl", 50);
		this.mAppGlobalDataSearchQuery = QueryFactory2.get_factory().createQuestionAnswer(model, "AppGlobalDataModelImpl", null, null);
		// Both handlers are attached before the query is started.
		this.mAppGlobalDataSearchQuery.get_responseSignal().add(new Closure(this, "parseAppGlobalDataResponse"));
		this.mAppGlobalDataSearchQuery.get_errorSignal().add(new Closure(this, "notifyModelError"));
		this.mAppGlobalDataSearchQuery.start(null, null);
	}
	
	
	/**
	 * Logs, then runs start() under the same pending-query guard.
	 */
	@Override
	public void startUpdate()
	{
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "AppGlobalDataModelImpl", "AppGlobalDataModelImpl startUpdate called."}));
		this.start();
	}
	
	
	/**
	 * Stopping fully destroys the model, which clears the listeners and the body-config link; a
	 * later start() runs with no listeners.
	 */
	@Override
	public void stop()
	{
		this.destroy();
	}
	
	
	/**
	 * Reflective field read: method names return a Closure bound to this, field names return the
	 * current value, and unknown names go to HxObject.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mModelUpdater":
			{
				return this.mModelUpdater;
			}
			
			
			case "startUpdate":
			{
				return new Closure(this, "startUpdate");
			}
			
			
			case "resetState":
			{
				return new Closure(this, "resetState");
			}
			
			
			case "onBodyConfig":
			{
				return new Closure(this, "onBodyConfig");
			}
			
			
			case "mAppGlobalDataSearchQuery":
			{
				return this.mAppGlobalDataSearchQuery;
			}
			
			
			case "destroyUpdater":
			{
				return new Closure(this, "destroyUpdater");
			}
			
			
			case "onFeatureAvailabilityUpdated":
			{
				return new Closure(this, "onFeatureAvailabilityUpdated");
			}
			
			
			case "setListener":
			{
				return new Closure(this, "setListener");
			}
			
			
			case "mHasChannelLogoBaseUrl":
			{
				return this.mHasChannelLogoBaseUrl;
			}
			
			
			case "mExternalBaseUrl":
			{
				return this.mExternalBaseUrl;
			}
			
			
			case "getAppGlobalData":
			{
				return new Closure(this, "getAppGlobalData");
			}
			
			
			case "mIsStarted":
			{
				return this.mIsStarted;
			}
			
			
			case "getExternalBaseUrl":
			{
				return new Closure(this, "getExternalBaseUrl");
			}
			
			
			case "removeListener":
			{
				return new Closure(this, "removeListener");
			}
			
			
			case "mInternalVodBaseUrl":
			{
				return this.mInternalVodBaseUrl;
			}
			
			
			case "stop":
			{
				return new Closure(this, "stop");
			}
			
			
			case "mBaseImageUrl":
			{
				return this.mBaseImageUrl;
			}
			
			
			case "setBodyBaseImageUrl":
			{
				return new Closure(this, "setBodyBaseImageUrl");
			}
			
			
			case "start":
			{
				return new Closure(this, "start");
			}
			
			
			case "getInternalVodBaseUrl":
			{
				return new Closure(this, "getInternalVodBaseUrl");
			}
			
			
			case "mExternalVodBaseUrl":
			{
				return this.mExternalVodBaseUrl;
			}
			
			
			case "addListener":
			{
				return new Closure(this, "addListener");
			}
			
			
			case "mIsReady":
			{
				return this.mIsReady;
			}
			
			
			case "getExternalVodBaseUrl":
			{
				return new Closure(this, "getExternalVodBaseUrl");
			}
			
			
			case "mListeners":
			{
				return this.mListeners;
			}
			
			
			case "mBaseChannelLogoUrl":
			{
				return this.mBaseChannelLogoUrl;
			}
			
			
			case "parseAppGlobalDataResponse":
			{
				return new Closure(this, "parseAppGlobalDataResponse");
			}
			
			
			case "mBodyConfigModel":
			{
				return this.mBodyConfigModel;
			}
			
			
			case "destroy":
			{
				return new Closure(this, "destroy");
			}
			
			
			case "createModelUpdater":
			{
				return new Closure(this, "createModelUpdater");
			}
			
			
			case "findBaseImageUrl":
			{
				return new Closure(this, "findBaseImageUrl");
			}
			
			
			case "mInternalBaseUrl":
			{
				return this.mInternalBaseUrl;
			}
			
			
			case "getImageBaseUrl":
			{
				return new Closure(this, "getImageBaseUrl");
			}
			
			
			case "notifyModelError":
			{
				return new Closure(this, "notifyModelError");
			}
			
			
			case "notifyModelReady":
			{
				return new Closure(this, "notifyModelReady");
			}
			
			
			case "getChannelLogoBaseUrl":
			{
				return new Closure(this, "getChannelLogoBaseUrl");
			}
			
			
			case "getInternalBaseUrl":
			{
				return new Closure(this, "getInternalBaseUrl");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Lists the instance field names, then appends those of the superclass.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mIsReady");
		baseArr.push("mIsStarted");
		baseArr.push("mHasChannelLogoBaseUrl");
		baseArr.push("mInternalVodBaseUrl");
		baseArr.push("mExternalVodBaseUrl");
		baseArr.push("mInternalBaseUrl");
		baseArr.push("mExternalBaseUrl");
		baseArr.push("mBaseImageUrl");
		baseArr.push("mBaseChannelLogoUrl");
		baseArr.push("mModelUpdater");
		baseArr.push("mBodyConfigModel");
		baseArr.push("mListeners");
		baseArr.push("mAppGlobalDataSearchQuery");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Reflective call by name: arguments are cast from dynargs in order, value-returning methods
	 * return their result, void methods fall through to return null, and unknown names go to the
	 * superclass.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "startUpdate":
			{
				this.startUpdate();
				break;
			}
			
			
			case "resetState":
			{
				this.resetState();
				break;
			}
			
			
			case "onBodyConfig":
			{
				this.onBodyConfig(((BodyConfigModel) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "destroyUpdater":
			{
				this.destroyUpdater();
				break;
			}
			
			
			case "onFeatureAvailabilityUpdated":
			{
				this.onFeatureAvailabilityUpdated(((FeatureAvailability) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setListener":
			{
				this.setListener(((ModelListener3) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getAppGlobalData":
			{
				return this.getAppGlobalData(((AppGlobalDataList) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
			}
			
			
			case "getExternalBaseUrl":
			{
				return this.getExternalBaseUrl();
			}
			
			
			case "removeListener":
			{
				this.removeListener(((ModelListener3) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "stop":
			{
				this.stop();
				break;
			}
			
			
			case "setBodyBaseImageUrl":
			{
				this.setBodyBaseImageUrl();
				break;
			}
			
			
			case "start":
			{
				this.start();
				break;
			}
			
			
			case "getInternalVodBaseUrl":
			{
				return this.getInternalVodBaseUrl();
			}
			
			
			case "addListener":
			{
				this.addListener(((ModelListener3) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getExternalVodBaseUrl":
			{
				return this.getExternalVodBaseUrl();
			}
			
			
			case "parseAppGlobalDataResponse":
			{
				this.parseAppGlobalDataResponse();
				break;
			}
			
			
			case "destroy":
			{
				this.destroy();
				break;
			}
			
			
			case "createModelUpdater":
			{
				return this.createModelUpdater();
			}
			
			
			case "findBaseImageUrl":
			{
				return this.findBaseImageUrl();
			}
			
			
			case "getImageBaseUrl":
			{
				return this.getImageBaseUrl();
			}
			
			
			case "notifyModelError":
			{
				this.notifyModelError();
				break;
			}
			
			
			case "notifyModelReady":
			{
				this.notifyModelReady();
				break;
			}
			
			
			case "getChannelLogoBaseUrl":
			{
				return this.getChannelLogoBaseUrl();
			}
			
			
			case "getInternalBaseUrl":
			{
				return this.getInternalBaseUrl();
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Reflective write: string and boolean values are converted through the runtime before
	 * assignment, and the value passed in is returned.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mModelUpdater":
			{
				this.mModelUpdater = ((ModelUpdater) (value) );
				return value;
			}
			
			
			case "mAppGlobalDataSearchQuery":
			{
				this.mAppGlobalDataSearchQuery = ((Query) (value) );
				return value;
			}
			
			
			case "mHasChannelLogoBaseUrl":
			{
				this.mHasChannelLogoBaseUrl = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mExternalBaseUrl":
			{
				this.mExternalBaseUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mIsStarted":
			{
				this.mIsStarted = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mInternalVodBaseUrl":
			{
				this.mInternalVodBaseUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mBaseImageUrl":
			{
				this.mBaseImageUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mExternalVodBaseUrl":
			{
				this.mExternalVodBaseUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mIsReady":
			{
				this.mIsReady = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mListeners":
			{
				this.mListeners = ((Array<ModelListener3>) (value) );
				return value;
			}
			
			
			case "mBaseChannelLogoUrl":
			{
				this.mBaseChannelLogoUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mBodyConfigModel":
			{
				this.mBodyConfigModel = ((BodyConfigModel) (value) );
				return value;
			}
			
			
			case "mInternalBaseUrl":
			{
				this.mInternalBaseUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
}
