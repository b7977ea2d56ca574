// Stand-in for a piece of kotlinx.coroutines bundled in the app (org.jetbrains.kotlinx:kotlinx-coroutines-core is not served here): a task of the scheduler, with its mode.
package unnamed;

import kotlinx.coroutines.scheduling.TaskMode;

public interface Task {
	TaskMode getMode();
}
