package unnamed;

import haxe.lang.IHxObject;

/**
 * What an InfoModel is asked to show.
 */
public interface InfoRequest extends IHxObject {
}
