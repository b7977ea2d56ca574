package unnamed;

import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The watch-stickiness service (SLS WATCH_STICKINESS) was found: the model keeps its base URL
 * (https, SlsEndpoint 2064 host, 1354 port).
 */
public class WatchStickinessEndpointCallback extends Function {
	public CollectionActivityModelImpl model;

	public WatchStickinessEndpointCallback(CollectionActivityModelImpl model) {
		super(3, 0);
		this.model = model;
	}

	@Override
	public Object __hx_invoke3_o(double d1, Object bodyId, double d2, Object endpointId, double d3, Object endpoint) {
		if (endpoint instanceof TrioObject) {
			this.model.mWatchStickinessEndpoint = "https://" + Runtime.toString(DeviceQueryModel.field((TrioObject) endpoint, 2064)) + ":" + Runtime.toInt(DeviceQueryModel.field((TrioObject) endpoint, 1354));
		}
		return null;
	}
}
