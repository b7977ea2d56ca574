package unnamed;

import haxe.lang.ParamEnum;

/**
 * The player's id of a channel (also named ChannelId, StbChannel and ChannelIdentifier): params
 * [0] the major number, [1] the minor number or null, [2] a value no caller sets, [3] the station
 * number (the number after "tivo:st.") or null, [4] the STB channel id string.
 */
public class ChannelChangeRequest extends ParamEnum {
	public static final String[] TAGS = new String[] {"CHANNEL"};

	public ChannelChangeRequest(int index, Object[] params) {
		super(index, params);
	}

	public static ChannelChangeRequest of(int major, Integer minor, Object third, Integer stationNumber, String stbChannelId) {
		return new ChannelChangeRequest(0, new Object[] {major, minor, third, stationNumber, stbChannelId});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
