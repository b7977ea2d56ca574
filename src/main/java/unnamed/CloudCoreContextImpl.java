/*
 * Service context that cannot serve requests until it has looked up its host and port by endpoint.
 * Construction needs a CloudCoreConfigImpl and asks SlsFactory for the endpoint of the config's
 * body ID and endpoint ID, passing itself as listener. The reply arrives in onSlsEndpointSuccess,
 * which stores host and port in the config and schedules a setup-completion callback, or in
 * onSlsEndpointFailure, which schedules a failure callback. createTask builds a CloudCoreTaskImpl
 * bound to this context, which calls back prepareTaskRequestForSending to add URL, timeout and
 * headers, and calls handleTaskComplete when done. The __hx_ methods let dynamic Haxe code read,
 * write and invoke members by name.
 */
package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.SlsEndpoint;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

public class CloudCoreContextImpl extends HxObject implements SlsEndpointListener, CloudCoreContextHost, ServiceContext {
	/**
	 * Leaves every field at its Java default, including null listener arrays and config, and
	 * issues no endpoint query; __hx_createEmpty uses it.
	 */
	public CloudCoreContextImpl(final EmptyObject empty) {
	}
	
	
	/**
	 * Runs the full construction below, which also starts the asynchronous endpoint lookup.
	 */
	public CloudCoreContextImpl(final CloudCoreContextParams params, final AccessTokenProvider authDataProvider) {
		__hx_ctor_com_torvatro_core_cloudcore_http_CloudCoreContextImpl(this, params, authDataProvider);
	}
	
	
	/**
	 * Construction
	 **/
	public static void __hx_ctor_com_torvatro_core_cloudcore_http_CloudCoreContextImpl(final CloudCoreContextImpl $this, final CloudCoreContextParams params, final AccessTokenProvider authDataProvider) {
		// Listener arrays start empty so that add and remove work before setup finishes.
		$this.mListeners = new Array<ContextListener>(new ContextListener[0]);
		$this.mSetupListeners = new Array<ParentalSettingsListener>(new ParentalSettingsListener[0]);
		// A wrong config type is only logged here, and construction carries on to the branch
		// below, which reports the failure.
		if (!(params.config instanceof CloudCoreConfigImpl)) {
			Asserts.INTERNAL_log(0, new DynamicObject(new String[] {"className", "fileName", "methodName"}, new Object[] {"com.torvatro.core.cloudcore.http.CloudCoreContextImpl", "CloudCoreContextImpl.hx", "new"}, new String[] {"lineNumber"}, new double[] {57.0}));
		}
		$this.mAuthDataProvider = authDataProvider;
		{
			final CloudCoreConfig config = params.config;
			// In the else branch mConfig stays null and a ContextFailureCallback is scheduled
			// instead of a query.
			if (config instanceof CloudCoreConfigImpl) {
				// we need to query the handle for the host/port back to use
				$this.mConfig = (CloudCoreConfigImpl)config;
				// Queries one body ID, the config's, and names this context as listener, so the
				// result comes back through onSlsEndpointSuccess or onSlsEndpointFailure.
				SlsFactory.get().queryEndpoint(new Array<String>(new String[] {$this.mConfig.get_BodyId()}), $this.mConfig.get_endpointId(), $this);
			}
			else {
				// invalid config
				AsyncCallbacks.callBack(new ContextFailureCallback($this), null);
			}
		}
	}
	
	
	/**
	 * CloudCoreTask Handling
	 **/
	@Override public TaskHandle createTask(ServiceTaskParams params) {
		// A null params is reported through Asserts.INTERNAL_fail before any of its fields is
		// read.
		if (params == null) {
			Asserts.INTERNAL_fail(false, true, "params != null", String.valueOf(CloudCoreContextImpl.TAG) + ": service task params is null, can not proceed.", new DynamicObject(new String[] {"className", "fileName", "methodName"}, new Object[] {"com.torvatro.core.cloudcore.http.CloudCoreContextImpl", "CloudCoreContextImpl.hx", "createTask"}, new String[] {"lineNumber"}, new double[] {103.0}));
		}
		// A request that is not a CacheMarker is always logged, whether or not a listener is
		// present.
		if (!(params.request instanceof CacheMarker)) {
			Asserts.INTERNAL_log(0, new DynamicObject(new String[] {"className", "fileName", "methodName"}, new Object[] {"com.torvatro.core.cloudcore.http.CloudCoreContextImpl", "CloudCoreContextImpl.hx", "createTask"}, new String[] {"lineNumber"}, new double[] {104.0}));
		}
		// A request that is not a CacheMarker is refused only when there is a listener to tell;
		// with a null listener it still gets a task below.
		if ((!(params.request instanceof CacheMarker) && (params.listener != null))) {
			// The refusal goes to the listener at once as a GENERIC_ERROR response, and the caller
			// gets a null handle.
			final ErrorResponse errorResponse = new ErrorResponse(ResponseFactory.createError(ServiceContextError.GENERIC_ERROR));
			params.listener.handleResponse(errorResponse, true);
			return null;
		}
		// mTask holds only the most recent task, which is the one destroyTask and destroy later
		// tear down.
		this.mTask = new CloudCoreTaskImpl(params, this);
		return this.mTask;
	}
	
	
	/**
	 * Does nothing when no task exists, and nulls the field after destroying it, so calling it
	 * again is harmless.
	 */
	public void destroyTask() {
		if ((this.mTask != null)) {
			this.mTask.destroy();
			this.mTask = null;
		}
	}
	
	
	/**
	 * CloudCoreContextHost
	 **/
	@Override public CloudCoreConfig get_config() {
		// Null when the constructor received a config that was not a CloudCoreConfigImpl.
		return this.mConfig;
	}
	
	
	@Override public void prepareTaskRequestForSending(CloudCoreTask task, final HttpRequest request) {
		// requestUrl must hold only a path on entry, and this must run once per request, since it
		// prefixes the existing value. A path "/q" becomes the scheme, the host, a colon, the port
		// and then "/q".
		request.requestUrl = "https://" + this.mConfig.get_Host() + ":" + this.mConfig.get_Port() + request.requestUrl;
		// connection/request timeout
		if ((request.connectionTimeout < 0)) {
			// connection timeout not set use value from config
			request.connectionTimeout = this.mConfig.get_RequestTimeout();
		}
		// headers
		request.headerKeys.push("Authorization");
		// headerKeys and headerValues are parallel arrays, so each key push is followed by exactly
		// one value push to keep indexes aligned.
		request.headerValues.push(this.mAuthDataProvider.getAccessToken());
		request.headerKeys.push("ApplicationName");
		request.headerValues.push(RuntimeValues.getString(RuntimeValueEnum.APPLICATION_BRANCH_STRING, null, null));
		request.headerKeys.push("BodyId");
		request.headerValues.push(this.mConfig.get_BodyId());
		request.headerKeys.push("Origin-RequestId");
		// Every prepared request gets a fresh ID, because getOriginRequestId advances the shared
		// counter.
		request.headerValues.push(this.getOriginRequestId());
	}
	
	
	/**
	 * The task and response are not passed on. Only this context goes to TaskCompleteCallback,
	 * which is scheduled through AsyncCallbacks rather than run inline.
	 */
	@Override public void handleTaskComplete(final CloudCoreTask task, final QueryResponse response) {
		if (!this.isDestroyed()) {
			// don't call back listeners if context is destroyed
			AsyncCallbacks.callBack(new TaskCompleteCallback(((CloudCoreContextImpl)this)), null);
		}
	}
	
	
	/**
	 * This class writes mIsSetupComplete only through __hx_setField by name.
	 */
	@Override public boolean get_isSetupComplete() {
		return this.mIsSetupComplete;
	}
	
	
	@Override public void addSetupListener(final ParentalSettingsListener listener) {
		// push does not check for duplicates, so a listener added twice is held twice.
		this.mSetupListeners.push(listener);
	}
	
	
	@Override public void removeSetupListener(final ParentalSettingsListener listener) {
		// Haxe Array.remove drops only the first matching entry.
		this.mSetupListeners.remove(listener);
	}
	
	
	@Override public void addListener(final ContextListener listener) {
		this.mListeners.push(listener);
	}
	
	
	@Override public void removeListener(final ContextListener listener) {
		this.mListeners.remove(listener);
	}
	
	
	/**
	 * SlsEndpointListener
	 **/
	@Override public void onSlsEndpointSuccess(final String bodyId, final SlsEndpointId id, final QueryResponse response) {
		// pull the host and port out of the query response
		if (((this.mConfig.get_endpointId() == id) && Runtime.valEq(this.mConfig.get_BodyId(), bodyId))) {
			// Reached only when the reply's endpoint ID is the same object as the config's and its
			// body ID equals the config's. Any other reply is routed to onSlsEndpointFailure. The
			// response is cast to SlsEndpoint, so it must be one.
			final TrioObject resp = (SlsEndpoint)response;
			// Each field is audited with whether it was requested and present just before it is
			// read: 2064 supplies the host and 1354 the port.
			resp.mDescriptor.auditGetValue(2064, resp.mHasCalled.exists(2064), resp.mFields.exists(2064));
			final String host = Runtime.toString(resp.mFields.get(2064));
			resp.mDescriptor.auditGetValue(1354, resp.mHasCalled.exists(1354), resp.mFields.exists(1354));
			final int port = Runtime.toInt(resp.mFields.get(1354));
			// The host and port are stored before completion is scheduled, so listeners notified
			// of setup see them in the config.
			this.mConfig.setHostAndPort(host, port);
			AsyncCallbacks.callBack(new ContextSetupCompletion(((CloudCoreContextImpl)this)), null);
		}
		else {
			// something is wrong, treat as error
			this.onSlsEndpointFailure(bodyId, id);
		}
	}
	
	
	/**
	 * Also reached from onSlsEndpointSuccess when a reply does not match this context's config.
	 */
	@Override public void onSlsEndpointFailure(final String bodyId, final SlsEndpointId id) {
		Asserts.INTERNAL_log(0, new DynamicObject(new String[] {"className", "fileName", "methodName"}, new Object[] {"com.torvatro.core.cloudcore.http.CloudCoreContextImpl", "CloudCoreContextImpl.hx", "onSlsEndpointFailure"}, new String[] {"lineNumber"}, new double[] {226.0}));
		AsyncCallbacks.callBack(new ContextFailureCallback(((CloudCoreContextImpl)this)), null);
	}
	
	
	/**
	 * Utility
	 **/
	public String getOriginRequestId() {
		// Joins four parts with hyphens: UTC time, process ID, device ID and the counter. For
		// example, time 1000, pid 42, device "d1" and counter 0 give "1000-42-d1-0", and the
		// counter becomes 1.
		String rid = "";
		rid = String.valueOf(String.valueOf(rid) + String.valueOf(Std.string(TimeUtil.getUTCTimeAsLong()))) + String.valueOf("-");
		rid = String.valueOf(String.valueOf(rid) + String.valueOf(ProcessUtils.getPid())) + String.valueOf("-");
		rid = String.valueOf(String.valueOf(rid) + String.valueOf(AppPreferences.getGlobalSettingsModel().getDeviceManagementModel().getCaDeviceId())) + String.valueOf("-");
		// The post-increment uses the current value and then advances the static counter, which is
		// shared by every instance.
		rid = String.valueOf(String.valueOf(rid) + String.valueOf((CloudCoreContextImpl.mRequestIdCounter++)));
		return rid;
	}
	
	
	@Override public boolean isDestroyed() {
		return this.mIsDestroyed;
	}
	
	
	@Override public void suspend() {
		// Only sets the flag; no other method of this class reads mIsSuspended.
		this.mIsSuspended = true;
	}
	
	
	@Override public void resume() {
		this.mIsSuspended = false;
	}
	
	
	/**
	 * The arrays are replaced rather than cleared, so code holding the old arrays keeps their
	 * contents. The destroyed flag is set before destroyTask, so any handleTaskComplete from then
	 * on schedules nothing.
	 */
	@Override public void destroy() {
		this.mListeners = new Array<ContextListener>(new ContextListener[0]);
		this.mSetupListeners = new Array<ParentalSettingsListener>(new ParentalSettingsListener[0]);
		this.mIsDestroyed = true;
		destroyTask();
	}
	
	
	/**
	 * Fields return their current values, "isSetupComplete" and "config" go through their getters,
	 * and method names return a Closure bound to this. Names not listed are passed to the
	 * superclass.
	 */
	@Override public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		{
			switch (field) {
				case "destroyTask":
				{
					return new Closure(this, "destroyTask");
				}
				
				case "isSetupComplete":
				{
					return this.get_isSetupComplete();
				}
				
				case "mConfig":
				{
					return this.mConfig;
				}
				
				case "mTask":
				{
					return this.mTask;
				}
				
				case "mIsSuspended":
				{
					return this.mIsSuspended;
				}
				
				case "suspend":
				{
					return new Closure(this, "suspend");
				}
				
				case "isDestroyed":
				{
					return new Closure(this, "isDestroyed");
				}
				
				case "resume":
				{
					return new Closure(this, "resume");
				}
				
				case "removeListener":
				{
					return new Closure(this, "removeListener");
				}
				
				case "getOriginRequestId":
				{
					return new Closure(this, "getOriginRequestId");
				}
				
				case "addListener":
				{
					return new Closure(this, "addListener");
				}
				
				case "get_isSetupComplete":
				{
					return new Closure(this, "get_isSetupComplete");
				}
				
				case "get_config":
				{
					return new Closure(this, "get_config");
				}
				
				case "onSlsEndpointSuccess":
				{
					return new Closure(this, "onSlsEndpointSuccess");
				}
				
				case "createTask":
				{
					return new Closure(this, "createTask");
				}
				
				case "handleTaskComplete":
				{
					return new Closure(this, "handleTaskComplete");
				}
				
				case "destroy":
				{
					return new Closure(this, "destroy");
				}
				
				case "onSlsEndpointFailure":
				{
					return new Closure(this, "onSlsEndpointFailure");
				}
				
				case "prepareTaskRequestForSending":
				{
					return new Closure(this, "prepareTaskRequestForSending");
				}
				
				case "addSetupListener":
				{
					return new Closure(this, "addSetupListener");
				}
				
				case "removeSetupListener":
				{
					return new Closure(this, "removeSetupListener");
				}
				
				case "mIsSetupComplete":
				{
					return this.mIsSetupComplete;
				}
				
				case "config":
				{
					return this.get_config();
				}
				
				case "mSetupListeners":
				{
					return this.mSetupListeners;
				}
				
				case "mIsDestroyed":
				{
					return this.mIsDestroyed;
				}
				
				case "mAuthDataProvider":
				{
					return this.mAuthDataProvider;
				}
				
				case "mListeners":
				{
					return this.mListeners;
				}
				
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Only the eight instance fields can be set here. Booleans are converted with Runtime.toBool
	 * and the others are cast, and the value passed in is returned. The properties
	 * "isSetupComplete" and "config" fall through to the superclass.
	 */
	@Override public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		{
			switch (field) {
				case "mTask":
				{
					this.mTask = ((CloudCoreTask)value);
					return value;
				}
				
				case "mIsSetupComplete":
				{
					this.mIsSetupComplete = Runtime.toBool(value);
					return value;
				}
				
				case "mConfig":
				{
					this.mConfig = ((CloudCoreConfigImpl)value);
					return value;
				}
				
				case "mSetupListeners":
				{
					this.mSetupListeners = ((Array<ParentalSettingsListener>)value);
					return value;
				}
				
				case "mIsDestroyed":
				{
					this.mIsDestroyed = Runtime.toBool(value);
					return value;
				}
				
				case "mAuthDataProvider":
				{
					this.mAuthDataProvider = ((AccessTokenProvider)value);
					return value;
				}
				
				case "mListeners":
				{
					this.mListeners = ((Array<ContextListener>)value);
					return value;
				}
				
				case "mIsSuspended":
				{
					this.mIsSuspended = Runtime.toBool(value);
					return value;
				}
				
			}
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Arguments are read by position from $dynargs. Methods with a result return it; void ones
	 * break out and yield null.
	 */
	@Override public Object __hx_invokeField(final String field, final Array $dynargs) {
		{
			switch (field) {
				case "isDestroyed":
				{
					return this.isDestroyed();
				}
				
				case "destroyTask":
				{
					this.destroyTask();
					break;
				}
				
				case "onSlsEndpointFailure":
				{
					this.onSlsEndpointFailure(Runtime.toString($dynargs.__get(0)), ((SlsEndpointId)$dynargs.__get(1)));
					break;
				}
				
				case "suspend":
				{
					this.suspend();
					break;
				}
				
				case "prepareTaskRequestForSending":
				{
					this.prepareTaskRequestForSending(((CloudCoreTask)$dynargs.__get(0)), ((HttpRequest)$dynargs.__get(1)));
					break;
				}
				
				case "removeSetupListener":
				{
					this.removeSetupListener(((ParentalSettingsListener)$dynargs.__get(0)));
					break;
				}
				
				case "addSetupListener":
				{
					this.addSetupListener(((ParentalSettingsListener)$dynargs.__get(0)));
					break;
				}
				
				case "onSlsEndpointSuccess":
				{
					this.onSlsEndpointSuccess(Runtime.toString($dynargs.__get(0)), ((SlsEndpointId)$dynargs.__get(1)), ((QueryResponse)$dynargs.__get(2)));
					break;
				}
				
				case "getOriginRequestId":
				{
					return this.getOriginRequestId();
				}
				
				case "get_isSetupComplete":
				{
					return this.get_isSetupComplete();
				}
				
				case "destroy":
				{
					this.destroy();
					break;
				}
				
				case "resume":
				{
					this.resume();
					break;
				}
				
				case "removeListener":
				{
					this.removeListener(((ContextListener)$dynargs.__get(0)));
					break;
				}
				
				case "addListener":
				{
					this.addListener(((ContextListener)$dynargs.__get(0)));
					break;
				}
				
				case "get_config":
				{
					return this.get_config();
				}
				
				case "handleTaskComplete":
				{
					this.handleTaskComplete(((CloudCoreTask)$dynargs.__get(0)), ((QueryResponse)$dynargs.__get(1)));
					break;
				}
				
				case "createTask":
				{
					return this.createTask(((ServiceTaskParams)$dynargs.__get(0)));
				}
				
				default:
				{
					return super.__hx_invokeField(field, $dynargs);
				}
				
			}
		}
		return null;
	}
	
	
	/**
	 * Lists the instance fields and the two properties before the superclass adds its own.
	 */
	@Override public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("mAuthDataProvider");
		baseArr.push("mTask");
		baseArr.push("mIsDestroyed");
		baseArr.push("mIsSuspended");
		baseArr.push("mListeners");
		baseArr.push("mSetupListeners");
		baseArr.push("mIsSetupComplete");
		baseArr.push("mConfig");
		baseArr.push("isSetupComplete");
		baseArr.push("config");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Produces an instance with no listeners, no config and no endpoint query.
	 */
	public static Object __hx_createEmpty() {
		return new CloudCoreContextImpl(((EmptyObject)EmptyObject.EMPTY));
	}
	
	
	/**
	 * Expects params then token provider, and runs the full constructor, including the endpoint
	 * query.
	 */
	public static Object __hx_create(final Array $dynargs) {
		return new CloudCoreContextImpl(((CloudCoreContextParams)$dynargs.__get(0)), ((AccessTokenProvider)$dynargs.__get(1)));
	}
	
	
	
	public static String TAG = "CloudCoreContextImpl";
	/**
	 * Static, so request IDs count across all contexts in the process.
	 */
	public static int mRequestIdCounter = 0;
	
	public CloudCoreTask mTask;
	public boolean mIsDestroyed;
	public boolean mIsSuspended;
	public Array<ContextListener> mListeners;
	public Array<ParentalSettingsListener> mSetupListeners;
	public AccessTokenProvider mAuthDataProvider;
	/**
	 * Holds the host and port once the endpoint lookup succeeds.
	 */
	public CloudCoreConfigImpl mConfig;
	public boolean mIsSetupComplete;
}
