package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when a watched recording changes state (a scheduled one starts, an in-progress one ends),
 * so it can read its data again.
 */
public interface RecordingStateMonitorListener extends IHxObject {
	void refresh();
}
