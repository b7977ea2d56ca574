package unnamed;

import haxe.lang.IHxObject;

/** One channel of a channel search's results. */
public interface ChannelSearchItem extends IHxObject {
	Channel2 getChannel();

	String getChannelNumberString();

	String getChannelCallSign();

	String getChannelName();
}
