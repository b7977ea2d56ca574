package unnamed;

import haxe.lang.Function;

/**
 * The SLS failure for the app migration model's service: the model fails, which counts as no
 * migration required.
 */
public class QueryEndpointErrorHandler extends Function {
	public AppMigrationModelImpl mModel;

	public QueryEndpointErrorHandler(AppMigrationModelImpl model) {
		super(2, 0);
		mModel = model;
	}

	@Override
	public Object __hx_invoke2_o(double d1, Object bodyId, double d2, Object endpointId) {
		String message = "No SLS endpoint " + endpointId + " for " + bodyId;
		mModel.onModelError(new ErrorFactory(com.torvatro.shared.common.ModelErrorCode.RESOURCE_UNAVAILABLE, message, message));
		return null;
	}
}
