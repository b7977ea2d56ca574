/*
 * Callable that takes one argument, casts it to SignInListener, calls onSignOutFailed and returns
 * null. If the argument is the runtime's undefined marker, the boxed double argument is used in
 * its place.
 */
package unnamed;

import haxe.lang.Function;

public class SignOutFailedCallback extends Function
{

    public SignOutFailedCallback()
    {
        super(1, 0);
    }
    public static SignOutFailedCallback instance;

    @Override
    public Object __hx_invoke1_o(double double0, Object object0)
    {
        object0 = (object0 == (haxe.lang.Runtime.undefined) ? Double.valueOf(double0) :  object0);
        SignInListener listener =  (SignInListener)object0 ;
        listener.onSignOutFailed();
        return null;
    }
}
