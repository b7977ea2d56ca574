package unnamed;

import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.Id;

import haxe.lang.HxObject;

/**
 * Picks a channel of the lineup: by its STB channel id (201) when known, else by its number and
 * station id.
 */
public class ChannelSelector extends HxObject {
	public Id stbChannelId;
	public ChannelNumber number;
	public Id stationId;

	public ChannelSelector(Id stbChannelId) {
		this.stbChannelId = stbChannelId;
	}

	/**
	 * The channel the player names by a ChannelChangeRequest: its number, station id ("tivo:st."
	 * and the station number) and STB channel id.
	 */
	public ChannelSelector(ChannelChangeRequest channelId) {
		if (channelId == null) {
			return;
		}
		Object[] params = channelId.params;
		this.number = new ChannelNumber(haxe.lang.Runtime.toInt(params[0]), params[1] == null ? null : Integer.valueOf(haxe.lang.Runtime.toInt(params[1])));
		if (params[3] != null) {
			int station = haxe.lang.Runtime.toInt(params[3]);
			this.stationId = new Id("tivo:st." + (station < 0 ? (long) station + 4294967296L : (long) station));
		}
		if (params[4] != null) {
			this.stbChannelId = new Id(haxe.lang.Runtime.toString(params[4]));
		}
	}

	/** A Channel record of the number (203), station id (206) and STB channel id (201). */
	public com.torvatro.core.trio.Channel toChannel() {
		com.torvatro.core.trio.Channel channel = com.torvatro.core.trio.Channel.create();
		if (this.number != null) {
			channel.mDescriptor.auditSetValue(203, this.number);
			channel.mFields.set(203, this.number);
		}
		if (this.stationId != null) {
			channel.mDescriptor.auditSetValue(206, this.stationId);
			channel.mFields.set(206, this.stationId);
		}
		if (this.stbChannelId != null) {
			channel.mDescriptor.auditSetValue(201, this.stbChannelId);
			channel.mFields.set(201, this.stbChannelId);
		}
		return channel;
	}
}
