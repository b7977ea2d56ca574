/*
 * Runs the push-notification setup for the current device and hands incoming push messages to a
 * listener. start() installs handlePushNotificationEvent as the push handler. Config and token
 * events are queued in mPendingHandlers until the SLS endpoint answers. onSlsEndpointSuccess then
 * builds mEndpointUrl and replays the queue into an HTTPS GET for configs or a POST of the token.
 * Both replies arrive through the same onHttpResponseBytes buffer and are told apart by their JSON
 * fields. A config reply sets mProjectName, which must exist before a token is posted. A token
 * reply installs a periodic callback that re-posts the token. HTTP errors start ModelUpdater
 * retries, chosen by the mShouldStartUpdate flags.
 */
package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.DomainToken;
import com.torvatro.core.trio.SlsEndpoint;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.logger.DiagnosticLogLevel;

import haxe.ds.StringMap;
import haxe.format.JsonParser;
import haxe.io.Bytes;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.StringBuf;
import haxe.root.Type;

/**
 * Acts as SLS listener, HTTP response handler and callback-policy listener at once, so all three
 * kinds of callback land on the same instance and share its fields.
 */
public class PushNotificationModelImpl extends HxObject implements SlsEndpointListener, HttpResponseHandler, CallbackPolicyListener {
	/**
	 * Builds an instance without running the field setup, so mPendingHandlers stays null until the
	 * fields are set some other way.
	 */
	public    PushNotificationModelImpl(EmptyObject empty){
	}
	
	
	/**
	 * Delegates to the static constructor body so that mPendingHandlers starts as an empty array
	 * rather than null.
	 */
	public    PushNotificationModelImpl(){
		PushNotificationModelImpl.__hx_ctor_com_torvatro_uimodels_model_PushNotificationModelImpl(this);
	}
	
	
	public static  void __hx_ctor_com_torvatro_uimodels_model_PushNotificationModelImpl(PushNotificationModelImpl __hx_this){
		__hx_this.mPendingHandlers = new Array<PendingPushEvent>(new PendingPushEvent[]{});
	}
	
	
	/**
	 * Creates an instance with no field setup.
	 */
	public static   Object __hx_createEmpty(){
		return new PushNotificationModelImpl(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Ignores the argument array and runs the normal constructor.
	 */
	public static   Object __hx_create(Array arr){
		return new PushNotificationModelImpl();
	}
	
	
	/**
	 * The configs taken from the last queued config event; startUpdate re-sends them when a config
	 * retry updater exists.
	 */
	public PushNotificationConfigs mConfigs;
	
	/**
	 * The token taken from the last queued token event; handleTokenInfo and periodicRefresh read
	 * it to build the POST body.
	 */
	public PushNotificationToken mToken;
	
	public String mEndpointUrl;
	
	/**
	 * Stays null until the first valid config reply; while it is null, token events are held back
	 * instead of being posted.
	 */
	public String mProjectName;
	
	/**
	 * Collects response text across onHttpResponseBytes calls; created on the first chunk and
	 * reset to null after the final one.
	 */
	public StringBuf mResponseBuf;
	
	/**
	 * True from the moment a config GET is sent until a valid config reply arrives;
	 * onHttpResponseError reads it to decide whether to retry configs.
	 */
	public boolean mShouldStartUpdateForConfig;
	
	/**
	 * True from the moment a token POST is sent until a reply with callbackInterval arrives;
	 * onHttpResponseError reads it to decide whether to retry the token.
	 */
	public boolean mShouldStartUpdateForToken;
	
	/**
	 * Created on the first token-request error and destroyed when a callbackInterval reply
	 * arrives; while it is non-null, startUpdate re-posts the token.
	 */
	public ModelUpdater mModelUpdaterForToken;
	
	/**
	 * Created on the first config-request error and destroyed when a valid config reply arrives;
	 * while it is non-null, startUpdate re-requests configs.
	 */
	public ModelUpdater mModelUpdaterForConfig;
	
	/**
	 * Set only when a callbackInterval reply is handled, so destroy only has something to remove
	 * once a token reply has arrived.
	 */
	public CallbackPolicyManager mCallbackPolicyModel;
	
	/**
	 * Config and token events waiting for an SLS endpoint answer; replaced with a new empty array
	 * after either SLS callback.
	 */
	public Array<PendingPushEvent> mPendingHandlers;
	
	public PushNotificationListener mPushNotificationModelListener;
	
	/**
	 * Marked test_overridable in __hx_initMeta, so tests can supply a different client here.
	 */
	public HttpClient createHttpClient(){
		return HttpClient.create();
	}
	
	
	/**
	 * onHttpResponseError passes this instance in as the data provider, with null as the second
	 * argument.
	 */
	public ModelUpdater createModelUpdater(AppGlobalDataProvider appGlobalDataProvider){
		return new AppGlobalDataUpdater(appGlobalDataProvider, null);
	}
	
	
	/**
	 * Removes the PERIODIC_REFRESH callback and listener added by a token response, and unregisters
	 * the push handler installed by start(), so no further events reach this object.
	 */
	@Override public  void destroy(){
		// The null check lets destroy run more than once, or before any token reply, without
		// touching the policy manager.
		if ( ! ( ( this.mCallbackPolicyModel == null ) ) ) {
			CallbackPolicyEvent event = CallbackPolicyEvent.PERIODIC_REFRESH;
			this.mCallbackPolicyModel.removeCustomizedCallback(event);
			this.mCallbackPolicyModel.removeCallbackPolicyListener(this, event);
			this.mCallbackPolicyModel = null;
		}
		
		this.mPushNotificationModelListener = null;
		// Clearing the handler stops any further PendingPushEvent from reaching
		// handlePushNotificationEvent.
		CacheFilesLocator.setPushNotificationHandler(null);
	}
	
	
	/**
	 * Reads the policy manager from the current internal device each time it is called; it is
	 * called only when a callbackInterval reply arrives.
	 */
	public  CallbackPolicyManager getCallbackPolicyModel(){
		return AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getCallbackPolicyModel();
	}
	
	
	/**
	 * Sends the config GET only for FirebaseCloudMessagingConfigs; any other configs type returns
	 * at once, sends nothing and leaves the flag unchanged.
	 */
	public  void handleGetConfigs(PushNotificationConfigs configs, String endpointUrl){
		if ( configs instanceof FirebaseCloudMessagingConfigs ) {
			Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
			if ( device == null ) {
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "handleGetConfigs"}, new String[]{"lineNumber"}, new double[]{113.0}));
			}
			
			String authToken = AppPreferences.getSignInManager().getDomainToken();
			DomainToken domainToken = DomainToken.create(DeviceBootState.getProvisioningDomainName(), authToken);
			// The Authorization header is the Base64 form of the domain token's JSON, built from
			// the provisioning domain name and the sign-in manager's token.
			String auth = Base64Util.base64encodeString(domainToken.toJsonString(null));
			HttpRequest request = new HttpRequest();
			request.requestUrl = ( ( endpointUrl + PushNotificationModelImpl.ANDROID_FCM_CONFIG_API ) + "com.torvatro.hydra.app" );
			request.requestMethod = "GET";
			request.isHttps = true;
			// Ten seconds, counted in milliseconds.
			request.readTimeout = ( 10 * TimeConstants.MILLIS_PER_SECOND );
			// headerKeys and headerValues are parallel arrays, so each key is pushed right before
			// its value to keep the indices matched.
			request.headerKeys.push("Authorization");
			request.headerValues.push(auth);
			request.headerKeys.push("ApplicationName");
			request.headerValues.push(StreamingDeviceUtil.getApplicationName());
			request.headerKeys.push("BodyId");
			request.headerValues.push(device.getBodyId());
			request.headerKeys.push("Origin-RequestId");
			request.headerValues.push(StreamingDeviceUtil.getOriginRequestId());
			// The flag is set before execute, so an error reported by the client already finds it
			// true.
			this.mShouldStartUpdateForConfig = true;
			HttpClient client = this.createHttpClient();
			client.execute(request, this);
		}
		
	}
	
	
	/**
	 * Always returns SUCCESS, even for a null message, which is only logged.
	 */
	public  PushHandlerResult handleMessage(PushNotification message){
		if ( ( message == null ) ) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PushNotificationModelImpl.TAG, "Push notification is null"}));
		}
		else {
			// "Unknown" stands in for the token in analytics when no token event has yet been
			// handled.
			String tokenStr = "Unknown";
			if ( ! ( ( this.mToken == null ) ) ) {
				tokenStr = this.mToken.token;
			}
			
			String cachedMsoPartnerId = null;
			if ( DeviceManager.hasCurrentDevice() ) {
				cachedMsoPartnerId = DeviceManager.get().getMsoPartnerInfoId();
			}
			
			if ( ! ( ( cachedMsoPartnerId == null ) ) ) {
				// Keeps the device's partner id from index 8 to the end; for a 12-character id,
				// only the last 4 characters are compared.
				cachedMsoPartnerId = StringExt.substr(cachedMsoPartnerId, 8, null);
			}
			
			String messageMsoPartner = message.metaInfoMsoPartnerId;
			if ( ! ( ( messageMsoPartner == null ) ) ) {
				// A mismatch is only logged; the message is still logged to analytics and passed
				// to the listener.
				if ( ( ( cachedMsoPartnerId != null ) && ! (haxe.lang.Runtime.valEq(messageMsoPartner, cachedMsoPartnerId)) ) ) {
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PushNotificationModelImpl.TAG, ( ( ( "MsoPartnerId mismatch. Message MsoPartnerId: " + message.metaInfoMsoPartnerId ) + ", Device MsoPartnerId: " ) + cachedMsoPartnerId )}));
				}
				
			}
			else {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, PushNotificationModelImpl.TAG, ( "Missing MsoPartnerId in message. Using the one from the device: " + cachedMsoPartnerId )}));
				// Fills the missing partner id from the device; this can be null when there is no
				// current device or it has no id.
				message.metaInfoMsoPartnerId = cachedMsoPartnerId;
			}
			
			// The project id comes from shared preferences, where a valid config reply stores it;
			// it is "" before any such reply.
			AppPreferences.getAnalyticsLoggingModel().logPushNotification(message.transportMessageId, "FCM", message.metaInfoApplicationName, message.metaInfoOriginRequestId, message.metaInfoMessageId, tokenStr, AppPreferences.getSharedPreferences().getString("PushNotificationProjectId", ""), message.payloadType);
			StringMap<String> attrib = new StringMap<String>();
			attrib.set("transportMessageId", message.transportMessageId);
			attrib.set("transportMessageType", "FCM");
			attrib.set("senderApplicationName", message.metaInfoApplicationName);
			attrib.set("msoPartnerId", message.metaInfoMsoPartnerId);
			attrib.set("senderOriginRequestId", message.metaInfoOriginRequestId);
			// The message-id attribute is added only when the message carries one; every other key
			// is set, even when its value is null.
			if ( ! ( ( message.metaInfoMessageId == null ) ) ) {
				attrib.set("tivoMessageId", message.metaInfoMessageId);
			}
			
			attrib.set("transportToken", tokenStr);
			attrib.set("transportProjectId", AppPreferences.getSharedPreferences().getString("PushNotificationProjectId", ""));
			attrib.set("notificationType", message.payloadType);
			// Goes through logOperationEvent so that tests can override it.
			this.logOperationEvent("pushNotification", attrib);
			// Without a listener the message is dropped after logging, and SUCCESS is still
			// returned.
			if ( ! ( ( this.mPushNotificationModelListener == null ) ) ) {
				this.mPushNotificationModelListener.onReceived(message);
			}
			else {
				Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "handleMessage"}, new String[]{"lineNumber"}, new double[]{402.0}));
			}
			
		}
		
		return PushHandlerResult.SUCCESS;
	}
	
	
	/**
	 * Switches on the enum index. Indexes 0 and 1 carry configs and a token, as
	 * onSlsEndpointSuccess reads them; both need a device, are queued and start an SLS query.
	 * Index 2 carries a message that is handled at once. Any other index returns null.
	 */
	public  PushHandlerResult handlePushNotificationEvent(PendingPushEvent event){
		switch ( event.index) {
			case 0:
			{
				Device internalDevice = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
				if ( internalDevice == null ) {
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, "No internal device set"}));
					return PushHandlerResult.failure("No internal device set");
				}
				
				// The event is queued before the query is made, so the SLS callback finds it in
				// mPendingHandlers.
				this.mPendingHandlers.push(event);
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, "Get Sls endpoint"}));
				// Each queued event starts its own query; the first answer drains the whole queue
				// and clears it, so later answers find it empty.
				AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<String>(new String[]{internalDevice.getBodyId()}), SlsEndpointId.MESSAGING_FCM, this);
				return PushHandlerResult.SUCCESS;
			}
			
			
			case 1:
			{
				Device internalDevice1 = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
				if ( internalDevice1 == null ) {
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, "No internal device set"}));
					return PushHandlerResult.failure("No internal device set");
				}
				
				this.mPendingHandlers.push(event);
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, "Get Sls endpoint"}));
				AppContext.getInstanceInternal().getSls().queryEndpoint(new Array<String>(new String[]{internalDevice1.getBodyId()}), SlsEndpointId.MESSAGING_FCM, this);
				return PushHandlerResult.SUCCESS;
			}
			
			
			case 2:
			{
				PushNotification message = ((PushNotification) (event.params[0]) );
				return this.handleMessage(message);
			}
			
			
			default:
			{
				return null;
			}
			
		}
		
		
	}
	
	
	/**
	 * Posts the token only for FirebaseCloudMessagingToken. The body reads mProjectName and mToken
	 * from the fields, so callers set mToken first.
	 */
	public  void handleTokenInfo(PushNotificationToken token, String endpointUrl){
		if ( token instanceof FirebaseCloudMessagingToken ) {
			DomainToken domainToken;
			Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
			if ( device == null ) {
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "handleTokenInfo"}, new String[]{"lineNumber"}, new double[]{298.0}));
			}
			
			String authToken = AppPreferences.getSignInManager().getDomainToken();
			domainToken = DomainToken.create(DeviceBootState.getProvisioningDomainName(), authToken);
			String auth = Base64Util.base64encodeString(domainToken.toJsonString(null));
			HttpRequest request = new HttpRequest();
			request.requestUrl = ( endpointUrl + PushNotificationModelImpl.FCM_TOKEN_STORE_API );
			request.requestMethod = "POST";
			request.isHttps = true;
			request.readTimeout = ( 10 * TimeConstants.MILLIS_PER_SECOND );
			request.headerKeys.push("Authorization");
			request.headerValues.push(auth);
			request.headerKeys.push("ApplicationName");
			request.headerValues.push(StreamingDeviceUtil.getApplicationName());
			request.headerKeys.push("BodyId");
			// The header set matches the config GET, plus a JSON Content-Type because this request
			// has a body.
			request.headerValues.push(device.getBodyId());
			request.headerKeys.push("Origin-RequestId");
			request.headerValues.push(StreamingDeviceUtil.getOriginRequestId());
			request.headerKeys.push("Content-Type");
			request.headerValues.push("application/json");
			// The JSON is built by string concatenation; for example, a project "p" and a token
			// "t" give {"projectName":"p","token":"t"}. The underlying byte array is used as the
			// request body.
			request.requestBody = Bytes.ofString(( ( ( ( "{\"projectName\":\"" + this.mProjectName ) + "\",\"token\":\"" ) + this.mToken.token ) + "\"}" )).b;
			// Set before execute, for the same reason as in handleGetConfigs.
			this.mShouldStartUpdateForToken = true;
			HttpClient client = this.createHttpClient();
			client.execute(request, this);
		}
		
	}
	
	
	/**
	 * A separate method so tests can override analytics logging, as __hx_initMeta marks it.
	 */
	public  void logOperationEvent(String event, StringMap<String> attribs){
		Analytics.logEvent(event, attribs);
	}
	
	
	/**
	 * Config and token replies share one buffer and one handler, and are told apart by their
	 * fields. If two requests are in flight at once, their chunks go into the same buffer.
	 */
	@Override public  void onHttpResponseBytes(byte[] data, int count, boolean endOfData){
		if ( ( this.mResponseBuf == null ) ) {
			this.mResponseBuf = new StringBuf();
		}
		
		// The final call may carry no bytes; only endOfData then triggers the parse.
		if ( ( count > 0 ) ) {
			this.mResponseBuf.add(Bytes.ofData(data).getString(0, count));
		}
		
		if ( endOfData ) {
			try {
				Object parsedObj = new JsonParser(haxe.lang.Runtime.toString(this.mResponseBuf.toString())).parseRec();
				// A config reply must have all four fields; if any one is missing, the
				// callbackInterval check is tried next.
				if ( ( ( ( haxe.lang.Runtime.getField(parsedObj, "projectName", true) != null ) && ( haxe.lang.Runtime.getField(parsedObj, "applicationId", true) != null ) ) && ( haxe.lang.Runtime.getField(parsedObj, "apiKey", true) != null ) ) && ( haxe.lang.Runtime.getField(parsedObj, "projectId", true) != null ) ) {
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, "Get Fcm config"}));
					// A token that came before the first config answer waited for its project name.
					boolean tokenWaiting = ( ( this.mProjectName == null ) && ( this.mToken != null ) );
					this.mProjectName = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(parsedObj, "projectName", true));
					PreferencesEditor prefsEditor = AppPreferences.getSharedPreferences().getEditor();
					prefsEditor.putString("PushNotificationProjectId", haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(parsedObj, "projectId", true)), false);
					// Commits so that handleMessage and later sessions can read the project id
					// from preferences.
					prefsEditor.commit();
					FirebaseCloudMessagingConfigs configs = new FirebaseCloudMessagingConfigs(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(parsedObj, "applicationId", true)), haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(parsedObj, "apiKey", true)), haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(parsedObj, "projectId", true)));
					CacheFilesLocator.setPushNotificationConfigs(configs);
					// A good reply ends the config retry; the updater is destroyed and dropped so
					// that startUpdate stops re-requesting.
					if ( ! ( ( this.mModelUpdaterForConfig == null ) ) ) {
						this.mModelUpdaterForConfig.destroy();
						this.mModelUpdaterForConfig = null;
					}
					
					this.mShouldStartUpdateForConfig = false;
					// Example: token event handled first, so it was held back; the config reply
					// then sets the project name and the token POST is sent right here.
					if ( tokenWaiting ) {
						this.handleTokenInfo(this.mToken, this.mEndpointUrl);
					}
					
				}
				else if ( ! ( ( haxe.lang.Runtime.getField(parsedObj, "callbackInterval", true) == null ) ) ) {
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, ( "Get callback policy interval: " + Std.string(haxe.lang.Runtime.getField(parsedObj, "callbackInterval", true)) )}));
					CallbackPolicyManager callbackPolicyModel = this.getCallbackPolicyModel();
					// Kept so that destroy can later remove the callback and the listener.
					this.mCallbackPolicyModel = callbackPolicyModel;
					CallbackPolicyEvent event = CallbackPolicyEvent.PERIODIC_REFRESH;
					// The interval is parsed from its string form, so a numeric or quoted JSON
					// value both work. periodicRefresh is then called for PERIODIC_REFRESH, and it re-sends
					// the token.
					this.mCallbackPolicyModel.addCustomizedCallback(event, null, ( (int) (haxe.lang.Runtime.toInt(Std.parseInt(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(parsedObj, "callbackInterval", true))))) ));
					this.mCallbackPolicyModel.addCallbackPolicyListener(this, event);
					// A token reply ends the token retry, just as a config reply ends the config
					// retry.
					if ( ! ( ( this.mModelUpdaterForToken == null ) ) ) {
						this.mModelUpdaterForToken.destroy();
						this.mModelUpdaterForToken = null;
					}
					
					this.mShouldStartUpdateForToken = false;
				}
				else {
					// A reply of neither shape is only logged; both flags and both updaters are
					// left as they were.
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PushNotificationModelImpl.TAG, ( "Error response: " + this.mResponseBuf.toString() )}));
				}
				
			}
			catch ( java.lang.Throwable caught ) {
				// Catches every Throwable, including malformed JSON from the parser; a
				// HaxeException is unwrapped so the log shows the thrown value.
				Exceptions.setException(caught);
				Object e = caught;
				if ( caught instanceof HaxeException ) {
					e = ((HaxeException) (caught) ).obj;
				}
				
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PushNotificationModelImpl.TAG, ( ( ( "Could not parse response object: " + this.mResponseBuf.toString() ) + " because of " ) + Std.string(e) )}));
			}
			
			// Reset after every complete response, parsed or not, so the next response starts in
			// an empty buffer.
			this.mResponseBuf = null;
		}
		
	}
	
	
	/**
	 * The first error of a kind creates and starts an updater; later errors report to the existing
	 * one. Both flags can be true at once, and then both updaters act on the same error.
	 */
	@Override public  void onHttpResponseError(ClientError error){
		if ( this.mShouldStartUpdateForConfig ) {
			if ( ( this.mModelUpdaterForConfig == null ) ) {
				this.mModelUpdaterForConfig = this.createModelUpdater(this);
				this.mModelUpdaterForConfig.start();
			}
			else {
				this.mModelUpdaterForConfig.onModelError(null);
			}
			
		}
		
		if ( this.mShouldStartUpdateForToken ) {
			if ( ( this.mModelUpdaterForToken == null ) ) {
				this.mModelUpdaterForToken = this.createModelUpdater(this);
				this.mModelUpdaterForToken.start();
			}
			else {
				this.mModelUpdaterForToken.onModelError(null);
			}
			
		}
		
	}
	
	
	/**
	 * Only logs; any error body is not parsed or stored.
	 */
	@Override public  void onHttpResponseErrorBytes(byte[] bytes, int count, boolean endOfData){
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PushNotificationModelImpl.TAG, ( ( ( ( ( "onHttpResponseErrorBytes count: " + count ) + " endOfData: " ) + Std.string(Boolean.valueOf(endOfData)) ) + " bytes: " ) + Std.string(bytes) )}));
	}
	
	
	/**
	 * Only logs the status code; a non-success code still leads to onHttpResponseBytes, where the
	 * body shape decides the outcome.
	 */
	@Override public  void onHttpResponseStart(int code){
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, ( "Response code is " + code )}));
	}
	
	
	/**
	 * Drops all queued events; nothing here retries the SLS query, so those configs and tokens are
	 * lost until new events arrive.
	 */
	@Override public  void onSlsEndpointFailure(String errorMessage, SlsEndpointId endpointId){
		DiagnosticLog.logEvent(DiagnosticLogLevel.ERROR, "Not expected return type for Configs", null);
		this.mPendingHandlers = new Array<PendingPushEvent>(new PendingPushEvent[]{});
	}
	
	
	/**
	 * Sets mEndpointUrl first, then replays every queued event in order, so each handler uses the
	 * new URL.
	 */
	@Override public  void onSlsEndpointSuccess(String host, SlsEndpointId endpointId, QueryResponse response){
		if ( haxe.lang.Runtime.eq(Type.getClass(response), SlsEndpoint.class) ) {
			// builds the https url from the endpoint's host and port fields
			SlsEndpoint tmpEndpoint = ((SlsEndpoint) (response) );
			// Each field read is preceded by an audit call for the same field id.
			tmpEndpoint.mDescriptor.auditGetValue(2064, tmpEndpoint.mHasCalled.exists(2064), tmpEndpoint.mFields.exists(2064));
			String endpointHost = haxe.lang.Runtime.toString(tmpEndpoint.mFields.get(2064));
			tmpEndpoint.mDescriptor.auditGetValue(1354, tmpEndpoint.mHasCalled.exists(1354), tmpEndpoint.mFields.exists(1354));
			this.mEndpointUrl = ( ( ( "https://" + endpointHost ) + ":" ) + haxe.lang.Runtime.toInt(tmpEndpoint.mFields.get(1354)) );
		}
		else {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "onSlsEndpointSuccess"}, new String[]{"lineNumber"}, new double[]{151.0}));
			// With an empty URL, the replayed requests go to the bare API paths.
			this.mEndpointUrl = "";
		}
		
		{
			int i = 0;
			Array<PendingPushEvent> handlers = this.mPendingHandlers;
			while ( ( i < handlers.length ) ) {
				// The index is advanced before the switch, so the default branch cannot stall the
				// loop.
				PendingPushEvent event = handlers.__get(i);
				++ i;
				switch ( event.index) {
					case 0:
					{
						// Stored in mConfigs so that startUpdate can resend it later.
						this.mConfigs = ((PushNotificationConfigs) (event.params[0]) );
						this.handleGetConfigs(this.mConfigs, this.mEndpointUrl);
						break;
					}
					
					
					case 1:
					{
						// The token is stored even when the POST is held back, so that the config
						// reply can send it later.
						this.mToken = ((PushNotificationToken) (event.params[0]) );
						// Before the config answer gives the project name, the token waits for it.
						if ( ( this.mProjectName != null ) ) {
							this.handleTokenInfo(this.mToken, this.mEndpointUrl);
						}
						
						break;
					}
					
					
					default:
					{
						Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "onSlsEndpointSuccess"}, new String[]{"lineNumber"}, new double[]{166.0}));
					}
					
				}
				
				
			}
			
		}
		
		// Cleared only after the loop, so events pushed while it runs are dropped too.
		this.mPendingHandlers = new Array<PendingPushEvent>(new PendingPushEvent[]{});
	}
	
	
	/**
	 * Returns true only for PERIODIC_REFRESH, which re-posts the stored token to the stored
	 * endpoint. The event is the push model's own, apart from the settings logger's REFRESH.
	 */
	@Override public  boolean periodicRefresh(CallbackPolicyEvent eventType){
		// Compares the enum values with Type.enumEq rather than by reference.
		if ( haxe.lang.Runtime.toBool(Type.enumEq(eventType, CallbackPolicyEvent.PERIODIC_REFRESH)) ) {
			this.handleTokenInfo(this.mToken, this.mEndpointUrl);
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Only records an internal assert; the listener is not stored, so only
	 * setPushNotificationModelListener delivers messages.
	 */
	@Override public  void setListener(ModelListener3 listener){
		Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "setListener"}, new String[]{"lineNumber"}, new double[]{417.0}));
	}
	
	
	/**
	 * A null listener is asserted on but still assigned, which stops message delivery.
	 */
	@Override public  void setPushNotificationModelListener(PushNotificationListener listener){
		if ( ( listener == null ) ) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.PushNotificationModelImpl", "PushNotificationModelImpl.hx", "setPushNotificationModelListener"}, new String[]{"lineNumber"}, new double[]{437.0}));
		}
		
		this.mPushNotificationModelListener = listener;
	}
	
	
	@Override public  void start(){
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PushNotificationModelImpl.TAG, "start()"}));
		// The handler is a closure named by string, so it is dispatched through __hx_invokeField,
		// which returns the PushHandlerResult.
		CacheFilesLocator.setPushNotificationHandler(new Closure(this, "handlePushNotificationEvent"));
	}
	
	
	/**
	 * Resends only the requests that have a live retry updater, using the stored configs, token
	 * and URL.
	 */
	@Override public  void startUpdate(){
		if ( ! ( ( this.mModelUpdaterForConfig == null ) ) ) {
			this.handleGetConfigs(this.mConfigs, this.mEndpointUrl);
		}
		
		if ( ! ( ( this.mModelUpdaterForToken == null ) ) ) {
			this.handleTokenInfo(this.mToken, this.mEndpointUrl);
		}
		
	}
	
	
	/**
	 * Does nothing; the handler and the callback are removed in destroy.
	 */
	@Override public  void stop(){
	}
	
	
	/**
	 * Lists each instance field for reflection, then adds the parent's fields.
	 */
	@Override public  void __hx_getFields(Array<String> baseArr){
		baseArr.push("mShouldStartUpdateForConfig");
		baseArr.push("mShouldStartUpdateForToken");
		baseArr.push("mModelUpdaterForToken");
		baseArr.push("mModelUpdaterForConfig");
		baseArr.push("mConfigs");
		baseArr.push("mToken");
		baseArr.push("mEndpointUrl");
		baseArr.push("mProjectName");
		baseArr.push("mResponseBuf");
		baseArr.push("mPendingHandlers");
		baseArr.push("mPushNotificationModelListener");
		baseArr.push("mCallbackPolicyModel");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	/**
	 * Assigns by field name for reflection; booleans and strings go through runtime conversion,
	 * other values are cast, and unknown names go to the parent.
	 */
	@Override public  Object __hx_setField(String field, Object value, boolean handleProperties){
		switch ( field ) {
			case "mShouldStartUpdateForConfig":
			{
				this.mShouldStartUpdateForConfig = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mModelUpdaterForToken":
			{
				this.mModelUpdaterForToken = ((ModelUpdater) (value) );
				return value;
			}
			
			
			case "mPushNotificationModelListener":
			{
				this.mPushNotificationModelListener = ((PushNotificationListener) (value) );
				return value;
			}
			
			
			case "mToken":
			{
				this.mToken = ((PushNotificationToken) (value) );
				return value;
			}
			
			
			case "mConfigs":
			{
				this.mConfigs = ((PushNotificationConfigs) (value) );
				return value;
			}
			
			
			case "mModelUpdaterForConfig":
			{
				this.mModelUpdaterForConfig = ((ModelUpdater) (value) );
				return value;
			}
			
			
			case "mShouldStartUpdateForToken":
			{
				this.mShouldStartUpdateForToken = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mResponseBuf":
			{
				this.mResponseBuf = ((StringBuf) (value) );
				return value;
			}
			
			
			case "mEndpointUrl":
			{
				this.mEndpointUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mPendingHandlers":
			{
				this.mPendingHandlers = ((Array<PendingPushEvent>) (value) );
				return value;
			}
			
			
			case "mProjectName":
			{
				this.mProjectName = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mCallbackPolicyModel":
			{
				this.mCallbackPolicyModel = ((CallbackPolicyManager) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Reflective read: method names give closures bound to this instance, field names give current
	 * values, and anything else goes to the parent.
	 */
	@Override public  Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		switch ( field ) {
			case "onHttpResponseErrorBytes":
				return new Closure(this, "onHttpResponseErrorBytes");
			case "createHttpClient":
				return new Closure(this, "createHttpClient");
			case "startUpdate":
				return new Closure(this, "startUpdate");
			case "onHttpResponseBytes":
				return new Closure(this, "onHttpResponseBytes");
			case "onHttpResponseError":
				return new Closure(this, "onHttpResponseError");
			case "onHttpResponseStart":
				return new Closure(this, "onHttpResponseStart");
			case "mShouldStartUpdateForConfig":
				return this.mShouldStartUpdateForConfig;
			case "mModelUpdaterForToken":
				return this.mModelUpdaterForToken;
			case "mPushNotificationModelListener":
				return this.mPushNotificationModelListener;
			case "mToken":
				return this.mToken;
			case "setListener":
				return new Closure(this, "setListener");
			case "handleGetConfigs":
				return new Closure(this, "handleGetConfigs");
			case "mConfigs":
				return this.mConfigs;
			case "mModelUpdaterForConfig":
				return this.mModelUpdaterForConfig;
			case "getCallbackPolicyModel":
				return new Closure(this, "getCallbackPolicyModel");
			case "stop":
				return new Closure(this, "stop");
			case "mShouldStartUpdateForToken":
				return this.mShouldStartUpdateForToken;
			case "start":
				return new Closure(this, "start");
			case "mResponseBuf":
				return this.mResponseBuf;
			case "setPushNotificationModelListener":
				return new Closure(this, "setPushNotificationModelListener");
			case "handlePushNotificationEvent":
				return new Closure(this, "handlePushNotificationEvent");
			case "onSlsEndpointSuccess":
				return new Closure(this, "onSlsEndpointSuccess");
			case "handleTokenInfo":
				return new Closure(this, "handleTokenInfo");
			case "handleMessage":
				return new Closure(this, "handleMessage");
			case "destroy":
				return new Closure(this, "destroy");
			case "onSlsEndpointFailure":
				return new Closure(this, "onSlsEndpointFailure");
			case "createModelUpdater":
				return new Closure(this, "createModelUpdater");
			case "mEndpointUrl":
				return this.mEndpointUrl;
			case "periodicRefresh":
				return new Closure(this, "periodicRefresh");
			case "logOperationEvent":
				return new Closure(this, "logOperationEvent");
			case "mPendingHandlers":
				return this.mPendingHandlers;
			case "mProjectName":
				return this.mProjectName;
			case "mCallbackPolicyModel":
				return this.mCallbackPolicyModel;
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Calls a method by name with arguments taken by position. Methods without a result return
	 * null, and unknown names go to the parent.
	 */
	@Override public  Object __hx_invokeField(String field, Array dynargs){
		boolean notHandled = false;
		switch ( field ) {
			case "onHttpResponseErrorBytes":
				this.onHttpResponseErrorBytes(((byte[]) (dynargs.__get(0)) ), haxe.lang.Runtime.toInt(dynargs.__get(1)), haxe.lang.Runtime.toBool(dynargs.__get(2)));
				break;
			case "createHttpClient":
				return this.createHttpClient();
			case "startUpdate":
				this.startUpdate();
				break;
			case "onHttpResponseBytes":
				this.onHttpResponseBytes(((byte[]) (dynargs.__get(0)) ), haxe.lang.Runtime.toInt(dynargs.__get(1)), haxe.lang.Runtime.toBool(dynargs.__get(2)));
				break;
			case "onHttpResponseError":
				this.onHttpResponseError(((ClientError) (dynargs.__get(0)) ));
				break;
			case "onHttpResponseStart":
				this.onHttpResponseStart(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "setListener":
				this.setListener(((ModelListener3) (dynargs.__get(0)) ));
				break;
			case "handleGetConfigs":
				this.handleGetConfigs(((PushNotificationConfigs) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			case "getCallbackPolicyModel":
				return this.getCallbackPolicyModel();
			case "stop":
				this.stop();
				break;
			case "start":
				this.start();
				break;
			case "setPushNotificationModelListener":
				this.setPushNotificationModelListener(((PushNotificationListener) (dynargs.__get(0)) ));
				break;
			case "handlePushNotificationEvent":
				return this.handlePushNotificationEvent(((PendingPushEvent) (dynargs.__get(0)) ));
			case "onSlsEndpointSuccess":
				this.onSlsEndpointSuccess(haxe.lang.Runtime.toString(dynargs.__get(0)), ((SlsEndpointId) (dynargs.__get(1)) ), ((QueryResponse) (dynargs.__get(2)) ));
				break;
			case "handleTokenInfo":
				this.handleTokenInfo(((PushNotificationToken) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			case "handleMessage":
				return this.handleMessage(((PushNotification) (dynargs.__get(0)) ));
			case "destroy":
				this.destroy();
				break;
			case "onSlsEndpointFailure":
				this.onSlsEndpointFailure(haxe.lang.Runtime.toString(dynargs.__get(0)), ((SlsEndpointId) (dynargs.__get(1)) ));
				break;
			case "createModelUpdater":
				return this.createModelUpdater(((AppGlobalDataProvider) (dynargs.__get(0)) ));
			case "periodicRefresh":
				return this.periodicRefresh(((CallbackPolicyEvent) (dynargs.__get(0)) ));
			case "logOperationEvent":
				this.logOperationEvent(haxe.lang.Runtime.toString(dynargs.__get(0)), ((StringMap<String>) (dynargs.__get(1)) ));
				break;
			default:
				notHandled = true;
				break;
		}
		
		if ( notHandled ) {
			return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	/**
	 * Marks createHttpClient, createModelUpdater, getCallbackPolicyModel and logOperationEvent as
	 * test_overridable; the static block runs this when the class loads.
	 */
	public static  void __hx_initMeta(){
		DynamicObject createModelUpdaterMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject createHttpClientMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject logOperationEventMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject getCallbackPolicyModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject fieldsMeta = new DynamicObject(new String[]{"createHttpClient", "createModelUpdater", "getCallbackPolicyModel", "logOperationEvent"}, new Object[]{createHttpClientMeta, createModelUpdaterMeta, getCallbackPolicyModelMeta, logOperationEventMeta}, new String[]{}, new double[]{});
		PushNotificationModelImpl.__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[]{}, new double[]{});
	}
	
	
	public static Object __meta__;
	static {
		PushNotificationModelImpl.__hx_initMeta();
	}
	
	
	/**
	 * Log tag used by every Logger call in this class.
	 */
	public static String TAG = "PushNotificationModel";
	
	/**
	 * Added to mEndpointUrl before the application id for the config GET.
	 */
	public static String ANDROID_FCM_CONFIG_API = "/v1/configs/android/";
	
	/**
	 * Added to mEndpointUrl to form the token POST URL.
	 */
	public static String FCM_TOKEN_STORE_API = "/v1/tokens";
	
}
