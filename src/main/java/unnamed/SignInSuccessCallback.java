/*
 * One-argument Haxe function that tells a SignInListener sign-in succeeded by passing a
 * SignInError carrying SUCCESS and a success message, then returns null.
 */
package unnamed;

import com.torvatro.uimodels.model.setup.SignInResponseCode;

import haxe.lang.Function;

public class SignInSuccessCallback extends Function {
	public static SignInSuccessCallback instance;
	
	public SignInSuccessCallback() {
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		((arg == haxe.lang.Runtime.undefined) ? ((SignInListener) ((Object) d)) : (SignInListener) (arg)).signInServerSuccessful(new SignInError(SignInResponseCode.SUCCESS, "", "Successfully sign in", null));
		// The function produces no value; null is returned to satisfy the Object signature.
		return null;
	}
}
