package unnamed;

import haxe.lang.IHxObject;

/**
 * The channel navigation model as the screens use it: the current channel, and tuning up and down,
 * by number, to a channel, to the previous, current or preferred-quality channel.
 */
public interface ChannelTuner extends IHxObject {
	Channel2 getCurrentChannel();

	void setListener(TuneListener listener);

	boolean tuneToChannel(Channel2 channel);

	boolean tuneToChannelByNumberString(String channelNumber);

	boolean tuneToNearestChannel(boolean nearestToGreaterChannel);

	boolean tuneToPreviousChannel();

	boolean tuneToCurrentChannel();

	boolean canTuneToPreferredQualityChannel();

	boolean tuneToPreferredQualityChannel();

	void destroy();
}
