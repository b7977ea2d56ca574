/*
 * A status named "unmonitored" whose evaluate ignores its target and arguments and returns itself.
 */
package unnamed;

import java.util.List;

final class UnmonitoredStatus extends AbstractStatus {
    UnmonitoredStatus(FunctionContext context, String statusText) {
        super("unmonitored");
    }

    @Override
    public final ScriptValue evaluate(ScriptObject target, List<ScriptValue> arguments) {
        return this;
    }
}
