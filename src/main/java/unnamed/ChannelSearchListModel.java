package unnamed;

import haxe.lang.IHxObject;

/** The channels matching a search term; the listener hears when they change. */
public interface ChannelSearchListModel extends IHxObject {
	void setFilter(String search);

	int getCount();

	ChannelSearchItem getChannelSearchItem(int index);

	void setListener(ChannelSearchListener listener);

	void destroy();
}
