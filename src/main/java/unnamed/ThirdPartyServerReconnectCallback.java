package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;

/** Logs that the reachability server answered again; one instance serves every model. */
public class ThirdPartyServerReconnectCallback extends Function {
	public static ThirdPartyServerReconnectCallback instance;

	public ThirdPartyServerReconnectCallback() {
		super(-1, 0);
	}

	@Override
	public Object __hx_invokeDynamic(haxe.root.Array args) {
		Logger.feedLogger(LogLevel.INFO, "FeatureAvailabilityModel", "third party server reachable");
		return null;
	}
}
