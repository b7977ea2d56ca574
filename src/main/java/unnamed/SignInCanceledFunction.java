/*
 * One-argument Haxe function object that tells the SignInListener passed to it that sign-in was
 * canceled, and then returns null.
 */
package unnamed;

import haxe.lang.Function;

public class SignInCanceledFunction extends Function
{
	public SignInCanceledFunction()
	{
		super(1, 0);
	}
	
	
	@Override
	public  Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		((__fn_dyn1 == haxe.lang.Runtime.undefined) ? ((SignInListener) ((Object) (__fn_float1) ) ) : ((SignInListener) (__fn_dyn1) )).onSignInCanceled();
		return null;
	}
	
	
	public static  SignInCanceledFunction instance;
	
}
