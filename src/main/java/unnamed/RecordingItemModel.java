package unnamed;

import haxe.lang.IHxObject;

/** The model of a recording as an item of a list (My Shows). */
public interface RecordingItemModel extends IHxObject {
}
