/*
 * Zero-argument Haxe task that updates the stored state of one manually started side-loading task
 * through the manager's database helper. It refreshes the incomplete list on the side-loading
 * model when one exists, then reports the new state to each registered DbListener.
 */
package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

public class SideLoadingProgressNotifier extends Function {
    public int taskId;
    public SideLoadManager model;

    public SideLoadingProgressNotifier(int a, SideLoadManager b) {
        super(0, 0);
        this.taskId = a;
        this.model = b;
    }

    @Override
    public Object __hx_invoke0_o() {
        int state = SideLoadingTasks.updateStateForManualStartSideLoadingItem(this.taskId, false, this.model.mDbHelper);
        // The incomplete list is re-read only when a side-loading model is attached to take it.
        if (this.model.mSideLoadingModel != null) {
            Array<SideLoadingItem> list = SideLoadingTasks.getIncompleteSideLoadingList(this.model.mDbHelper, "");
            this.model.mSideLoadingModel.setIncompleteList(list);
        }

        Array listeners = this.model.mDbListener;
        // A null or empty listener array skips notification, and each listener receives the same
        // task id and state.
        if ((listeners != null) && (listeners.length > 0)) {
            for (int i = 0; i < listeners.length; ++i) {
                ((DbListener) listeners.__get(i)).onStateUpdated(this.taskId, state);
            }
        }
        return null;
    }
}
