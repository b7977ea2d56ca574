package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.FeedItem;

/** The channel of a guide advertisement row: a placeholder channel, and the advertisement shown. */
public class AdChannelItemModel extends ChannelItemModel {
	public FeedItem mAdItem;

	public AdChannelItemModel(FeedItem adItem, Channel placeholderChannel) {
		super(placeholderChannel);
		this.mAdItem = adItem;
	}
}
