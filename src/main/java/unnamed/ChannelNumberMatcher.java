/*
 * Tests one channel at a time, as a one-argument function, for a number equal to the stored one
 * once both strings are parsed.
 */
package unnamed;

import com.torvatro.core.trio.ChannelNumber;

import haxe.lang.Function;

/** Keeps the channels of the given number ("5", "5-1" or "5.1"). */
public class ChannelNumberMatcher extends Function {
	public String channelNumber;

	public ChannelNumberMatcher(String channelNumber) {
		super(1, 0);
		this.channelNumber = channelNumber;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object item) {
		// The stored string is parsed again on each call, and a null parse keeps no channel.
		ChannelNumber wanted = ChannelNumber.parse(this.channelNumber);
		return wanted != null && wanted.equals(ChannelNumber.parse(((Channel2) item).getChannelNumberString()));
	}
}
