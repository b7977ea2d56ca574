package unnamed;

/**
 * Hears that the channel list was closed; the flag tells whether a channel was chosen.
 */
public interface ChannelListCloseListener {
	void onChannelListClosed(boolean channelSelected);
}
