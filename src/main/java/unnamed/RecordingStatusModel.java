package unnamed;

import haxe.lang.IHxObject;

/**
 * The recording status of a content item as the screens show it.
 */
public interface RecordingStatusModel extends IHxObject {
}
