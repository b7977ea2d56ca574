package unnamed;

/**
 * The guide's channel list: the lineup with what is on now, whose rows are ChannelListItems.
 */
public interface ChannelListModel extends GuideProvider {
}
