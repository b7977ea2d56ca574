package unnamed;

import haxe.lang.IHxObject;

/** A notice a schedule flow gives. */
public interface SchedulingNotice extends IHxObject {
}
