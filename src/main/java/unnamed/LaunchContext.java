/*
 * A string-to-string map of launcher parameters. Both static factories return LaunchContextImpl
 * instances built from the context converted to a string. getLaunchContext passes no argument
 * array, while TESTONLY_getSysContext passes on the args it is given.
 */
package unnamed;

import haxe.ds.StringMap;
import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * LaunchContext contains parameters passed to the launcher.
 */
public class LaunchContext extends StringMap<String> {
    public LaunchContext() {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_core_util_LaunchContext(this);
    }

    /**
     * Skips the map initializer that the no-argument constructor runs.
     */
    public LaunchContext(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public static LaunchContextImpl TESTONLY_getSysContext(Object context, Array<String> args)
    {
        return new LaunchContextImpl(haxe.lang.Runtime.toString(context), args);
    }

    public static Object __hx_create(Array args) {
        return new LaunchContext();
    }

    public static Object __hx_createEmpty() {
        return new LaunchContext(EmptyObject.EMPTY);
    }

    /**
     * Map setup is delegated entirely to the StringMap initializer.
     */
    public static void __hx_ctor_com_torvatro_core_util_LaunchContext(LaunchContext instance) {
        StringMap.__hx_ctor_haxe_ds_StringMap(instance);
    }

    /**
     * Returns the LaunchContext object for the given context.
     * @param context
     */
    public static LaunchContext getLaunchContext(Object context) {
        return new LaunchContextImpl(haxe.lang.Runtime.toString(context), null);
    }
}
