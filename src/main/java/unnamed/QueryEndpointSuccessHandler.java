package unnamed;

import com.torvatro.core.trio.SlsEndpoint;

import haxe.lang.Function;

/**
 * The SLS answer for the app migration model's service: sets its base URL from the endpoint's
 * host (2064) and port (1354) and starts the device feature search.
 */
public class QueryEndpointSuccessHandler extends Function {
	public AppMigrationModelImpl mModel;

	public QueryEndpointSuccessHandler(AppMigrationModelImpl model) {
		super(3, 0);
		mModel = model;
	}

	@Override
	public Object __hx_invoke3_o(double d1, Object bodyId, double d2, Object endpointId, double d3, Object response) {
		if (!(response instanceof SlsEndpoint)) {
			mModel.onModelError(new ErrorFactory(com.torvatro.shared.common.ModelErrorCode.RESOURCE_UNAVAILABLE, "No endpoint", "SLS answered " + response));
			return null;
		}
		SlsEndpoint endpoint = (SlsEndpoint) response;
		endpoint.mDescriptor.auditGetValue(2064, endpoint.mHasCalled.exists(2064), endpoint.mFields.exists(2064));
		endpoint.mDescriptor.auditGetValue(1354, endpoint.mHasCalled.exists(1354), endpoint.mFields.exists(1354));
		mModel.mBaseUrl = "https://" + haxe.lang.Runtime.toString(endpoint.mFields.get(2064)) + ":" + haxe.lang.Runtime.toInt(endpoint.mFields.get(1354));
		mModel.startDeviceFeatureSearch();
		return null;
	}
}
