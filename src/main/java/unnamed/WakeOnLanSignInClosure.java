/*
 * One-argument callback that handles a network-up event. It logs at info level that the device
 * connected in local mode, then tells the sign-in model it is ready by passing true.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.root.Array;

public class WakeOnLanSignInClosure extends Function {
    public SignInModel model;

    public WakeOnLanSignInClosure(SignInModel model) {
        super(1, 0);
        this.model = model;
    }

    @Override
    public Object __hx_invoke1_o(double number, Object value) {
        // The event comes from the numeric slot when the object slot is undefined; it is not used
        // after this point.
        NetworkUpEvent event = (value == haxe.lang.Runtime.undefined) ? ((NetworkUpEvent) ((Object) number))
                : ((NetworkUpEvent) (value));
        haxe.lang.Runtime.callField(Logger.get(), "log",
                new Array(new Object[] { LogLevel.INFO, "WakeOnLanModelImpl",
                        "WakeOnLanModelImpl - signInLanSuccessful - internalStartLastSelectedDevice() -Device succesfully connected in localMode." }));
        this.model.notifyModelReady(true);
        return null;
    }
}
