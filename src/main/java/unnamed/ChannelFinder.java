package unnamed;

import com.torvatro.core.trio.ChannelNumber;

import haxe.root.Array;

/** Finds the neighbour of a channel in a lineup ordered by channel number (also named ChannelLookup). */
public final class ChannelFinder {
	private ChannelFinder() {
	}

	/**
	 * The index of the channel after (greater) or before the given one, wrapping round the list. The
	 * given channel is found by its STB channel id, else by number and station; when it is not in the
	 * list, the nearest number on that side is taken.
	 */
	public static int findNearestChannelIndex(ChannelNumber current, String stationId, String stbChannelId, Array channels, boolean greater) {
		int count = channels.length;
		if (count == 0 || current == null) {
			return 0;
		}
		int found = -1;
		for (int i = 0; i < count && found < 0; i++) {
			ChannelItemModel channel = (ChannelItemModel) channels.__get(i);
			if (stbChannelId != null && stbChannelId.equals(channel.getStbChannelIdString())) {
				found = i;
			}
		}
		for (int i = 0; i < count && found < 0 && stbChannelId == null; i++) {
			ChannelItemModel channel = (ChannelItemModel) channels.__get(i);
			if (current.equals(ChannelNumber.parse(channel.getChannelNumberString()))
					&& (stationId == null || stationId.equals(channel.getStationIdString()))) {
				found = i;
			}
		}
		if (found >= 0) {
			return greater ? (found + 1) % count : (found - 1 + count) % count;
		}
		if (greater) {
			for (int i = 0; i < count; i++) {
				ChannelNumber number = ChannelNumber.parse(((Channel2) channels.__get(i)).getChannelNumberString());
				if (number != null && AssetUtils.compareChannelNumbers(number, current) > 0) {
					return i;
				}
			}
			return 0;
		}
		for (int i = count - 1; i >= 0; i--) {
			ChannelNumber number = ChannelNumber.parse(((Channel2) channels.__get(i)).getChannelNumberString());
			if (number != null && AssetUtils.compareChannelNumbers(number, current) < 0) {
				return i;
			}
		}
		return count - 1;
	}
}
