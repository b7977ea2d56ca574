/*
 * Plays an offer from a video partner in one of two ways, chosen in start. When watching on this
 * device, it builds a deeplink uri and then launches the partner's app, or tries to install it if
 * it is missing. Otherwise it sends a UiNavigate question-answer query and waits for that query's
 * response or error signal. The partner id, partner info, branding partner id and destination
 * instance are resolved lazily by the checkAndGet methods, cached in fields, and any failure is
 * reported through doErrorAndLogIt. The listener hears started, ready or error; ready and error
 * also destroy the query, so a non-null query marks a navigate still in flight.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferTransportType;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.RecentActivityItemStore;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDestinationInstance;
import com.torvatro.core.trio.UiDestinationType;
import com.torvatro.core.trio.UiLaunchPoint;
import com.torvatro.core.trio.UiLaunchPointUtils;
import com.torvatro.core.trio.UiNavigate;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.device.AppLaunchAdditionalParams;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.ds.EnumValueMap;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Watches an offer from a video provider, either by deeplinking into the provider's app on this device
 * or by sending a UiNavigate request to the box.
 */
public class WatchFromProviderTaskModelImpl extends HxObject implements WatchFromProviderTaskModel {
	/**
	 * Runtime-only constructor used by __hx_createEmpty; it runs no initializer, so every field
	 * keeps its Java default until assigned.
	 */
	public WatchFromProviderTaskModelImpl(final EmptyObject empty) {
	}


	/**
	 * Delegates to the static initializer so that direct construction and the runtime's reflective
	 * creation share the same setup.
	 */
	public WatchFromProviderTaskModelImpl(final Offer offer, boolean watchOnDevice, String appFeatureArea, final Id uiDestinationId, String currentChannelNumber, Object seriesPreferred) {
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_WatchFromProviderTaskModelImpl(this, offer, watchOnDevice, appFeatureArea, uiDestinationId, currentChannelNumber, seriesPreferred);
	}


	/**
	 * Clears the cached lookups so the lazy checkAndGet methods resolve them on first use, then
	 * normalises the optional arguments: a null channel number or feature area becomes the empty
	 * string, and a null series flag becomes false. The device is taken from the app context here,
	 * so later lookups use the device that was current at construction. Example: (offer, true,
	 * null, id, null, null) yields an empty feature area, an empty channel number and series
	 * preference false.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_WatchFromProviderTaskModelImpl(final WatchFromProviderTaskModelImpl instance, final Offer offer, boolean watchOnDevice, String appFeatureArea, final Id uiDestinationId, String currentChannelNumber, Object seriesPreferred) {
		instance.mListener = null;
		instance.mUiDestinationInstance = null;
		instance.mPartnerInfo = null;
		instance.mBrandingPartnerId = null;
		instance.mUiDestinationId = null;
		instance.mPartnerId = null;
		// The series flag arrives as a dynamic value, so it is converted with toBool only after
		// Runtime.eq has ruled out null.
		final boolean isSeriesPreferred = haxe.lang.Runtime.eq(seriesPreferred, null) ? false : haxe.lang.Runtime.toBool(seriesPreferred);
		final String currentChannel = (currentChannelNumber == null) ? "" : currentChannelNumber;
		final String appFeature = (appFeatureArea == null) ? "" : appFeatureArea;
		instance.mOffer = offer;
		instance.mDevice = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		instance.mWatchOnDevice = watchOnDevice;
		instance.mApplicationFeatureArea = appFeature;
		instance.mUiDestinationId = uiDestinationId;
		instance.mCurrentChannelNumber = currentChannel;
		instance.mIsSeriesPreferred = isSeriesPreferred;
	}


	/**
	 * Creates an instance without running the initializer, for the runtime's reflective creation.
	 */
	public static Object __hx_createEmpty() {
		return new WatchFromProviderTaskModelImpl(EmptyObject.EMPTY);
	}


	/**
	 * Reflective create: the array must hold the six constructor arguments in constructor order,
	 * and index 5 is passed on unconverted as the dynamic series flag.
	 */
	public static Object __hx_create(Array arr) {
		return new WatchFromProviderTaskModelImpl(((Offer) (arr.__get(0)) ), haxe.lang.Runtime.toBool(arr.__get(1)), haxe.lang.Runtime.toString(arr.__get(2)), ((Id) (arr.__get(3)) ), haxe.lang.Runtime.toString(arr.__get(4)), arr.__get(5));
	}


	/**
	 * Resolves a name to a field value, or to a Closure bound to this instance when the name is a
	 * method; unknown names fall through to HxObject. Each read of a method name allocates a new
	 * Closure.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "getObjectId":
				return new Closure(this, "getObjectId");
			case "isDeeplinkingApplicationInstalled":
				return new Closure(this, "isDeeplinkingApplicationInstalled");
			case "getProviderNameFromOffer":
				return new Closure(this, "getProviderNameFromOffer");
			case "checkAndGetPartnerInfo":
				return new Closure(this, "checkAndGetPartnerInfo");
			case "mWatchOnDevice":
				return this.mWatchOnDevice;
			case "mLiveLogQueryId":
				return this.mLiveLogQueryId;
			case "checkAndGetUiDestinationInstance":
				return new Closure(this, "checkAndGetUiDestinationInstance");
			case "createWatchVideoFromProviderUiNavigateQuestionAnswer":
				return new Closure(this, "createWatchVideoFromProviderUiNavigateQuestionAnswer");
			case "checkAndGetBrandingPartnerId":
				return new Closure(this, "checkAndGetBrandingPartnerId");
			case "getPartnerIdByUiDestinationId":
				return new Closure(this, "getPartnerIdByUiDestinationId");
			case "createWatchVideoFromProviderUiNavigate":
				return new Closure(this, "createWatchVideoFromProviderUiNavigate");
			case "mBrandingPartnerId":
				return this.mBrandingPartnerId;
			case "destroyQuery":
				return new Closure(this, "destroyQuery");
			case "mUiDestinationInstance":
				return this.mUiDestinationInstance;
			case "mOffer":
				return this.mOffer;
			case "mQuery":
				return this.mQuery;
			case "setListener":
				return new Closure(this, "setListener");
			case "mUiDestinationId":
				return this.mUiDestinationId;
			case "doErrorAndLogIt":
				return new Closure(this, "doErrorAndLogIt");
			case "notifyModelStarted":
				return new Closure(this, "notifyModelStarted");
			case "runDeeplinkApp":
				return new Closure(this, "runDeeplinkApp");
			case "checkAndGetPartnerId":
				return new Closure(this, "checkAndGetPartnerId");
			case "getAppPackageName":
				return new Closure(this, "getAppPackageName");
			case "mCurrentChannelNumber":
				return this.mCurrentChannelNumber;
			case "onUiNavigateSuccessSignalResponse":
				return new Closure(this, "onUiNavigateSuccessSignalResponse");
			case "appendKeyValuePair":
				return new Closure(this, "appendKeyValuePair");
			case "mPartnerInfo":
				return this.mPartnerInfo;
			case "isWatchFromBeginning":
				return new Closure(this, "isWatchFromBeginning");
			case "isDeeplinkValid":
				return new Closure(this, "isDeeplinkValid");
			case "mDevice":
				return this.mDevice;
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "mApplicationFeatureArea":
				return this.mApplicationFeatureArea;
			case "sendDeepLinkViewEvent":
				return new Closure(this, "sendDeepLinkViewEvent");
			case "startDeeplinkingApplication":
				return new Closure(this, "startDeeplinkingApplication");
			case "mPartnerId":
				return this.mPartnerId;
			case "getPartnerInfo":
				return new Closure(this, "getPartnerInfo");
			case "onUiNavigateErrorSignalResponse":
				return new Closure(this, "onUiNavigateErrorSignalResponse");
			case "setLiveLogEventQueryId":
				return new Closure(this, "setLiveLogEventQueryId");
			case "installDeeplinkingApplication":
				return new Closure(this, "installDeeplinkingApplication");
			case "mIsSeriesPreferred":
				return this.mIsSeriesPreferred;
			case "trackWatchEvent":
				return new Closure(this, "trackWatchEvent");
			case "flattenDeeplinkParams":
				return new Closure(this, "flattenDeeplinkParams");
			case "destroy":
				return new Closure(this, "destroy");
			case "notifyModelError":
				return new Closure(this, "notifyModelError");
			case "notifyModelReady":
				return new Closure(this, "notifyModelReady");
			case "mListener":
				return this.mListener;
			default:
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
	}


	/**
	 * Adds this class's field names to the array before the superclass appends its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mIsSeriesPreferred");
		baseArr.push("mCurrentChannelNumber");
		baseArr.push("mLiveLogQueryId");
		baseArr.push("mApplicationFeatureArea");
		baseArr.push("mListener");
		baseArr.push("mUiDestinationInstance");
		baseArr.push("mPartnerInfo");
		baseArr.push("mBrandingPartnerId");
		baseArr.push("mUiDestinationId");
		baseArr.push("mPartnerId");
		baseArr.push("mQuery");
		baseArr.push("mWatchOnDevice");
		baseArr.push("mDevice");
		baseArr.push("mOffer");
		super.__hx_getFields(baseArr);
	}


	/**
	 * Dynamic dispatch by method name. Arguments are taken from dynargs by position and cast or
	 * converted to the declared types, and void methods return null. A name not listed here goes
	 * to HxObject.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "getObjectId":
				return this.getObjectId();
			case "isDeeplinkingApplicationInstalled":
				return this.isDeeplinkingApplicationInstalled(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			case "getProviderNameFromOffer":
				return this.getProviderNameFromOffer();
			case "checkAndGetPartnerInfo":
				return this.checkAndGetPartnerInfo();
			case "checkAndGetUiDestinationInstance":
				return this.checkAndGetUiDestinationInstance();
			case "createWatchVideoFromProviderUiNavigateQuestionAnswer":
				return this.createWatchVideoFromProviderUiNavigateQuestionAnswer((UiNavigate) dynargs.__get(0));
			case "checkAndGetBrandingPartnerId":
				return this.checkAndGetBrandingPartnerId();
			case "getPartnerIdByUiDestinationId":
				return this.getPartnerIdByUiDestinationId((Id) dynargs.__get(0));
			case "createWatchVideoFromProviderUiNavigate":
				return this.createWatchVideoFromProviderUiNavigate();
			case "destroyQuery":
				this.destroyQuery();
				return null;
			case "setListener":
				this.setListener((ModelListener3) dynargs.__get(0));
				return null;
			case "doErrorAndLogIt":
				this.doErrorAndLogIt(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			case "notifyModelStarted":
				this.notifyModelStarted();
				return null;
			case "runDeeplinkApp":
				this.runDeeplinkApp();
				return null;
			case "checkAndGetPartnerId":
				return this.checkAndGetPartnerId();
			case "getAppPackageName":
				return this.getAppPackageName((Id) dynargs.__get(0));
			case "onUiNavigateSuccessSignalResponse":
				this.onUiNavigateSuccessSignalResponse();
				return null;
			case "appendKeyValuePair":
				return this.appendKeyValuePair(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
			case "isWatchFromBeginning":
				return this.isWatchFromBeginning();
			case "isDeeplinkValid":
				return this.isDeeplinkValid();
			case "stop":
				this.stop();
				return null;
			case "start":
				this.start();
				return null;
			case "sendDeepLinkViewEvent":
				this.sendDeepLinkViewEvent((Id) dynargs.__get(0), (Offer) dynargs.__get(1));
				return null;
			case "startDeeplinkingApplication":
				this.startDeeplinkingApplication(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), (EnumValueMap) dynargs.__get(2), (Function) dynargs.__get(3));
				return null;
			case "getPartnerInfo":
				return this.getPartnerInfo((Id) dynargs.__get(0));
			case "onUiNavigateErrorSignalResponse":
				this.onUiNavigateErrorSignalResponse();
				return null;
			case "setLiveLogEventQueryId":
				this.setLiveLogEventQueryId(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			case "installDeeplinkingApplication":
				return this.installDeeplinkingApplication(haxe.lang.Runtime.toString(dynargs.__get(0)));
			case "trackWatchEvent":
				this.trackWatchEvent();
				return null;
			case "flattenDeeplinkParams":
				return this.flattenDeeplinkParams((EnumValueMap) dynargs.__get(0));
			case "destroy":
				this.destroy();
				return null;
			case "notifyModelError":
				this.notifyModelError((ModelError) dynargs.__get(0));
				return null;
			case "notifyModelReady":
				this.notifyModelReady();
				return null;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
	}


	/**
	 * Dynamic field write. String and boolean fields go through Runtime conversion and other
	 * fields are cast, so a value of the wrong type throws ClassCastException. The value passed
	 * in, not the converted one, is returned.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mWatchOnDevice":
				this.mWatchOnDevice = haxe.lang.Runtime.toBool(value);
				return value;
			case "mLiveLogQueryId":
				this.mLiveLogQueryId = haxe.lang.Runtime.toString(value);
				return value;
			case "mBrandingPartnerId":
				this.mBrandingPartnerId = (Id) value;
				return value;
			case "mUiDestinationInstance":
				this.mUiDestinationInstance = (UiDestinationInstance) value;
				return value;
			case "mOffer":
				this.mOffer = (Offer) value;
				return value;
			case "mQuery":
				this.mQuery = (Query) value;
				return value;
			case "mUiDestinationId":
				this.mUiDestinationId = (Id) value;
				return value;
			case "mCurrentChannelNumber":
				this.mCurrentChannelNumber = haxe.lang.Runtime.toString(value);
				return value;
			case "mPartnerInfo":
				this.mPartnerInfo = (PartnerInfo) value;
				return value;
			case "mDevice":
				this.mDevice = (Device) value;
				return value;
			case "mApplicationFeatureArea":
				this.mApplicationFeatureArea = haxe.lang.Runtime.toString(value);
				return value;
			case "mPartnerId":
				this.mPartnerId = (Id) value;
				return value;
			case "mIsSeriesPreferred":
				this.mIsSeriesPreferred = haxe.lang.Runtime.toBool(value);
				return value;
			case "mListener":
				this.mListener = (ModelListener3) value;
				return value;
			default:
				return super.__hx_setField(field, value, handleProperties);
		}
	}


	/**
	 * Builds a query-string style pair: with an empty prefix the result is key=value, otherwise
	 * the pair is appended after an ampersand. Example: ("", "trackId", "7") gives "trackId=7",
	 * and ("a=1", "b", "2") gives "a=1&b=2". Neither key nor value is escaped.
	 */
	public  String appendKeyValuePair(String paramsString, String key, String value) {
		if (haxe.lang.Runtime.valEq(paramsString, "")) {
			return (key + "=") + value;
		}
		else {
			return ((paramsString + "&") + key + "=") + value;
		}
	}


	/**
	 * Looks up the branding partner from the offer and caches it once found. A null result is not
	 * cached, so each call retries the lookup, reports a model error again and returns null.
	 */
	@Override
	public  Id checkAndGetBrandingPartnerId() {
		if (this.mBrandingPartnerId == null) {
			this.mBrandingPartnerId = PartnerUtils.getBrandingPartnerId(this.mOffer);
		}
		if (this.mBrandingPartnerId == null) {
			this.doErrorAndLogIt("Could not find brandingPartnerId for offer!");
		}
		return this.mBrandingPartnerId;
	}


	/**
	 * Resolves the partner id from the offer when there is one, otherwise from the destination id
	 * given at construction, and caches the first non-null result. A null result reports a model
	 * error, which also destroys any running query, and null is returned to the caller.
	 */
	@Override
	public  Id checkAndGetPartnerId() {
		if (this.mPartnerId == null) {
			if (this.mOffer == null) {
				this.mPartnerId = this.getPartnerIdByUiDestinationId(this.mUiDestinationId);
			}
			else {
				this.mPartnerId = PartnerUtils.getVideoProviderPartnerId(this.mOffer);
			}
		}
		if (this.mPartnerId == null) {
			this.doErrorAndLogIt("Could not find partnerId!");
		}
		return this.mPartnerId;
	}


	/**
	 * Depends on checkAndGetPartnerId, so a missing partner id produces both the error from that
	 * call and the warning here. Partner info is then fetched by the cached partner id and cached
	 * once found.
	 */
	@Override
	public  PartnerInfo checkAndGetPartnerInfo() {
		if (this.checkAndGetPartnerId() == null) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, TAG + " : partnerId is null."}));
			return null;
		}
		if (this.mPartnerInfo == null) {
			this.mPartnerInfo = this.getPartnerInfo(this.mPartnerId);
		}
		if (this.mPartnerInfo == null) {
			this.doErrorAndLogIt("Could not find partnerInfo!");
		}
		return this.mPartnerInfo;
	}


	/**
	 * Last link of the lazy chain partner id, partner info, destination instance, so calling it
	 * resolves and caches all three. The destination is requested by partner id with the negation
	 * of mWatchOnDevice: a watch-on-device task passes false and a watch-on-TV task passes true.
	 */
	@Override
	public  UiDestinationInstance checkAndGetUiDestinationInstance() {
		if (this.checkAndGetPartnerInfo() == null) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, TAG + " : partnerInfo is null."}));
			return null;
		}
		if (this.mUiDestinationInstance == null) {
			this.mUiDestinationInstance = this.mDevice.getUiDestinationInstanceByPartnerId(this.mPartnerId, !this.mWatchOnDevice);
		}
		if (this.mUiDestinationInstance == null) {
			this.doErrorAndLogIt("Cannot watch from provider without a uiDestinationInstance");
		}
		return this.mUiDestinationInstance;
	}


	/**
	 * Builds the play request from the cached destination instance, so
	 * checkAndGetUiDestinationInstance must have succeeded first, as start ensures.
	 */
	@SuppressWarnings(value={"unchecked", "unchecked"})
	public  UiNavigate createWatchVideoFromProviderUiNavigate() {
		return WatchVideoUtils.playVideo(this.mUiDestinationInstance, this.mOffer, this.mApplicationFeatureArea);
	}


	/**
	 * Wraps the request in a question-answer query tagged with TAG; the caller attaches the signal
	 * handlers and starts the query.
	 */
	@SuppressWarnings(value={"unchecked", "unchecked"})
	public  Query createWatchVideoFromProviderUiNavigateQuestionAnswer(final UiNavigate uiNavigate) {
		return QueryFactory2.get_factory().createQuestionAnswer(uiNavigate, TAG, null, null);
	}


	/**
	 * Stops any running query first so its handlers are detached, then drops the references. The
	 * branding partner id, listener and destination id are left as they are.
	 */
	@Override
	public  void destroy() {
		this.stop();
		this.mOffer = null;
		this.mDevice = null;
		this.mPartnerId = null;
		this.mPartnerInfo = null;
		this.mUiDestinationInstance = null;
	}


	/**
	 * Does nothing when no query is held, so it may be called more than once, as stop and the
	 * notify methods do. Otherwise it detaches both handlers, destroys the query and clears the
	 * field, which lets start send a new navigate.
	 */
	public  void destroyQuery() {
		if (this.mQuery != null) {
			this.mQuery.get_responseSignal().remove(new Closure(this, "onUiNavigateSuccessSignalResponse"));
			this.mQuery.get_errorSignal().remove(new Closure(this, "onUiNavigateErrorSignalResponse"));
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}


	/**
	 * Logs at ERROR, then reports an INTERNAL_ERROR with the message used for both texts. Because
	 * notifyModelError destroys the query, any error raised through this method also ends an
	 * in-flight navigate.
	 */
	public  void doErrorAndLogIt(String errorMsg) {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, (TAG + " : ") + errorMsg}));
		this.notifyModelError(new ErrorFactory(ModelErrorCode.INTERNAL_ERROR, errorMsg, errorMsg));
	}


	/**
	 * Turns the launch parameters into a map from parameter name to a name=value string for the
	 * sprintf uri formatter. Entries are copied only for a partner matched by the partner check in
	 * PartnerUtils; for any other partner the map is empty, and a null input gives null. Example:
	 * the track id parameter with value 42 becomes key trackId mapped to "trackId=42".
	 */
	public  StringMap<String> flattenDeeplinkParams(final EnumValueMap<AppLaunchAdditionalParams, String> params) {
		if (params == null) {
			return null;
		}
		StringMap<String> flattened = new StringMap<String>();
		if (PartnerUtils.isNetflix(this.mPartnerId)) {
			// The keys come back as a dynamic iterator, so hasNext and next are called through the
			// runtime.
			Object key = params.keys();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(key, "hasNext", null))) {
				AppLaunchAdditionalParams key1 = ((AppLaunchAdditionalParams) (haxe.lang.Runtime.callField(key, "next", null)) );
				String paramName = null;
				switch (key1) {
					case NETFLIX_SOURCE_TYPE:
					{
						paramName = "source_type";
						break;
					}
					
					
					case NETFLIX_SOURCE_TYPE_PAYLOAD:
					{
						paramName = "source_type_payload";
						break;
					}
					
					
					case NETFLIX_TRACK_ID:
					{
						paramName = "trackId";
						break;
					}
					
					
					default:
					{
						break;
					}
				}
				// Each value is prefixed with its own name by appendKeyValuePair, starting from an
				// empty string.
				flattened.set(paramName, this.appendKeyValuePair("", paramName, haxe.lang.Runtime.toString(params.get(key1))));
			}
		}
		return flattened;
	}


	/**
	 * A null package name means no app is known for the partner; isDeeplinkValid and
	 * runDeeplinkApp both treat that as a failure.
	 */
	public  String getAppPackageName(final Id partnerId) {
		return AppPackageUtils.getAppPackageName(partnerId);
	}


	/**
	 * The result is passed as the object id when the app is launched; it is null when there is no
	 * offer or when neither field is set.
	 */
	public  Id getObjectId() {
		if (this.mOffer != null) {
			// Prefer the offer's objectId (field 238), else its contentId (field 25).
			this.mOffer.mHasCalled.set(238, Boolean.TRUE);
			Object objectId;
			// Generated field reads follow a fixed pattern: mark the field number in mHasCalled,
			// audit the read through the descriptor with whether the field was marked and whether
			// it exists, then take the value.
			if (this.mOffer.mFields.get(238) != null) {
				this.mOffer.mDescriptor.auditGetValue(238, this.mOffer.mHasCalled.exists(238), this.mOffer.mFields.exists(238));
				objectId = this.mOffer.mFields.get(238);
			}
			else {
				this.mOffer.mHasCalled.set(25, Boolean.TRUE);
				if (this.mOffer.mFields.get(25) == null) {
					return null;
				}
				this.mOffer.mDescriptor.auditGetValue(25, this.mOffer.mHasCalled.exists(25), this.mOffer.mFields.exists(25));
				objectId = this.mOffer.mFields.get(25);
			}
			return (Id) objectId;
		}
		else {
			return null;
		}
	}


	/**
	 * Used only when there is no offer. Walks from the device to the partner info model and then
	 * to the partner info; a missing step logs a warning and yields null. Otherwise field 39 of
	 * the partner info is returned as the id.
	 */
	public  Id getPartnerIdByUiDestinationId(final Id uiDestinationId) {
		final PartnerInfoModel videoPartnerInfoModel = this.mDevice.getPartnerInfoModelByUiDestinationId(uiDestinationId);
		if (videoPartnerInfoModel != null) {
			final TrioObject partnerInfo = videoPartnerInfoModel.getPartnerInfo();
			if (partnerInfo != null) {
				partnerInfo.mDescriptor.auditGetValue(39, partnerInfo.mHasCalled.exists(39), partnerInfo.mFields.exists(39));
				return (Id) partnerInfo.mFields.get(39);
			}
			else {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, TAG + " : partnerInfo is null."}));
				return null;
			}
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, TAG + " : videoPartnerInfoModel is null."}));
			return null;
		}
	}


	/**
	 * Asks the device for the partner info by id, passing false as the second argument.
	 */
	public  PartnerInfo getPartnerInfo(final Id partnerId) {
		return this.mDevice.getPartnerInfo(partnerId, false);
	}


	/**
	 * Resolves the branding partner, which is looked up separately from the video partner, then
	 * reads field 749 of that partner's info as a string. A missing branding id, partner info or
	 * field gives null, but only the missing id also raises a model error.
	 */
	@Override
	public  String getProviderNameFromOffer() {
		if (this.checkAndGetBrandingPartnerId() == null) {
			return null;
		}
		final PartnerInfo partnerInfo = this.getPartnerInfo(this.mBrandingPartnerId);
		String retName = null;
		if (partnerInfo != null) {
			final Object name = partnerInfo.mFields.get(749);
			if (name != null) {
				retName = haxe.lang.Runtime.toString(name);
			}
		}
		return retName;
	}


	/**
	 * Returns whether the install request succeeded; runDeeplinkApp treats true as ready without
	 * launching the app.
	 */
	public  boolean installDeeplinkingApplication(String packageName) {
		return AppInstaller.installApplication(packageName);
	}


	/**
	 * Passes when an app package is known for the partner and either the sprintf uri is non-empty,
	 * or the plain uri is non-empty on a destination whose type is not FLASH. Example: an empty
	 * sprintf uri, a plain uri that is set, and type FLASH together give false. Resolving the
	 * destination also caches the partner id that the package lookup uses.
	 */
	@Override
	public  boolean isDeeplinkValid() {
		if (this.checkAndGetUiDestinationInstance() == null) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, TAG + " : mUiDestinationInstance is null."}));
			return false;
		}
		final UiDestinationInstance instance = this.mUiDestinationInstance;
		// Field 2409 holds the sprintf uri, 1431 the plain uri and 2403 the destination type.
		instance.mHasCalled.set(2409, Boolean.TRUE);
		boolean sprintfUriValid = false;
		if (instance.mFields.get(2409) != null) {
			instance.mDescriptor.auditGetValue(2409, instance.mHasCalled.exists(2409), instance.mFields.exists(2409));
			sprintfUriValid = !StringUtils.isEmpty(haxe.lang.Runtime.toString(instance.mFields.get(2409)));
		}
		instance.mDescriptor.auditGetValue(1431, instance.mHasCalled.exists(1431), instance.mFields.exists(1431));
		final boolean uriValid = !StringUtils.isEmpty(haxe.lang.Runtime.toString(instance.mFields.get(1431)));
		boolean flashUriValid = false;
		if (uriValid) {
			instance.mDescriptor.auditGetValue(2403, instance.mHasCalled.exists(2403), instance.mFields.exists(2403));
			// Only reached with a non-empty plain uri, so flashUriValid being true already implies
			// uriValid.
			flashUriValid = ((UiDestinationType) instance.mFields.get(2403)) != UiDestinationType.FLASH;
		}
		if (this.getAppPackageName(this.mPartnerId) != null && ( sprintfUriValid || flashUriValid )) {
			return true;
		}
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, TAG + " : valid deeplink was not found."}));
		return false;
	}


	/**
	 * The helper takes the package name first, so the arguments are passed in swapped order.
	 */
	public  boolean isDeeplinkingApplicationInstalled(String sprintfUri, String packageName) {
		return AppPackageUtils.isApplicationInstalled(packageName, sprintfUri);
	}


	/**
	 * Always false, so trackWatchEvent passes false to the watch starting point field.
	 */
	public  boolean isWatchFromBeginning() {
		return false;
	}


	/**
	 * The listener is optional, but the query is destroyed whether or not one is set, so each
	 * error ends the navigate.
	 */
	public  void notifyModelError(final ModelError e) {
		if (this.mListener != null) {
			this.mListener.onModelError(e);
		}
		this.destroyQuery();
	}


	/**
	 * Same pattern as the error path: the listener hears ready when present, and the query is
	 * destroyed either way.
	 */
	public  void notifyModelReady() {
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
		this.destroyQuery();
	}


	/**
	 * Reports started with false and leaves the query untouched; start calls this just before
	 * starting the query.
	 */
	public  void notifyModelStarted() {
		if (this.mListener != null) {
			this.mListener.onModelStarted(false);
		}
	}


	/**
	 * Runs when the query's error signal fires. The response is passed on only when it is a
	 * TrioError; otherwise ErrorFactory.create gets null. The response is read twice, once for the
	 * log line and once for the error.
	 */
	public  void onUiNavigateErrorSignalResponse() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, (TAG + " !!uiNaviagate failed!! error : ") + ((this.mQuery.get_response() != null) ? this.mQuery.get_response().toString() : "null")}));
		final Object response = this.mQuery.get_response();
		this.notifyModelError(ErrorFactory.create((response instanceof TrioError) ? (TrioError) response : null));
	}


	/**
	 * Runs on the query's response signal and finishes the task as ready, which also destroys the
	 * query.
	 */
	public  void onUiNavigateSuccessSignalResponse() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, (TAG + " !!uiNaviagate success!! ") + ((this.mQuery.get_response() != null) ? this.mQuery.get_response().toString() : "null")}));
		this.notifyModelReady();
	}


	/**
	 * Deeplink path: validate the destination, choose a uri, then launch the installed app or try
	 * to install it. The uri is tried in order: series-formatted, then offer-formatted, then the
	 * destination's plain uri, each later one only when the earlier gave null. Example: with the
	 * runtime flag off and formatSprintfUriForOffer returning null, the plain uri is used. Every
	 * failure ends in doErrorAndLogIt.
	 */
	public  void runDeeplinkApp() {
		final boolean isValid = this.isDeeplinkValid();
		if (!isValid) {
			this.doErrorAndLogIt("uiDestinationInstance doesn't contain valid sprintfUri");
			return;
		}
		final String playableAppPackageName = this.getAppPackageName(this.mPartnerId);
		if (playableAppPackageName != null) {
			// The client state params are built once and used both to format the uri and for the
			// launch itself.
			final EnumValueMap<AppLaunchAdditionalParams, String> deeplinkClientStateParams = DeeplinkParams.getDeeplinkClientStateParams(this.checkAndGetPartnerId(), this.mApplicationFeatureArea, this.mCurrentChannelNumber);
			String sprintfUri = null;
			// The series uri is tried only when the runtime flag is on, the partner check in
			// PartnerUtils matches, and the caller asked for the series.
			if (( RuntimeValues.getBool(RuntimeValueEnum.ENABLE_DIRECT_LAUNCH_OF_NETFLIX_EXCLUSIVE_REMOVE_WHEN_IPTV_14189_RESOLVED, null, null) && PartnerUtils.isNetflix(this.mPartnerId) && this.mIsSeriesPreferred )) {
				sprintfUri = WatchVideoUtils.formatSeriesSprintfUriForOffer(this.mUiDestinationInstance, this.mOffer, this.flattenDeeplinkParams(deeplinkClientStateParams));
			}
			if (sprintfUri == null) {
				sprintfUri = WatchVideoUtils.formatSprintfUriForOffer(this.mUiDestinationInstance, this.mOffer, this.flattenDeeplinkParams(deeplinkClientStateParams));
			}
			if (sprintfUri == null) {
				// Fall back to the destination's plain uri (field 1431).
				final UiDestinationInstance instance = this.mUiDestinationInstance;
				instance.mDescriptor.auditGetValue(1431, instance.mHasCalled.exists(1431), instance.mFields.exists(1431));
				sprintfUri = haxe.lang.Runtime.toString(instance.mFields.get(1431));
			}
			// Whether the app is installed is checked against both the chosen uri and the package
			// name.
			final boolean isInstalled = this.isDeeplinkingApplicationInstalled(sprintfUri, playableAppPackageName);
			if (isInstalled) {
				// An installed app with an empty uri is reported as an error rather than started
				// without a link.
				if (!StringUtils.isEmpty(sprintfUri)) {
					this.sendDeepLinkViewEvent(this.mPartnerId, this.mOffer);
					// The callback is built around this task and handed to the launch; this method
					// itself reports neither ready nor error on this path.
					final DeeplinkLaunchCallback launchCallback = new DeeplinkLaunchCallback(this);
					this.startDeeplinkingApplication(sprintfUri, playableAppPackageName, deeplinkClientStateParams, launchCallback);
				}
				else {
					this.doErrorAndLogIt("Could not find deepLink");
				}
			}
			else {
				// When the app is missing, a successful install counts as ready, and the offer is
				// not launched in this pass.
				final boolean installed = this.installDeeplinkingApplication(playableAppPackageName);
				if (installed) {
					this.notifyModelReady();
				}
				else {
					this.doErrorAndLogIt("Could not install the app by packageName " + playableAppPackageName);
				}
			}
		}
		else {
			this.doErrorAndLogIt("Could not find the app packageName");
		}
	}


	/**
	 * Logs and returns for a null offer. Otherwise it builds the view event with the local
	 * transcoder flag and hands it to CoreThreadDispatcher to run on the core thread.
	 */
	public  void sendDeepLinkViewEvent(final Id partnerId, final Offer offer) {
		if (offer == null) {
			final String className = Type.getClassName(Type.getClass(this));
			// Example: "a.b.WatchFromProviderTaskModelImpl" gives
			// "WatchFromProviderTaskModelImpl"; with no dot, lastIndexOf gives -1 and the whole
			// name is kept.
			final String shortClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, shortClassName, "got null offer");
			return;
		}
		final boolean localTransCoder = TransCoderDeviceUtils.isLocal();
		AssetUtils.getAssetFromFirstTransport(offer);
		final ViewEventTask viewEventTask = new ViewEventTask(partnerId, offer, localTransCoder);
		CoreThreadDispatcher.transferToCoreThread(viewEventTask);
	}


	/**
	 * Set this before start to receive started, ready and error. With no listener the
	 * notifications are dropped, but the query is still destroyed.
	 */
	@Override
	public  void setListener(final ModelListener3 listener) {
		this.mListener = listener;
	}


	/**
	 * The stored id is added to the navigate request's live log data in start; it is not used on
	 * the deeplink path.
	 */
	@Override
	public  void setLiveLogEventQueryId(String queryId) {
		this.mLiveLogQueryId = queryId;
	}


	/**
	 * On the device path, the channel number is filled in from the offer when none was given, and
	 * then the app is deeplinked. On the TV path, start refuses a second run while a query exists,
	 * resolves the destination chain and builds the request. It then records analytics, sends an
	 * optional recent activity update, attaches live log data, and starts the query after telling
	 * the listener it has started.
	 */
	@Override
	public  void start() {
		if (this.mWatchOnDevice) {
			final boolean channelNumberEmpty = StringUtils.isEmpty(this.mCurrentChannelNumber);
			boolean hasOffer = false;
			boolean hasChannel = false;
			if (channelNumberEmpty) {
				hasOffer = this.mOffer != null;
				if (hasOffer) {
					// Field 133 holds the offer's channel.
					this.mOffer.mHasCalled.set(133, Boolean.TRUE);
					hasChannel = this.mOffer.mFields.get(133) != null;
				}
			}
			// True only when no channel number was supplied and the offer carries a channel, so a
			// number passed to the constructor always wins. Example: an empty number plus an offer
			// channel that has a ChannelNumber sets mCurrentChannelNumber to that number's
			// toString.
			final boolean isMissingChannelInfo = ( channelNumberEmpty && hasOffer && hasChannel );
			if (isMissingChannelInfo) {
				this.mOffer.mDescriptor.auditGetValue(133, this.mOffer.mHasCalled.exists(133), this.mOffer.mFields.exists(133));
				final Channel channel = (Channel) this.mOffer.mFields.get(133);
				// Field 203 holds the channel's number.
				channel.mHasCalled.set(203, Boolean.TRUE);
				if (channel.mFields.get(203) != null) {
					channel.mDescriptor.auditGetValue(203, channel.mHasCalled.exists(203), channel.mFields.exists(203));
					final ChannelNumber channelNumber = (ChannelNumber) channel.mFields.get(203);
					this.mCurrentChannelNumber = channelNumber.toString();
				}
			}
			// Runs even when no channel number was found, in which case the deeplink params get
			// the empty number.
			this.runDeeplinkApp();
		}
		else {
			// A held query means a navigate is already in flight.
			if (this.mQuery != null) {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, TAG + " : Already started!"}));
				return;
			}
			// Each failing step of the lookup chain has already reported a model error, so this
			// only returns.
			if (this.checkAndGetUiDestinationInstance() == null) {
				return;
			}
			// The partner id was already cached by the chain above, so this call only returns it.
			this.checkAndGetPartnerId();
			final UiNavigate uiNavigate = this.createWatchVideoFromProviderUiNavigate();
			if (uiNavigate != null) {
				// Analytics are logged before the query starts, so the event is recorded even if
				// the navigate later fails.
				this.trackWatchEvent();
				this.mOffer.mHasCalled.set(238, Boolean.TRUE);
				final boolean hasObjectId = this.mOffer.mFields.get(238) != null;
				boolean hasDevice = false;
				boolean supportsRecentActivity = false;
				boolean recentActivityEnabled = false;
				if (hasObjectId) {
					hasDevice = this.mDevice != null;
					if (hasDevice) {
						supportsRecentActivity = this.mDevice.supportsRecentActivity();
						recentActivityEnabled = supportsRecentActivity ? RuntimeValues.getBool(RuntimeValueEnum.RECENT_ACTIVITY_ENABLED, null, null) : false;
					}
				}
				// The recent activity update is sent only when the offer has an object id, a
				// device is present, the device supports recent activity and the runtime flag
				// enables it. It is fire-and-forget, so its outcome never affects this task.
				if (( hasObjectId && hasDevice && supportsRecentActivity && recentActivityEnabled )) {
					final Id bodyId = new Id(haxe.lang.Runtime.toString(this.mDevice.getBodyId()));
					this.mOffer.mDescriptor.auditGetValue(238, this.mOffer.mHasCalled.exists(238), this.mOffer.mFields.exists(238));
					final Id activityOfferId = (Id) this.mOffer.mFields.get(238);
					final Object contentId = this.mOffer.mFields.get(25);
					// The content id field is read directly, without marking or auditing, and is
					// used as the title id when set.
					final Id titleId = (contentId == null) ? null : (Id) contentId;
					final RecentActivityItemStore recentActivityItemStore = BookmarkRequests.createRecentActivityUpdateRequest(bodyId, activityOfferId, titleId, null);
					QueryFactory2.get_factory().createFireAndForget(recentActivityItemStore, TAG, QueryOptions.STANDARD_REMOTE_QUERY).start(null, null);
				}
				// The live log data is a Dict under field 786, created when missing, and the query
				// id is nested inside it as liveLogData.queryId.
				if (this.mLiveLogQueryId != null) {
					// Field 786 holds the navigate request's live log data.
					uiNavigate.mHasCalled.set(786, Boolean.TRUE);
					if (uiNavigate.mFields.get(786) == null) {
						final Dict liveLogData = new Dict(haxe.lang.Runtime.toString(null));
						uiNavigate.mDescriptor.auditSetValue(786, liveLogData);
						uiNavigate.mFields.set(786, liveLogData);
					}
					final Dict dict = new Dict(haxe.lang.Runtime.toString(null));
					dict.addString("queryId", this.mLiveLogQueryId);
					uiNavigate.mDescriptor.auditGetValue(786, uiNavigate.mHasCalled.exists(786), uiNavigate.mFields.exists(786));
					((Dict) uiNavigate.mFields.get(786)).addDict("liveLogData", dict);
				}
				// The handlers are attached before the query starts, and the listener is told the
				// task has started before the query runs.
				this.mQuery = this.createWatchVideoFromProviderUiNavigateQuestionAnswer(uiNavigate);
				this.mQuery.get_responseSignal().add(new Closure(this, "onUiNavigateSuccessSignalResponse"));
				this.mQuery.get_errorSignal().add(new Closure(this, "onUiNavigateErrorSignalResponse"));
				this.notifyModelStarted();
				this.mQuery.start(null, null);
			}
			else {
				// Without a request no query is created, so mQuery stays null and start can be
				// called again.
				this.doErrorAndLogIt("Cannot watch from provider without a uiNavigate request");
			}
		}
	}


	/**
	 * Maps the feature area to a launch point: an empty area means DIAL. Otherwise the area is
	 * parsed first as a launch point name and, if that throws, as its number; if both fail the
	 * launch point is null. The launch params string, launch point, partner id, object id and
	 * callback are then handed to the app context to start the app.
	 */
	public  void startDeeplinkingApplication(String sprintfUri, String playableAppPackageName, final EnumValueMap<AppLaunchAdditionalParams, String> deeplinkParams, final Function startDeeplinkingApplicationCallback) {
		UiLaunchPoint uiLaunchPoint = null;
		if (haxe.lang.Runtime.valEq(this.mApplicationFeatureArea, "")) {
			uiLaunchPoint = UiLaunchPoint.DIAL;
		}
		else {
			// The feature area may be given either as a launch point name or as its number.
			try {
				uiLaunchPoint = (UiLaunchPoint) Type.createEnumIndex(UiLaunchPoint.class, TrioHelpers.enumIndexFromNumber(TrioHelpers.enumNumberFromName(this.mApplicationFeatureArea, UiLaunchPointUtils.gNameToNumber, "com.torvatro.core.trio.UiLaunchPoint.fromString() - unknown string:"), UiLaunchPointUtils.gNumbers, "com.torvatro.core.trio.UiLaunchPoint.fromString() - unknown index:"), null);
			}
			catch (Throwable stringParseException) {
				// The exception is recorded with the runtime and unwrapped from HaxeException, so
				// the log shows the thrown value.
				Exceptions.setException(stringParseException);
				final Object stringParseError = (stringParseException instanceof HaxeException) ? ((HaxeException) stringParseException).obj : stringParseException;
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, "getSprintfUriClientParams: uiLaunchPoint parse from string error: " + Std.string(stringParseError)}));
				try {
					// Example: an area of "7" fails the name lookup above and is then tried here
					// as launch point number 7.
					uiLaunchPoint = (UiLaunchPoint) Type.createEnumIndex(UiLaunchPoint.class, TrioHelpers.enumIndexFromNumber(haxe.lang.Runtime.toInt(Std.parseInt(this.mApplicationFeatureArea)), UiLaunchPointUtils.gNumbers, "com.torvatro.core.trio.UiLaunchPoint.fromNumber() - unknown number: "), null);
				}
				catch (Throwable numberParseException) {
					Exceptions.setException(numberParseException);
					final Object numberParseError = (numberParseException instanceof HaxeException) ? ((HaxeException) numberParseException).obj : numberParseException;
					haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, "getSprintfUriClientParams: uiLaunchPoint parse from number error: " + Std.string(numberParseError)}));
					uiLaunchPoint = null;
				}
			}
		}
		AppContext.getInstanceInternal().callDeviceStartApplication(AppLaunchParams.createAppLaunchParamsString(sprintfUri, playableAppPackageName, deeplinkParams), uiLaunchPoint, this.mPartnerId, this.getObjectId(), startDeeplinkingApplicationCallback);
	}


	/**
	 * Only ends the query; unlike destroy, it keeps the cached lookups and the offer.
	 */
	@Override
	public  void stop() {
		this.destroyQuery();
	}


	/**
	 * Logs a watchOnDevice or watchOnTv event. The source is VOD for IP_VOD or VOD transport,
	 * otherwise field 749 of the cached partner info, which start resolves before calling this. A
	 * vodAssetType is added only when the offer has an entitlement and the derived type is
	 * non-empty.
	 */
	public  void trackWatchEvent() {
		final StringMap<String> eventMetaData = new StringMap<String>();
		Analytics.createSelectedItemMetaData(this.mOffer, eventMetaData);
		// Field 572 holds the offer's transport type.
		this.mOffer.mHasCalled.set(572, Boolean.TRUE);
		boolean isVod = false;
		if (this.mOffer.mFields.get(572) != null) {
			this.mOffer.mDescriptor.auditGetValue(572, this.mOffer.mHasCalled.exists(572), this.mOffer.mFields.exists(572));
			final OfferTransportType transport = (OfferTransportType) this.mOffer.mFields.get(572);
			isVod = transport == OfferTransportType.IP_VOD || transport == OfferTransportType.VOD;
		}
		if (isVod) {
			eventMetaData.set("source", "VOD");
		}
		else {
			String source = null;
			Object tmp1 = this.mPartnerInfo.mFields.get(749);
			if (tmp1 == null) {
				source = null;
			}
			else {
				source = haxe.lang.Runtime.toString(tmp1);
			}
			eventMetaData.set("source", source);
		}
		Analytics.addVideoResolutionField(eventMetaData, this.mOffer);
		Analytics.addWatchStartingPointField(eventMetaData, this.isWatchFromBeginning());
		// Field 542 holds the offer's entitlement.
		this.mOffer.mHasCalled.set(542, Boolean.TRUE);
		if (this.mOffer.mFields.get(542) != null) {
			// The single offer is wrapped in an OfferList because the entitlement helper takes a
			// list.
			final String assetType = Analytics.getVodTypeBasedOnEntitlement(new OfferList(new Array<Offer>(new Offer[]{this.mOffer})));
			if (( assetType != null && assetType.length() != 0 )) {
				eventMetaData.set("vodAssetType", assetType);
			}
		}
		String actionId = this.mWatchOnDevice ? "watchOnDevice" : "watchOnTv";
		Analytics.logEvent(actionId, eventMetaData);
	}


	/**
	 * Device captured at construction; destroy clears it.
	 */
	public Device mDevice;
	public boolean mWatchOnDevice;
	public Offer mOffer;
	/**
	 * Receiver of started, ready and error notifications; it may be null.
	 */
	public ModelListener3 mListener;
	/**
	 * Cached by the checkAndGet methods. Null means either not yet resolved or not found, and in
	 * both cases the next call looks it up again.
	 */
	public UiDestinationInstance mUiDestinationInstance;
	public PartnerInfo mPartnerInfo;
	public Id mBrandingPartnerId;
	/**
	 * Destination id from the constructor; it is used to find the partner only when there is no
	 * offer.
	 */
	public Id mUiDestinationId;
	public Id mPartnerId;
	/**
	 * Navigate query in flight on the TV path. A non-null value blocks a second start, and
	 * destroyQuery clears it.
	 */
	public Query mQuery;
	/**
	 * Never null after construction; an empty value selects the DIAL launch point.
	 */
	public String mApplicationFeatureArea;
	public String mLiveLogQueryId;
	/**
	 * Empty when not given; on the device path, start may fill it from the offer's channel.
	 */
	public String mCurrentChannelNumber;
	public boolean mIsSeriesPreferred;
	public static DebugEnvironment gDebugEnv;
	
	/**
	 * Used as the log tag and as the tag passed when creating the query.
	 */
	public static String TAG = "WatchFromProviderTaskModelImpl";
	
}
