/*
 * Runs the selection manager's processing and cleanup of its selected items as one step under the
 * manager's mutex.
 */
package unnamed;

import haxe.lang.Function;

/**
 * Processes and clears the manager's current selection while holding its mutex.
 */
public class SelectionCleanupTask extends Function {
  public ListItemSelectionDelegateImpl manager;

  public SelectionCleanupTask(ListItemSelectionDelegateImpl manager) {
    super(0, 0);
    this.manager = manager;
  }

  @Override
  public Object __hx_invoke0_o() {
    manager.mMutex.acquire();

    // With no selection map there is nothing to process, so the lock is only taken and released.
    if (manager.mSelectionMap != null) {
      manager.processSelectedItems(manager.mSelectionMap, null);
      manager.cleanupSelection();
    }

    manager.mMutex.release();
    return null;
  }
}
