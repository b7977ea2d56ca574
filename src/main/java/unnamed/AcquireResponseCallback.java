/*
 * Adapts a one-argument Haxe function call into a SideLoadingAcquirer.onAcquireResponse call,
 * passing the Request captured at construction.
 */
package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class AcquireResponseCallback extends Function {
    public Request request;
    public SideLoadingAcquirer handler;

    public AcquireResponseCallback(Request a, SideLoadingAcquirer b) {
        super(1, 0);
        this.request = a;
        this.handler = b;
    }

    @Override
    public Object __hx_invoke1_o(double x, Object x1) {
        // When x1 is the undefined marker, the argument arrived as the double x and is boxed;
        // otherwise x1 is the real argument.
        Object x2 = (x1 == Runtime.undefined) ? Double.valueOf(x) : x1;
        this.handler.onAcquireResponse(x2, this.request);
        return null;
    }
}
