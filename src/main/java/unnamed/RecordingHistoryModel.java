package unnamed;

import haxe.lang.IHxObject;

/**
 * The DVR's recording history: the recordings it has made.
 */
public interface RecordingHistoryModel extends IHxObject, ListModel {
}
