package unnamed;

import com.torvatro.core.trio.FeedItem;

import haxe.lang.IHxObject;

/** The advertisements placed among the guide's rows, by row position. */
public interface AdItemList extends IHxObject {
	/** The advertisement at the row position; null when the row there is a channel. */
	FeedItem getAdItemByPosition(int position);

	/** The index, among the channels, of the channel row at the position. */
	int getItemIndexByPosition(int position);
}
