package unnamed;

import haxe.lang.IHxObject;

/** The list of a show's episodes. */
public interface EpisodesListModel extends IHxObject {
}
