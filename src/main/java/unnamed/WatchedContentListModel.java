package unnamed;

import haxe.lang.IHxObject;

/** The contents watched in this session, most recent last. */
public interface WatchedContentListModel extends IHxObject {
	int getCount();

	WatchedContentList.Item getItemImpl(int index);
}
