package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * Logs that a provisioning info model started (true: it already holds data); one instance is
 * shared.
 */
public class ProvisioningModelStartedHandler extends Function {
	public static ProvisioningModelStartedHandler instance;

	public ProvisioningModelStartedHandler() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double number, Object value) {
		boolean started = value == Runtime.undefined ? number != 0 : Runtime.toBool(value);
		Logger.feedLogger(LogLevel.INFO, "DeviceGlobalData", "ProvisioningModel started, holding data: " + started);
		return null;
	}
}
