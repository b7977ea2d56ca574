package unnamed;

import haxe.lang.IHxObject;

/**
 * A preview of the recording options of a content item.
 */
public interface RecordingOptionPreviewModel extends IHxObject {
}
