package unnamed;

import haxe.lang.IHxObject;

/**
 * Where a scheduling list was opened from, handed on to the scheduling flows it starts.
 */
public interface ScheduleContext extends IHxObject {
}
