/*
 * Wraps one Channel2 as a search result; number, call sign and name are read from it on each call,
 * so they follow the channel, while the listener and selector are only held.
 */
package unnamed;

import haxe.lang.HxObject;

/** A channel of the search results, with the search's listener and channel selector. */
public class ChannelSearchItemImpl extends HxObject implements ChannelSearchItem {
	/**
	 * Must not be null, since the three string getters call straight through it.
	 */
	public Channel2 mChannel;
	public ChannelSearchListener mListener;
	public ChannelSelector mSelector;

	public ChannelSearchItemImpl(Channel2 channel, ChannelSearchListener listener, ChannelSelector selector) {
		this.mChannel = channel;
		this.mListener = listener;
		this.mSelector = selector;
	}

	@Override
	public Channel2 getChannel() {
		return this.mChannel;
	}

	@Override
	public String getChannelNumberString() {
		return this.mChannel.getChannelNumberString();
	}

	@Override
	public String getChannelCallSign() {
		return this.mChannel.getChannelCallSign();
	}

	@Override
	public String getChannelName() {
		return this.mChannel.getChannelName();
	}
}
