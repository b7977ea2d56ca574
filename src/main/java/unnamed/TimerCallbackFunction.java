/*
 * Adapts a one-argument haxe Function call into UpdateGroupModel.onTimerCallback, passing the
 * argument on as a RunningTimer.
 */
package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class TimerCallbackFunction extends Function {
    public TimerCallbackFunction(UpdateGroupModel listener) {
        super(1, 0);
        this.listener = listener;
    }

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        // When the dynamic argument is Runtime.undefined, the float slot is boxed and cast
        // instead.
        RunningTimer runningTimer = ((__fn_dyn1 == Runtime.undefined) ? ((RunningTimer) (Object) Double.valueOf(__fn_float1)) : ((RunningTimer) __fn_dyn1));
        listener.onTimerCallback(runningTimer);
        return null;
    }

    public UpdateGroupModel listener;
}
