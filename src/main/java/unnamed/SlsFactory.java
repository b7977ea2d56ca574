package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A factory class that holds on to an instance of SlsService.
 */
public class SlsFactory extends HxObject {
	
	/**
	 * Holds no state; the instance lives in the static mSls.
	 */
	public SlsFactory() {
		__hx_ctor_com_torvatro_core_service_sls_SlsFactory(this);
	}
	
	public static void __hx_ctor_com_torvatro_core_service_sls_SlsFactory(SlsFactory _hx_this) {
	}

	public static Object __hx_createEmpty() {
		return new SlsFactory(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new SlsFactory();
	}
	
	public SlsFactory(EmptyObject empty) {
	}

	/**
	 * Returns our current instance of the SlsService. 
	 */
	public static SlsService get() {
		// Returns null until set has been called.
		return mSls;
	}
	
	/**
	 * Stores the instance returned by get().
	 */
	public static void set(SlsService sls) {
		// Replaces any earlier instance, and null is accepted.
		mSls = sls;
	}
	
	/**
	 * This is our current reference to the SlsService.
	 */
	public static SlsService mSls;	
}
