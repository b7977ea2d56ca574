package unnamed;

import haxe.lang.IHxObject;

/** An alert a schedule flow raises. */
public interface ScheduleAlert extends IHxObject {
}
