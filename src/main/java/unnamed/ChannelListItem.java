package unnamed;

/**
 * A row of the guide's channel list: a channel with the offer on it now.
 */
public interface ChannelListItem extends GuideListItemModel {
	/** Keeps this channel as the one last chosen, so the guide and the player start on it. */
	void saveChannel();
}
