/*
 * Zero-argument Haxe function that asks its HeartbeatModel to log a heartbeat event on each call.
 */
package unnamed;

import haxe.lang.Function;

public class HeartbeatEventCallback extends Function {
    public HeartbeatModel owner;

    public HeartbeatEventCallback(HeartbeatModel a) {
        super(0, 0);
        this.owner = a;
    }

    @Override
    public Object __hx_invoke0_o() {
        this.owner.logHeartbeatEvent();
        return null;
    }
}
