package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.SessionErrorCode;
import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.root.Array;
import haxe.root.Std;

/** Helpers of the playback models: log forms, channel lookups, the player's channel id, session errors. */
public final class PlayerEventUtil {
	/** The 64-bit zero the live log events take for their unused positions and times. */
	public static final long LONG_ZERO = 0L;

	private PlayerEventUtil() {
	}

	/** An enum value as its index (for logs); anything else as its text. */
	public static String toIndexString(Object value) {
		if (value instanceof java.lang.Enum) {
			return Std.string(((java.lang.Enum<?>) value).ordinal());
		}
		if (value instanceof haxe.lang.Enum) {
			return Std.string(((haxe.lang.Enum) value).index);
		}
		return Std.string(value);
	}

	public static String getTrioLogString(Object trioObject) {
		return Std.string(trioObject);
	}

	/** Whether a listener is set (callers keep a set listener when given none). */
	public static boolean isFamiliar(Object listener) {
		return listener != null;
	}

	/** The answer of a query, or null while it has none or it failed. */
	public static ITrioObject getResponseItem(Query query) {
		if (query == null || query.get_isError()) {
			return null;
		}
		Object response = query.get_response();
		return response instanceof ITrioObject ? (ITrioObject) response : null;
	}

	/** The channel of the given number and, when given, station id; null when none matches. */
	public static Channel2 getChannelByNumber(Array channels, String channelNumber, String stationId) {
		ChannelNumber wanted = ChannelNumber.parse(channelNumber);
		for (int i = 0; channels != null && wanted != null && i < channels.length; i++) {
			Object item = channels.__get(i);
			if (item instanceof ChannelItemModel) {
				ChannelItemModel channel = (ChannelItemModel) item;
				if (wanted.equals(ChannelNumber.parse(channel.getChannelNumberString()))
						&& (stationId == null || stationId.equals(channel.getStationIdString()))) {
					return channel;
				}
			}
		}
		return null;
	}

	/** The channel of the given station id in the model's lineup, or null. */
	public static ChannelItemModel getChannelByStationId(ChannelModel channelModel, String stationId) {
		Array<Channel2> channels = channelModel == null ? null : channelModel.getAllChannelArray();
		for (int i = 0; channels != null && stationId != null && i < channels.length; i++) {
			Channel2 channel = channels.__get(i);
			if (channel instanceof ChannelItemModel && stationId.equals(channel.getStationIdString())) {
				return (ChannelItemModel) channel;
			}
		}
		return null;
	}

	/** The channel of the given channel id, or null. */
	public static Channel2 getChannelById(Array channels, Id channelId) {
		for (int i = 0; channels != null && channelId != null && i < channels.length; i++) {
			Object item = channels.__get(i);
			if (item instanceof ChannelItemModel && channelId.isEqual(((ChannelItemModel) item).getChannelId())) {
				return (ChannelItemModel) item;
			}
		}
		return null;
	}

	/**
	 * The player's id of a channel: its number, the station number (the digits after the last dot
	 * of the station id, "tivo:st.42" giving 42) and the STB channel id.
	 */
	public static ChannelChangeRequest getVideoChannelId(Channel channel) {
		if (channel == null) {
			return null;
		}
		Object number = channel.mFields.get(203);
		if (!(number instanceof ChannelNumber)) {
			return null;
		}
		ChannelNumber channelNumber = (ChannelNumber) number;
		Integer stationNumber = null;
		Object stationId = channel.mFields.get(206);
		if (stationId != null) {
			String text = stationId.toString();
			try {
				stationNumber = (int) Long.parseLong(text.substring(text.lastIndexOf('.') + 1));
			} catch (NumberFormatException e) {
				stationNumber = null;
			}
		}
		Object stbChannelId = channel.mFields.get(201);
		return ChannelChangeRequest.of(channelNumber.get_major(), channelNumber.get_minor() >= 0 ? Integer.valueOf(channelNumber.get_minor()) : null,
				null, stationNumber, stbChannelId == null ? null : stbChannelId.toString());
	}

	/**
	 * Errors after which playback cannot go on; the others (a lost session or keep-alive, the
	 * network) may be ridden out by restarting the session.
	 */
	public static boolean isCriticalSessionError(StreamErrorEnum error) {
		switch (error) {
			case KEEP_ALIVE_FAILED:
			case STREAMING_SESSION_NOT_FOUND:
			case LOST_NETWORK_CONNECTION:
			case SESSION_INTERNAL_ERROR:
				return false;
			default:
				return true;
		}
	}

	/** The stream error of a session error code; STREAMING_SESSION_ENDED without one. */
	public static StreamErrorEnum toStreamError(SessionErrorCode code) {
		return code == null ? StreamErrorEnum.STREAMING_SESSION_ENDED : StreamErrorEnum.valueOf(code.name());
	}

	/** The title of a recording: 161 title, 160 episode title, and for a movie (239) its year (277). */
	public static TitleModel createTitleModel(com.torvatro.core.trio.Recording recording) {
		UpNextTitle title = new UpNextTitle();
		if (recording == null) {
			return title;
		}
		Object text = recording.mFields.get(161);
		title.setTitle(text == null ? null : haxe.lang.Runtime.toString(text));
		Object episodeTitle = recording.mFields.get(160);
		title.setSubtitle(episodeTitle == null ? null : haxe.lang.Runtime.toString(episodeTitle));
		Object year = recording.mFields.get(277);
		if (recording.mFields.get(239) == com.torvatro.core.trio.CollectionType.MOVIE && year != null) {
			title.setMovieYear(haxe.lang.Runtime.toInt(year));
		}
		return title;
	}
}
