/*
 * Two-argument callable that reports whether two HdPreference values are the very same instance,
 * returning the boolean boxed.
 */
package unnamed;

import com.torvatro.core.trio.HdPreference;

import haxe.lang.Function;

public class HdPreferenceEquals extends Function {
	public HdPreferenceEquals() {
		super(2, 0);
	}

	@Override
	public Object __hx_invoke2_o(double __fn_float1, Object v1, double __fn_float2, Object v2) {
		// A value passed in the double slot leaves the object slot undefined and is boxed as a
		// Double, which the HdPreference cast then rejects.
		Object left = ((v1 == haxe.lang.Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : v1);
		HdPreference a = ((HdPreference) (left));
		Object right = ((v2 == haxe.lang.Runtime.undefined) ? (Object) Double.valueOf(__fn_float2) : v2);
		HdPreference b = ((HdPreference) (right));
		return a == b;
	}

	public static HdPreferenceEquals instance;
}
