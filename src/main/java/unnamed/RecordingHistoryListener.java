package unnamed;

import haxe.lang.IHxObject;

/**
 * The screen of the recording history, handed to the history model.
 */
public interface RecordingHistoryListener extends IHxObject {
}
