/*
 * Argument error that passes its message to PlatformAppError, turning a null reason into an empty
 * string.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * Error for an illegal argument.
 */
public class ArgumentError extends PlatformAppError {
	public ArgumentError(String message) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_core_errors_ArgumentError(this, message);
	}
	public static void __hx_ctor_com_torvatro_core_errors_ArgumentError(ArgumentError __hx_this, String reason) {
		PlatformAppError.__hx_ctor_com_torvatro_platform_app_PlatformAppError(__hx_this, (( reason == null )) ? ("") : (reason));
	}
	/**
	 * Skips the message setup; used by __hx_createEmpty.
	 */
	public ArgumentError(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	/**
	 * Reflective creation takes the message from the first array element.
	 */
	public static Object __hx_create(Array __hx_array_literal_no_type_params) {
		return new ArgumentError(haxe.lang.Runtime.toString(__hx_array_literal_no_type_params.__get(0)));
	}
	public static Object __hx_createEmpty() {
		return new ArgumentError(EmptyObject.EMPTY);
	}
}
