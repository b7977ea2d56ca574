package unnamed;

import haxe.lang.IHxObject;

/**
 * The cast and crew of a content item.
 */
public interface CastAndCrewListModel extends IHxObject {
}
