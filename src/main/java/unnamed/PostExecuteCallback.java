/*
 * A zero-argument Haxe function that, when invoked, reports its action's type to that action's
 * post-execute handler through actionPassed.
 */
package unnamed;

import haxe.lang.Function;

public class PostExecuteCallback extends Function {
    public ActionImpl task;

    public PostExecuteCallback(ActionImpl task) {
        super(0, 0);
        this.task = task;
    }

    @Override
    public Object __hx_invoke0_o() {
        ActionImpl action = task;
        action.mPostExecuteAction.actionPassed(action.mActionType);
        return null;
    }
}
