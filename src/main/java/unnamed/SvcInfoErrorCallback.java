/*
 * Haxe function object of arity one that acts as the error callback for an SvcInfo request sender.
 * When invoked, it logs the sender's tag, its current request counter and the error as a string at
 * error level, then returns null.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Std;

public class SvcInfoErrorCallback extends Function {
    public SvcInfoRequestSender owner;

    public SvcInfoErrorCallback(SvcInfoRequestSender owner) {
        super(1, 0);
        this.owner = owner;
    }

    @Override
    public Object __hx_invoke1_o(double numberArg, Object arg) {
        Object error;
        // Haxe passes a numeric argument in numberArg and leaves arg undefined, so the error is
        // taken from whichever slot holds it.
        if (arg == haxe.lang.Runtime.undefined) {
            error = numberArg;
        } else {
            error = arg;
        }

        haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, this.owner.TAG, this.owner.TAG + " sendSVCInfoRequest index:" + this.owner.mSVCInfoRequestCounter + " error=" + Std.string(error)}));
        return null;
    }
}
