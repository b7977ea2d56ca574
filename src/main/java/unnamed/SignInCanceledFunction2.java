/*
 * Callable object taking one argument that, when invoked with a SignInListener, calls its
 * onSignInCanceled method and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class SignInCanceledFunction2 extends Function
{
	public static SignInCanceledFunction2 INSTANCE;
	public SignInCanceledFunction2()
	{
		super(1, 0);
	}
	
	@Override public Object __hx_invoke1_o(double floatArg, Object dynamicArg)
	{
		SignInListener listener = (SignInListener) (Object) (dynamicArg == haxe.lang.Runtime.undefined ? floatArg : dynamicArg);
		
		listener.onSignInCanceled();
		return null;
	}
	
	
}
