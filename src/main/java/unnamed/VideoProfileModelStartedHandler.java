package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * Logs that a video profile model started (true: it already holds data); one instance is
 * shared.
 */
public class VideoProfileModelStartedHandler extends Function {
	public static VideoProfileModelStartedHandler instance;

	public VideoProfileModelStartedHandler() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		boolean started = value == Runtime.undefined ? number != 0 : Runtime.toBool(value);
		Logger.feedLogger(LogLevel.INFO, "DeviceGlobalData", "VideoProfileModel started, holding data: " + started);
		return null;
	}
}
