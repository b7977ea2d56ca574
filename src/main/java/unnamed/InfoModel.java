package unnamed;

import haxe.lang.IHxObject;

/**
 * The information a screen shows about one item, for an InfoRequest.
 */
public interface InfoModel extends IHxObject {
}
