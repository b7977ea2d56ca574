package unnamed;

import haxe.lang.Runtime;

/**
 * Reads a device's streaming state, a number, out of a dynamic value.
 */
public class StreamingStateUtil {
	public static int streamingState(Object value) {
		return Runtime.toInt(value);
	}
}
