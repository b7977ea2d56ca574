/*
 * Answers a SystemInformationGet query locally. onRequest checks the query, rejects monitoring
 * requests, builds a SystemInformation response from the handler's getter methods plus the device
 * manufacturer and friendly name, and sends it as the final reply. The getters read application
 * preferences, the current device and the clock on every call, so each response reflects state at
 * that moment. The Haxe runtime reaches these methods by name through __hx_getField and
 * __hx_invokeField, and __meta__ tags getCountry and getLanguageCode with test_overridable
 * metadata.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.MindLocale;
import com.torvatro.core.trio.ServiceCallStatus;
import com.torvatro.core.trio.ServiceConnectionInfo;
import com.torvatro.core.trio.ServiceState;
import com.torvatro.core.trio.StreamingDeviceTypeUtils;
import com.torvatro.core.trio.SystemInformation;
import com.torvatro.core.trio.SystemInformationGet;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VcmConnectionInfo;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Type;

/**
 * System information get query handler. Intercepts the system information get query and answers it with local values.
 */
public class SystemInformationGetHandler extends BaseTrioInterceptHandler {
    /**
     * Haxe reflection metadata, built once in the static block: fields.getCountry and
     * fields.getLanguageCode each carry a test_overridable entry whose value is null.
     */
    public static Object __meta__;

    static {
        DynamicObject countryMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject languageCodeMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject fieldsMeta = new DynamicObject(new String[]{"getCountry", "getLanguageCode"},
                new Object[]{countryMeta, languageCodeMeta}, new String[0], new double[0]);
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
    }

    /**
     * Full constructor: after the empty super call it runs the base intercept handler's Haxe
     * constructor body through the static __hx_ctor method.
     */
    public SystemInformationGetHandler() {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_shared_rpchandlers_SystemInformationGetHandler(this);
    }

    /**
     * Allocation-only constructor used by __hx_createEmpty; unlike the no-argument one it skips
     * the __hx_ctor call, so the base handler's constructor body is not run.
     */
    public SystemInformationGetHandler(EmptyObject object) {
        super(EmptyObject.EMPTY);
    }

    /**
     * Reflective factory; the argument array is ignored and a fully constructed handler is
     * returned.
     */
    public static Object __hx_create(Array array) {
        return new SystemInformationGetHandler();
    }

    public static Object __hx_createEmpty() {
        return new SystemInformationGetHandler(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_shared_rpchandlers_SystemInformationGetHandler(SystemInformationGetHandler handler) {
        BaseTrioInterceptHandler.__hx_ctor_com_torvatro_shared_rpchandlers_BaseTrioInterceptHandler(handler);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Returns a Closure bound to this instance for each of this class's method names, so
        // dynamic callers can invoke it later; any other name falls through to the base class.
        switch (field) {
            case "onRequest":
                return new Closure(this, "onRequest");
            case "getTsn":
                return new Closure(this, "getTsn");
            case "getLanguageCode":
                return new Closure(this, "getLanguageCode");
            case "getVcmConnectionInfo":
                return new Closure(this, "getVcmConnectionInfo");
            case "getServiceConnectionInfo":
                return new Closure(this, "getServiceConnectionInfo");
            case "getTodaysDate":
                return new Closure(this, "getTodaysDate");
            case "getPlatformName":
                return new Closure(this, "getPlatformName");
            case "getCountry":
                return new Closure(this, "getCountry");
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        // The no-argument getters are called directly, while onRequest needs its query argument
        // and is therefore routed through Runtime.slowCallField with the args array.
        switch (field) {
            case "onRequest":
                return haxe.lang.Runtime.slowCallField(this, field, args);
            case "getTsn":
                return getTsn();
            case "getLanguageCode":
                return getLanguageCode();
            case "getVcmConnectionInfo":
                return getVcmConnectionInfo();
            case "getServiceConnectionInfo":
                return getServiceConnectionInfo();
            case "getTodaysDate":
                return getTodaysDate();
            case "getPlatformName":
                return getPlatformName();
            case "getCountry":
                return getCountry();
            default:
                break;
        }
        return super.__hx_invokeField(field, args);
    }

    /**
     * Country code to set for response
     * @return
     */
    public String getCountry() {
        return AppPreferences.getCore().getApplicationModel().getApplicationInfo().getApplicationCountryCode();
    }

    /**
     * Language code to set for response
     * @return
     */
    public MindLocale getLanguageCode() {
        ApplicationInfo appInfo = AppPreferences.getCore().getApplicationModel().getApplicationInfo();
        // Both codes go into a new locale object; each is recorded with auditSetValue on the
        // descriptor and then stored in mFields under the same field number, the same pairing
        // onRequest uses for the response.
        MindLocale locale = MindLocale.create();
        String languageCode = appInfo.getApplicationLanguageCode();
        locale.mDescriptor.auditSetValue(438, languageCode);
        locale.mFields.set(438, languageCode);
        String countryCode = appInfo.getApplicationCountryCode();
        locale.mDescriptor.auditSetValue(439, countryCode);
        locale.mFields.set(439, countryCode);
        return locale;
    }

    /**
     * Platform name to update with, derived from the streaming device type
     * @return
     */
    public String getPlatformName() {
        // Maps the UI streaming device type in three steps: its enum constructor index, then the
        // number at that index in gNumbers, then the name stored for that number in gNumberToName.
        return TrioHelpers.enumNameFromNumber(TrioHelpers.enumNumberFromIndex(Type.enumIndex(StreamingDeviceUtil.getStreamingDeviceTypeForUi()),
                StreamingDeviceTypeUtils.gNumbers), StreamingDeviceTypeUtils.gNumberToName);
    }

    /**
     * Keeps a constant service connection information
     * @return
     */
    public ServiceConnectionInfo getServiceConnectionInfo() {
        // A new info object on each call, whose call status is always NOT_AVAILABLE.
        return ServiceConnectionInfo.create(ServiceCallStatus.NOT_AVAILABLE);
    }

    /**
     * The date to update with, which is now (i.e. run time)
     * @return
     */
    public Date getTodaysDate() {
        return TimeUtil.getNowTime();
    }

    /**
     * TSN to set for response
     * @return
     */
    public String getTsn() {
        String bodyId;
        // Without a current device the ID falls back to an empty string, which leads to the "-"
        // placeholder below.
        if (DeviceManager.hasCurrentDevice()) {
            bodyId = DeviceManager.get().getBodyId();
        } else {
            bodyId = "";
        }
        if (!StringUtils.isEmpty(bodyId)) {
            // Removes every "tsn:" occurrence by splitting and rejoining, e.g. "tsn:ABC123"
            // becomes "ABC123"; an ID without that text is returned unchanged.
            return StringExt.split(bodyId, "tsn:").join("");
        }
        return "-";
    }

    /**
     * VcmConnectionInfo to update with. Dummy date/time of "now".
     * @return
     */
    public VcmConnectionInfo getVcmConnectionInfo() {
        // The three timestamps come from separate getNowTime calls, so they can differ by the time
        // elapsed between the calls.
        return VcmConnectionInfo.create(TimeUtil.getNowTime(), // cloudUrlUpdateTime
                TimeUtil.getNowTime(), // cloudUrlVerifyTime
                TimeUtil.getNowTime() // localServerTimestamp
        );
    }

    @Override
    public void onRequest(ITrioObject query) {
        // A null result means the query was not accepted as a SystemInformationGet; this method
        // then sends nothing further.
        if (getRequestOrSendError_com_torvatro_core_trio_SystemInformationGet(query, SystemInformationGet.class) == null) {
            return;
        }
        // This handler produces only a single reply, so a monitoring request gets a BAD_ARGUMENT
        // error instead of a response.
        if (mResponder.isMonitoring()) {
            mResponder.sendError(ErrorCode.BAD_ARGUMENT, "This query does not support monitoring.");
            return;
        }
        // status is fixed to "Good" and serviceState to UNKNOWN; the other values come from the
        // getters above, each evaluated at this point.
        TrioObject response = SystemInformation.create(0, false, false, getPlatformName(), // platformName
                getServiceConnectionInfo(), // serviceConnectionInfo
                "Good", // status
                ServiceState.UNKNOWN, // serviceState
                getTsn(), // tsn
                getTodaysDate(), // todaysDate
                getVcmConnectionInfo() // vcmConnectionInfo
        );

        // manufacturer
        String deviceManufacturer = AppInstaller.getDeviceManufacturer();
        // Fields not covered by create are added afterwards, each with an audit call on the
        // descriptor followed by the matching mFields entry.
        response.mDescriptor.auditSetValue(909, deviceManufacturer);
        response.mFields.set(909, deviceManufacturer);

        // country
        String country = getCountry();
        response.mDescriptor.auditSetValue(3, country);
        response.mFields.set(3, country);

        // languageCode
        MindLocale languageCode = getLanguageCode();
        // The whole locale built by getLanguageCode, holding both the language and the country
        // code, is stored as a single field value.
        response.mDescriptor.auditSetValue(438, languageCode);
        response.mFields.set(438, languageCode);

        // name
        String friendlyName = AppInstaller.getFriendlyName();
        response.mDescriptor.auditSetValue(896, friendlyName);
        response.mFields.set(896, friendlyName);

        // sendFinal is called once, after every field has been set on the response.
        mResponder.sendFinal(response);
    }
}
