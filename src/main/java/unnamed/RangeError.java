/*
 * Out-of-range error built on PlatformAppError through Haxe-style constructors.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * A Range error for PlatformApp.
 */
public class RangeError extends PlatformAppError {
	public RangeError(final EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public RangeError(final String s) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_core_errors_RangeError(this, s);
	}

	public static void __hx_ctor_com_torvatro_core_errors_RangeError(final RangeError rangeError, String s) {
		// A null message becomes an empty string before reaching the PlatformAppError constructor.
		if (s == null) {
			s = "";
		}
		PlatformAppError.__hx_ctor_com_torvatro_platform_app_PlatformAppError(rangeError, s);
	}

	public static Object __hx_createEmpty() {
		return new RangeError(EmptyObject.EMPTY);
	}

	public static Object __hx_create(final Array array) {
		// The first array element is converted to a string and used as the message.
		return new RangeError(haxe.lang.Runtime.toString(array.__get(0)));
	}
}
