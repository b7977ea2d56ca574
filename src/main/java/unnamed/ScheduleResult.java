package unnamed;

import haxe.lang.IHxObject;

/** The result of a schedule flow. */
public interface ScheduleResult extends IHxObject {
}
