package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * Logs that the rating instructions model started (true: it already holds data); one instance is shared.
 */
public class RatingModelStartedHandler extends Function {
	public static RatingModelStartedHandler instance;

	public RatingModelStartedHandler() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		boolean started = value == Runtime.undefined ? number != 0 : Runtime.toBool(value);
		Logger.feedLogger(LogLevel.INFO, "DeviceGlobalData", "RatingModel started, holding data: " + started);
		return null;
	}
}
