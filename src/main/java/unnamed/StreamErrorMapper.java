package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;

/** The int form of a StreamErrorEnum, as the download engine's intents carry it. */
public class StreamErrorMapper {
	public static int toInt(StreamErrorEnum error) {
		return error == null ? -1 : error.ordinal();
	}

	/** null for -1 or an unknown value. */
	public static StreamErrorEnum fromInt(int value) {
		StreamErrorEnum[] errors = StreamErrorEnum.values();
		return value >= 0 && value < errors.length ? errors[value] : null;
	}
}
