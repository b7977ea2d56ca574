package unnamed;

import haxe.lang.IHxObject;

/**
 * The audio tracks of a show.
 */
public interface AudioTrackListModel extends IHxObject {
}
