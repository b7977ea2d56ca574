/*
 * Maps integer type ids to handler classes and turns an incoming ITrioObject into a handler by
 * looking up its get_typeId() and instantiating the class. The boolean constructor runs
 * registerQueryHandlers, which builds the whole map at once, so lookups only work after
 * construction or TESTONLY_setRegistry. getHandlerForRequest and getListOfSupportedOperations
 * create a new instance on every call. The __hx_ methods expose the two fields and every method by
 * name for Haxe dynamic access.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.SystemInformationGet;
import com.torvatro.core.trio.TrioObjectRegistry;
import com.torvatro.core.util.Asserts;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Type;

public class QueryHandlerRegistryImpl extends HxObject implements QueryHandlerRegistry, SupportedOperationsRegistry {
    public static Object __meta__;

    static {
        // Metadata tags shouldShowDeviceLevelParentalControlSettings with test_overridable, stored
        // under fields in __meta__.
        DynamicObject overridableMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]);
        DynamicObject fieldMeta = new DynamicObject(new String[]{"shouldShowDeviceLevelParentalControlSettings"}, new Object[]{overridableMeta}, new String[0], new double[0]);
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldMeta}, new String[0], new double[0]);
    }

    /**
     * Leaves every field unset and registers nothing; __hx_createEmpty uses it.
     */
    public QueryHandlerRegistryImpl(EmptyObject empty) {
    }

    public QueryHandlerRegistryImpl(boolean queue) {
        __hx_ctor_com_torvatro_shared_rpchandlers_QueryHandlerRegistryImpl(this, queue);
    }

    public static Object __hx_createEmpty() {
        return new QueryHandlerRegistryImpl(EmptyObject.EMPTY);
    }

    /**
     * Only the first element of the argument array is used, converted with Runtime.toBool and
     * passed to the boolean constructor.
     */
    public static Object __hx_create(Array queue) {
        Object queue2 = queue.__get(0);
        return new QueryHandlerRegistryImpl(Runtime.toBool(queue2));
    }



    /**
     * Type id to handler class; each registerQueryHandlers call replaces it with a new map.
     */
    public IntMap<Class> mRegistry;

    /**
     * gDebugEnv is cleared before registration; the flag selects which handler groups are
     * registered.
     */
    public static void __hx_ctor_com_torvatro_shared_rpchandlers_QueryHandlerRegistryImpl(QueryHandlerRegistryImpl queryHandlerRegistryImpl, boolean z) {
        queryHandlerRegistryImpl.gDebugEnv = null;
        queryHandlerRegistryImpl.registerQueryHandlers(z);
    }

    /**
     * Replaces the map wholesale, so every later lookup and listing uses the given map instead.
     */
    public void TESTONLY_setRegistry(IntMap<Class> intMap) {
        this.mRegistry = intMap;
    }

    @Override
    public QueryHandler getHandlerForRequest(ITrioObject iTrioObject, String str) {
        // Each null check reports to Asserts.INTERNAL_log with the class, file, method and source
        // line; the lookup below dereferences both values afterwards.
        boolean z = mRegistry != null;
        if (!z) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "getHandlerForRequest"}, new String[]{"lineNumber"}, new double[]{129.0d}));
        }
        boolean z2 = iTrioObject != null;
        if (!z2) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "getHandlerForRequest"}, new String[]{"lineNumber"}, new double[]{130.0d}));
        }
        int i = iTrioObject.get_typeId();
        Class cls = (Class) this.mRegistry.get(i);
        if (cls != null) {
            try {
                // Builds a new instance with no arguments on every call, so handlers are not
                // shared between requests.
                Object createInstance = Type.createInstance(cls, new Array(new Object[0]));
                if (createInstance instanceof RpcHandler) {
                    // The wrapper carries the instance together with the request string.
                    return new QueryHandlerWrapper((RpcHandler) createInstance, str);
                }
                // A registered class that does not implement RpcHandler is reported and the method
                // returns null.
                Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "getHandlerForRequest"}, new String[]{"lineNumber"}, new double[]{148.0d}));
            } catch (Throwable th) {
                // Any throwable from instance creation is recorded through Exceptions.setException
                // and reported, and the method then returns null instead of propagating it.
                Exceptions.setException(th);
                if (th instanceof HaxeException) {
                    HaxeException haxeException = (HaxeException) th;
                }
                Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "getHandlerForRequest"}, new String[]{"lineNumber"}, new double[]{153.0d}));
            }
        }
        // Also reached when no class is registered for the type id.
        return null;
    }

    @Override
    public Array<String> getListOfSupportedOperations() {
        // Constructs one instance per registered class to test its type, then adds the type name
        // from TrioObjectRegistry for each id whose instance is a SupportedOperationHandler.
        Array<String> array = new Array<>(new String[0]);
        Object keys = this.mRegistry.keys();
        // The key iterator is driven through dynamic hasNext and next calls, so the order follows
        // the map's key iteration.
        while (Runtime.toBool(Runtime.callField(keys, "hasNext", null))) {
            int i = Runtime.toInt(Runtime.callField(keys, "next", null));
            if (Type.createInstance((Class) this.mRegistry.get(i), new Array(new Object[0])) instanceof SupportedOperationHandler) {
                array.push(TrioObjectRegistry.get(i).type);
            }
        }
        return array;
    }

    @Override
    public boolean hasHandlerForRequest(ITrioObject iTrioObject) {
        boolean z = this.mRegistry != null;
        if (!z) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "hasHandlerForRequest"}, new String[]{"lineNumber"}, new double[]{119.0d}));
        }
        boolean z2 = iTrioObject != null;
        if (!z2) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "hasHandlerForRequest"}, new String[]{"lineNumber"}, new double[]{120.0d}));
        }
        int i = iTrioObject.get_typeId();
        // Checks only that a class is registered; unlike getHandlerForRequest, nothing is
        // instantiated.
        return this.mRegistry.get(i) != null;
    }

    public void register(int i, Class cls) {
        // Id 0 and a null class are reported but not rejected; the store below still runs.
        boolean z = i != 0;
        if (!z) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "register"}, new String[]{"lineNumber"}, new double[]{169.0d}));
        }
        boolean z2 = cls != null;
        if (!z2) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "register"}, new String[]{"lineNumber"}, new double[]{170.0d}));
        }
        boolean z3 = this.mRegistry != null;
        if (!z3) {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.rpchandlers.QueryHandlerRegistryImpl", "QueryHandlerRegistryImpl.hx", "register"}, new String[]{"lineNumber"}, new double[]{171.0d}));
        }
        // An id that is already present has its class replaced by the new one.
        this.mRegistry.set(i, cls);
    }

    public void registerQueryHandlers(boolean z) {
        // Previous registrations are discarded because a fresh map is assigned first.
        this.mRegistry = new IntMap<>();
        // These four ids are registered whatever the flag.
        register(3626, QueryHandler3626.class);
        register(2248, QueryHandler2248.class);
        register(2044, QueryHandler2044.class);
        // The id for SystemInformationGetHandler comes from a fresh SystemInformationGet instance,
        // not a literal.
        register(new SystemInformationGet().get_typeId(), SystemInformationGetHandler.class);
        // When the flag is true, the settings check is never evaluated because the condition
        // short-circuits.
        if (z || shouldShowDeviceLevelParentalControlSettings()) {
            register(304, QueryHandler304.class);
            register(306, QueryHandler306.class);
            register(308, QueryHandler308.class);
            register(2428, QueryHandler2428.class);
            register(2429, QueryHandler2429.class);
            register(2430, QueryHandler2430.class);
            register(1836, QueryHandler1836.class);
            register(2245, QueryHandler2245.class);
            register(2246, QueryHandler2246.class);
            register(509, QueryHandler509.class);
        }
        // Only the true flag adds this larger group, including QueryHandler246 for id 246.
        if (z) {
            register(1825, QueryHandler1825.class);
            register(2335, QueryHandler2335.class);
            register(2336, QueryHandler2336.class);
            register(2171, QueryHandler2171.class);
            register(2338, QueryHandler2338.class);
            register(2339, QueryHandler2339.class);
            register(4567, QueryHandler4567.class);
            register(246, QueryHandler246.class);
            register(2597, QueryHandler2597.class);
            register(2344, QueryHandler2344.class);
            register(2345, QueryHandler2345.class);
            register(4198, QueryHandler4198.class);
            register(4266, QueryHandler4266.class);
            register(2485, QueryHandler2485.class);
            register(5723, QueryHandler5723.class);
            register(5743, QueryHandler5743.class);
            register(4453, QueryHandler4453.class);
            register(1678, QueryHandler1678.class);
            register(1680, QueryHandler1680.class);
            register(1681, QueryHandler1681.class);
            register(3372, QueryHandler3372.class);
            register(3484, QueryHandler3484.class);
            register(4954, LiveOfferSearchHandler.class);
            register(1586, QueryHandler1586.class);
            register(1502, QueryHandler1502.class);
            register(1503, LocalApplicationDataStoreHandler.class);
            register(3700, QueryHandler3700.class);
            register(2332, QueryHandler2332.class);
            register(5122, QueryHandler5122.class);
            register(4773, QueryHandler4773.class);
            register(428, QueryHandler428.class);
            register(3470, QueryHandler3470.class);
            register(2494, QueryHandler2494.class);
            register(472, QueryHandler472.class);
            register(2180, QueryHandler2180.class);
            register(503, QueryHandler503.class);
            register(511, QueryHandler511.class);
            register(512, QueryHandler512.class);
            register(2723, QueryHandler2723.class);
            register(2828, QueryHandler2828.class);
            register(4039, QueryHandler4039.class);
            register(4616, QueryHandler4616.class);
            register(4757, QueryHandler4757.class);
            register(634, QueryHandler634.class);
            register(639, QueryHandler639.class);
            register(1877, QueryHandler1877.class);
            register(4106, QueryHandler4106.class);
            register(2467, QueryHandler2467.class);
            register(2468, QueryHandler2468.class);
            register(1448, QueryHandler1448.class);
            register(5834, QueryHandler5834.class);
            register(2167, QueryHandler2167.class);
            register(3892, QueryHandler3892.class);
            register(1613, QueryHandler1613.class);
        } else if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_BODY_CONFIG_SEARCH_CAPABILTIES_CACHE_REMOVE_UPON_CLIENTCORE_654_COMPLETED, null, null)) {
            register(246, FallbackQueryHandler246.class);
        }
    }

    /**
     * Set to null by the constructor and otherwise only through __hx_setField.
     */
    public DebugEnvironment gDebugEnv;

    /**
     * Reads the setting from AppPreferences' global settings model on each call.
     */
    public boolean shouldShowDeviceLevelParentalControlSettings() {
        return AppPreferences.getGlobalSettingsModel().shouldShowDeviceLevelParentalControlSettings();
    }

    @Override
    public Object __hx_setField(String field, Object x, boolean handleProperties) {
        // The switch on hashCode is only a fast path; equals confirms the name, and a colliding or
        // unknown name falls through to the superclass.
        switch (field.hashCode()) {
            case -871791839:
                if (field.equals("gDebugEnv")) {
                    this.gDebugEnv = (DebugEnvironment) x;
                    return x;
                }
                break;
            case -69609526:
                if (field.equals("mRegistry")) {
                    this.mRegistry = (IntMap) x;
                    return x;
                }
                break;
        }
        return super.__hx_setField(field, x, handleProperties);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a Closure bound to this instance, while the two field names return
        // their current values.
        switch (field) {
            case "shouldShowDeviceLevelParentalControlSettings":
                return new Closure(this, "shouldShowDeviceLevelParentalControlSettings");
            case "hasHandlerForRequest":
                return new Closure(this, "hasHandlerForRequest");
            case "registerQueryHandlers":
                return new Closure(this, "registerQueryHandlers");
            case "gDebugEnv":
                return this.gDebugEnv;
            case "TESTONLY_setRegistry":
                return new Closure(this, "TESTONLY_setRegistry");
            case "getHandlerForRequest":
                return new Closure(this, "getHandlerForRequest");
            case "mRegistry":
                return this.mRegistry;
            case "getListOfSupportedOperations":
                return new Closure(this, "getListOfSupportedOperations");
            case "register":
                return new Closure(this, "register");
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        // Arguments are read by position from dynargs and converted with Runtime helpers; boolean
        // results are boxed, and methods without a result return null.
        switch (field) {
            case "shouldShowDeviceLevelParentalControlSettings":
                return Boolean.valueOf(shouldShowDeviceLevelParentalControlSettings());
            case "hasHandlerForRequest":
                return Boolean.valueOf(hasHandlerForRequest((ITrioObject) dynargs.__get(0)));
            case "registerQueryHandlers":
                registerQueryHandlers(Runtime.toBool(dynargs.__get(0)));
                return null;
            case "TESTONLY_setRegistry":
                TESTONLY_setRegistry((IntMap) dynargs.__get(0));
                return null;
            case "getHandlerForRequest":
                return getHandlerForRequest((ITrioObject) dynargs.__get(0), Runtime.toString(dynargs.__get(1)));
            case "getListOfSupportedOperations":
                return getListOfSupportedOperations();
            case "register":
                register(Runtime.toInt(dynargs.__get(0)), (Class) dynargs.__get(1));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(field, dynargs);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Adds the two instance field names before the superclass appends its own.
        baseArr.push("gDebugEnv");
        baseArr.push("mRegistry");
        super.__hx_getFields(baseArr);
    }
}
