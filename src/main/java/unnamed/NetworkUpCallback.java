/*
 * One-argument Haxe callback that calls onNetworkUp on its EamModel each time it is invoked.
 */
package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class NetworkUpCallback extends Function {
    public EamModel owner;

    public NetworkUpCallback(EamModel e) {
        super(1, 0);
        this.owner = e;
    }

    @Override
    public Object __hx_invoke1_o(double x, Object x1) {
        // The argument is cast to NetworkUpEvent from whichever slot holds it, so a value of
        // another type throws ClassCastException before onNetworkUp runs.
        NetworkUpEvent e2 = x1 == Runtime.undefined ? ((NetworkUpEvent)((Object)x)) : ((NetworkUpEvent)(x1));
        this.owner.onNetworkUp();
        return null;
    }
}
