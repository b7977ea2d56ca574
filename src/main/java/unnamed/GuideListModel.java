package unnamed;

import haxe.lang.IHxObject;

/** The guide's list of rows (channels and their offers). */
public interface GuideListModel extends IHxObject {
}
