package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the mind time that a MindTimeService reports.
 */
public interface SystemTimeListener extends IHxObject {
}
