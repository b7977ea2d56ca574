/*
 * Decides whether this client should move to a standalone app and tells registered listeners the
 * outcome. start() records the body id and queries an SLS endpoint with handlers built around this
 * model, while startDeviceFeatureSearch() sends a JSON request through a DataFetcher that reports
 * back via onModelReady or onModelError. A ready response is parsed into mFeatures, and listeners
 * hear onAppMigrationRequired only when accountMode/mobileAccountMode equals "standalone"; other
 * outcomes, fetch errors included, give onAppMigrationNotRequired. mFetcher is released after each
 * result, so response data must be read first.
 */
package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.StringBuf;
import haxe.root.Type;

public class AppMigrationModelImpl extends HxObject implements AppMigrationModel, ModelListener3 {
	public static AppMigrationModel gInstance;
	public static Object __meta__;
	static {
	    // Reflection metadata: each of the six overridable getters gets an object with one
	    // null-valued test_overridable entry, gathered under fields in __meta__.
	    DynamicObject   getBodyIdMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
	    DynamicObject   getSlsInstanceMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
	    DynamicObject   getCloudJsonFetcherMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
	    DynamicObject   getResponseDataMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
	    DynamicObject   getStandaloneAppNameMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
	    DynamicObject   getStandaloneAppIdMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
	    DynamicObject   fieldMetadata = new DynamicObject(new String[]{"getBodyId", "getCloudJsonFetcher", "getResponseData", "getSlsInstance", "getStandaloneAppId", "getStandaloneAppName"}, new Object[]{getBodyIdMeta, getCloudJsonFetcherMeta, getResponseDataMeta, getSlsInstanceMeta, getStandaloneAppIdMeta, getStandaloneAppNameMeta}, new String[]{}, new double[]{});
	    __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldMetadata}, new String[]{}, new double[]{});
	    TAG = "AppMigrationModelImpl";
	    gDebugEnv = null;
	    API = "/deviceFeatureSearch";
	    // MOBILE_ACCOUNT_MODE is the attribute and ACCOUNT_MODE the feature read in onModelReady;
	    // STANDALONE_MODE is the value that means migration is required.
	    MOBILE_ACCOUNT_MODE = "mobileAccountMode";
	    ACCOUNT_MODE = "accountMode";
	    STANDALONE_MODE = "standalone";
	}
	public static void TESTONLY_clear() {
		gInstance = null;
	}
	public static void TESTONLY_set(AppMigrationModel instance) {
		gInstance = instance;
	}
	/**
	 * Lazily creates the singleton on first use; an instance injected by TESTONLY_set is returned
	 * as is.
	 */
	public static AppMigrationModel get() {
		if (gInstance == null) {
			gInstance = new AppMigrationModelImpl();
		}
		return gInstance;
	}
	/**
	 * Lifecycle marker: NEW at construction, STARTED by start(), READY or ERROR after a fetch
	 * result, STOPPED by stop(), DESTROYED by destroy().
	 */
	public ModelRunningState mModelState;
	/**
	 * Prefix joined with API to build the request URL; no constructor here assigns it, so it must
	 * be set from outside or through __hx_setField.
	 */
	public String mBaseUrl;
	public String mBodyId;
	public static String TAG;
	public static DebugEnvironment gDebugEnv;
	public Array<AppMigrationListener> mAppMigrationListeners;
	/**
	 * Feature name to a map of attribute name to value, filled by processResponse and read by
	 * getValue; no method here removes entries.
	 */
	public StringMap< StringMap< String>> mFeatures;
	/**
	 * Fetcher for the current feature search; replaced by startDeviceFeatureSearch, and destroyed
	 * then nulled by onModelReady, onModelError and destroy.
	 */
	public DataFetcher mFetcher;
	public static String API;
	public static String MOBILE_ACCOUNT_MODE;
	public static String ACCOUNT_MODE;
	public static String STANDALONE_MODE;
	public AppMigrationModelImpl() {
		__hx_ctor_com_torvatro_uimodels_model_setup_AppMigrationModelImpl(this);
	}
	/**
	 * Shared constructor body: starts in NEW with empty listener and feature collections; the
	 * EmptyObject constructor skips it.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_setup_AppMigrationModelImpl(AppMigrationModelImpl __hx_this) {
	    __hx_this.mModelState = ModelRunningState.NEW;
	    __hx_this.mAppMigrationListeners = new Array<AppMigrationListener>();
	    __hx_this.mFeatures = new StringMap<StringMap<String>>();
	}
	@Override
	public void addAppMigrationListener(AppMigrationListener arg0) {
	    if (arg0 == null) {
	      return;
	    }
	    if (mAppMigrationListeners.indexOf(arg0, null) == -1) {
	      mAppMigrationListeners.push(arg0);
	    }
	}
	@Override
	public void destroy() {
		String className = Type.getClassName(Type.getClass(this));
		// Logs under the class name's last segment: "a.b.Name" yields "Name"; with no dot,
		// lastIndexOf gives -1, so the substring starts at 0 and keeps the whole name.
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "destroyed");
		this.stop();
		mModelState = ModelRunningState.DESTROYED;
		if ((mFetcher != null) && ((mFetcher) != null)) {
			mFetcher.destroy();
			mFetcher = null;
		}
		mAppMigrationListeners = new Array<AppMigrationListener>();
	}
	public String getBodyId() {
		return PartnerInfo2.getInstance().getPartnerBodyInfoBodyId();
	}
	public BrandingUiBundle getBrandingUiBundle() {
		return BrandingProvider.getBrandingUiBundleModel();
	}
	/**
	 * Builds a fetcher for mBaseUrl + API carrying the JSON body and the stored body id; it is not
	 * started here.
	 */
	public DataFetcher getCloudJsonFetcher(StringBuf body) {
		DataFetcher fetcher = new DataFetcher(mBodyId, mBaseUrl + AppMigrationModelImpl.API, body.toString(), null);
		return fetcher;
	}
	/**
	 * Null when no fetcher exists, as after onModelReady or onModelError has released it.
	 */
	public Object getResponseData() {
		if (mFetcher != null) {
			return mFetcher.getResponseData();
		}
		return null;
	}
	public SlsService getSlsInstance() {
		return AppContext.getInstanceInternal().getSls();
	}
	public String getStandaloneAppId() {
		return getBrandingUiBundle().getMobileApplicationInfo().getStandaloneAppId();
	}
	public String getStandaloneAppName() {
		return getBrandingUiBundle().getMobileApplicationInfo().getStandaloneAppName();
	}
	/**
	 * Only accountMode is requested, the one feature onModelReady reads.
	 */
	public Array<String> getSupportedFeatures() {
		return new Array<String>( new String[]{ AppMigrationModelImpl.ACCOUNT_MODE });
	}
	/**
	 * Returns null when either name is null or empty or the feature was not received; otherwise
	 * the stored attribute value converted to a string.
	 */
	public String getValue(String featurename, String attributename) {
		if (((featurename == null) || (featurename.length() == 0)) ||
		((attributename == null) || (attributename.length() == 0))) {
			String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "getValueFeaureOrAttributeEmpty");
			return null;
		}
		StringMap<String> feature = (StringMap<String>) mFeatures.get(featurename);
		if (feature != null) {
			return haxe.lang.Runtime.toString(feature.get(attributename));
		}
		return null;
	}
	/**
	 * Reports not required to every listener whatever the error; iterating a copy lets a callback
	 * add or remove listeners without disturbing this loop.
	 */
	public void notifyModelError(ModelError error) {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "notifyModelError AppMigration Not Required");
		Array<AppMigrationListener> copy = mAppMigrationListeners.copy();
		int curr = 0;
		while (curr < copy.length) {
			AppMigrationListener l = copy.__get(curr);
			curr++;
			l.onAppMigrationNotRequired();
		}
	}
	/**
	 * true sends the branding's standalone app name and id to each listener, false sends not
	 * required; the loop also walks a copy of the listener array.
	 */
	public void notifyModelReady(boolean arg0) {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "notifyModelReady AppMigration Required : " + Std.string(arg0));
		Array<AppMigrationListener> copy = mAppMigrationListeners.copy();
		int curr = 0;
		while (curr < copy.length) {
			AppMigrationListener l = copy.__get(curr);
			curr++;
			if (arg0) {
				l.onAppMigrationRequired(getStandaloneAppName(), getStandaloneAppId());
			} else {
				l.onAppMigrationNotRequired();
			}
		}
	}
	@Override
	public void onModelError(ModelError arg0) {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Data fetch failed: " + Std.string(arg0));
		if (mFetcher != null) {
			mFetcher.destroy();
			mFetcher = null;
		}
		mModelState = ModelRunningState.ERROR;
		this.notifyModelError(arg0);
	}
	@Override
	public void onModelReady() {
		// Must run before the fetcher is destroyed: getResponseData reads from mFetcher and
		// returns null afterwards.
		this.processResponse(this.getResponseData());
		if (mFetcher != null) {
			mFetcher.destroy();
			mFetcher = null;
		}
		mModelState = ModelRunningState.READY;
		// Required only when mFeatures["accountMode"]["mobileAccountMode"] equals "standalone"; a
		// missing feature or attribute, or any other value, gives not required.
		this.notifyModelReady(haxe.lang.Runtime.valEq(AppMigrationModelImpl.STANDALONE_MODE, this.getValue(AppMigrationModelImpl.ACCOUNT_MODE, AppMigrationModelImpl.MOBILE_ACCOUNT_MODE)));
	}
	@Override
	public void onModelStarted(boolean arg0) {
		DynamicObject itemList = new DynamicObject(new String[]{}, new Object[]{}, new String[]{}, new double[]{});
	}
	/**
	 * Expects data with a features array whose items hold featureName and an attributes array of
	 * attributeName/attributeValue pairs; null data or a missing or empty array leaves mFeatures
	 * untouched.
	 */
	public void processResponse(Object data) {
		if ( data == null) {
			return ;
		}
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "processing response ...");
		Array<Object> features = (Array<Object>) haxe.lang.Runtime.getField(data, "features", false);
		if ((features == null) || (features.length == 0)) {
			String className1 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null), "processResponse features empty");
			return ;
		}
		StringMap<String> attribData;
		Object feature;
		Object attribute;
		{
			int curr1 = 0;
			while (curr1 < features.length) {
				feature = features.__get(curr1);
				curr1 += 1;
				{
					// Skips a feature whose name is null or empty or whose attributes are missing
					// or empty, so only features with at least one attribute are stored.
					if ((haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(feature, "featureName", true)) != null) && (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(feature, "featureName", true)).length() != 0) && ((Array) haxe.lang.Runtime.getField(feature, "attributes", true) != null) && (((Array) haxe.lang.Runtime.getField(feature, "attributes", true)).length != 0)) {
						// Each stored feature gets a fresh map, so a repeated featureName replaces
						// the earlier entry rather than merging; a repeated attributeName keeps
						// the last value.
						attribData = new StringMap<String>();
						int curr2 = 0;
						Array<Object> collection1 = (Array<Object>) haxe.lang.Runtime.getField(feature, "attributes", true);
						while (curr2 < collection1.length) {
							attribute = collection1.__get(curr2);
							curr2 += 1;
							{
								attribData.set(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(attribute, "attributeName", true)), haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(attribute, "attributeValue", true)));
								String className2 = Type.getClassName(Type.getClass(this));
								Logger.feedLogger(LogLevel.INFO, StringExt.substr(className2, StringExt.lastIndexOf(className2, ".", null) + 1, null), haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(feature, "featureName", true)) + "::" + haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(attribute, "attributeName", true)) + "::" + haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(attribute, "attributeValue", true)));
							}
						}
						// Example:
						// {"features":[{"featureName":"accountMode","attributes":[{"attributeName":"mobileAccountMode","attributeValue":"standalone"}]}]}
						// stores accountMode → {mobileAccountMode → standalone}, which
						// onModelReady treats as required.
						mFeatures.set(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(feature, "featureName", true)), attribData);
					}
				}
			}
		}
	}
	@Override
	public void removeAppMigrationListener(AppMigrationListener arg0) {
	    if (arg0 == null) {
	      return;
	    }
	    mAppMigrationListeners.remove(arg0);
	}
	@Override
	public void setListener(ModelListener3 listener) {
		Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.AppMigrationModelImpl", "AppMigrationModelImpl.hx", "setListener"}, new String[]{"lineNumber"}, new double[]{(double) (95.0)}));
	}
	@Override
	public void start() {
		mBodyId = this.getBodyId();
		if (mBodyId == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.setup.AppMigrationModelImpl", "AppMigrationModelImpl.hx", "start"}, new String[]{"lineNumber"}, new double[]{(double) (102.0)}));
		}
		mModelState = ModelRunningState.STARTED;
		this.getSlsInstance().queryEndpoint(new Array<String>(new String[]{mBodyId}), SlsEndpointId.FE_FAV_FILTER, new SlsResponseHandler(new QueryEndpointSuccessHandler(this), new QueryEndpointErrorHandler(this)));
	}
	/**
	 * Builds the body by string concatenation: with body id B and the one supported feature it
	 * yields {"bodyId":"B","features":[{"featureName":"accountMode"}]}.
	 */
	public void startDeviceFeatureSearch() {
		Array<String> supportedFeatures = this.getSupportedFeatures();
		StringBuf body = new StringBuf();
		body.add("{\"bodyId\":\"" + mBodyId + "\",\"features\":[");
		int curr = 0;
		Array<String> collection = supportedFeatures;
		while (curr < (collection).length) {
			String feature = (String) collection.__get(curr);
			curr += 1;
			{
				body.add("{\"featureName\":\"" + feature + "\"}");
				// curr was already advanced, so curr - 1 is this item's index and a comma follows
				// every item but the last: with two features, index 0 gets one and index 1 does
				// not.
				if ((curr - 1) < (supportedFeatures.length - 1)) {
					body.add(",");
				}
			}
		}
		body.add("]}");
		// The previous fetcher is stopped and destroyed before being replaced, so its request is
		// halted before the new one begins.
		if (mFetcher != null) {
			mFetcher.stop();
			mFetcher.destroy();
		}
		mFetcher = this.getCloudJsonFetcher(body);
		// The listener is set before start so results reach onModelReady or onModelError.
		mFetcher.setListener(this);
		mFetcher.start();
	}
	@Override
	public void stop() {
		String className = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "stopped");
		mModelState = ModelRunningState.STOPPED;
		if (mFetcher != null) {
			mFetcher.stop();
		}
	}
	/**
	 * Leaves every field null, including the listener and feature collections; used by
	 * __hx_createEmpty.
	 */
	public AppMigrationModelImpl(EmptyObject empty) {
	}
	/**
	 * Ignores the argument array and runs the normal constructor.
	 */
	public static Object __hx_create(Array __hx_array_literal_no_type_params) {
		return new AppMigrationModelImpl();
	}
	public static Object __hx_createEmpty() {
		return new AppMigrationModelImpl(EmptyObject.EMPTY);
	}
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheckCall, boolean handleProperties) {
		switch (field) {
		case "addAppMigrationListener":
		{
			return new Closure(this, "addAppMigrationListener");
		}
		case "mBaseUrl":
		{
			return this.mBaseUrl;
		}
		case "mFeatures":
		{
			return this.mFeatures;
		}
		case "getResponseData":
		{
			return new Closure(this, "getResponseData");
		}
		case "onModelReady":
		{
			return new Closure(this, "onModelReady");
		}
		case "getStandaloneAppId":
		{
			return new Closure(this, "getStandaloneAppId");
		}
		case "getSlsInstance":
		{
			return new Closure(this, "getSlsInstance");
		}
		case "destroy":
		{
			return new Closure(this, "destroy");
		}
		case "setListener":
		{
			return new Closure(this, "setListener");
		}
		case "getValue":
		{
			return new Closure(this, "getValue");
		}
		case "stop":
		{
			return new Closure(this, "stop");
		}
		case "start":
		{
			return new Closure(this, "start");
		}
		case "getSupportedFeatures":
		{
			return new Closure(this, "getSupportedFeatures");
		}
		case "mAppMigrationListeners":
		{
			return this.mAppMigrationListeners;
		}
		case "mBodyId":
		{
			return this.mBodyId;
		}
		case "notifyModelError":
		{
			return new Closure(this, "notifyModelError");
		}
		case "mFetcher":
		{
			return this.mFetcher;
		}
		case "notifyModelReady":
		{
			return new Closure(this, "notifyModelReady");
		}
		case "getStandaloneAppName":
		{
			return new Closure(this, "getStandaloneAppName");
		}
		case "getCloudJsonFetcher":
		{
			return new Closure(this, "getCloudJsonFetcher");
		}
		case "onModelStarted":
		{
			return new Closure(this, "onModelStarted");
		}
		case "removeAppMigrationListener":
		{
			return new Closure(this, "removeAppMigrationListener");
		}
		case "getBodyId":
		{
			return new Closure(this, "getBodyId");
		}
		case "onModelError":
		{
			return new Closure(this, "onModelError");
		}
		case "getBrandingUiBundle":
		{
			return new Closure(this, "getBrandingUiBundle");
		}
		case "processResponse":
		{
			return new Closure(this, "processResponse");
		}
		case "mModelState":
		{
			return this.mModelState;
		}
		case "startDeviceFeatureSearch":
		{
			return new Closure(this, "startDeviceFeatureSearch");
		}
		default:
			break;
		}
		return super.__hx_getField(field, throwErrors, isCheckCall, handleProperties);
	}
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mModelState");
		baseArr.push("mAppMigrationListeners");
		baseArr.push("mFeatures");
		baseArr.push("mFetcher");
		baseArr.push("mBodyId");
		baseArr.push("mBaseUrl");
		super.__hx_getFields(baseArr);
	}
	@Override
	public Object __hx_setField(String field, Object __temp_value80, boolean handleProperties) {
		switch (field) {
		case "mBaseUrl":
		{
			this.mBaseUrl = haxe.lang.Runtime.toString(__temp_value80);
			return __temp_value80;
		}
		case "mFeatures":
		{
			this.mFeatures = (StringMap) __temp_value80;
			return __temp_value80;
		}
		case "mAppMigrationListeners":
		{
			this.mAppMigrationListeners = (Array) __temp_value80;
			return __temp_value80;
		}
		case "mBodyId":
		{
			this.mBodyId = haxe.lang.Runtime.toString(__temp_value80);
			return __temp_value80;
		}
		case "mFetcher":
		{
			this.mFetcher = (DataFetcher) __temp_value80;
			return __temp_value80;
		}
		case "mModelState":
		{
			this.mModelState = (ModelRunningState) __temp_value80;
			return __temp_value80;
		}
		default:
			break;
		}
		return super.__hx_setField(field, __temp_value80, handleProperties);
	}
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		boolean handled = false;
		switch (field) {
		case "addAppMigrationListener":
		{
			this.addAppMigrationListener((AppMigrationListener) dynargs.__get(0));
			handled = true;
			break;
		}
		case "getResponseData":
		{
			return this.getResponseData();
		}
		case "onModelReady":
		{
			this.onModelReady();
			handled = true;
			break;
		}
		case "getStandaloneAppId":
		{
			return this.getStandaloneAppId();
		}
		case "getSlsInstance":
		{
			return this.getSlsInstance();
		}
		case "destroy":
		{
			this.destroy();
			handled = true;
			break;
		}
		case "setListener":
		{
			this.setListener((ModelListener3) dynargs.__get(0));
			handled = true;
			break;
		}
		case "getValue":
		{
			return this.getValue(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
		}
		case "stop":
		{
			this.stop();
			handled = true;
			break;
		}
		case "start":
		{
			this.start();
			handled = true;
			break;
		}
		case "getSupportedFeatures":
		{
			return this.getSupportedFeatures();
		}
		case "notifyModelError":
		{
			this.notifyModelError((ModelError) dynargs.__get(0));
			handled = true;
			break;
		}
		case "notifyModelReady":
		{
			this.notifyModelReady(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			handled = true;
			break;
		}
		case "getStandaloneAppName":
		{
			return this.getStandaloneAppName();
		}
		case "getCloudJsonFetcher":
		{
			return this.getCloudJsonFetcher((StringBuf) dynargs.__get(0));
		}
		case "onModelStarted":
		{
			this.onModelStarted(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			handled = true;
			break;
		}
		case "removeAppMigrationListener":
		{
			this.removeAppMigrationListener((AppMigrationListener) dynargs.__get(0));
			handled = true;
			break;
		}
		case "getBodyId":
		{
			return this.getBodyId();
		}
		case "onModelError":
		{
			this.onModelError((ModelError) dynargs.__get(0));
			handled = true;
			break;
		}
		case "getBrandingUiBundle":
		{
			return this.getBrandingUiBundle();
		}
		case "processResponse":
		{
			this.processResponse(dynargs.__get(0));
			handled = true;
			break;
		}
		case "startDeviceFeatureSearch":
		{
			this.startDeviceFeatureSearch();
			handled = true;
			break;
		}
		default:
			break;
		}
		if (!(handled)) {
			return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}
}
