package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * An SlsEndpointListener made of two functions: onSuccess(bodyId, endpointId, endpoint) and
 * onFailure(bodyId, endpointId); a null onFailure ignores failures.
 */
public class SlsResponseHandler extends HxObject implements SlsEndpointListener {
	public Function mOnSuccess;
	public Function mOnFailure;

	public SlsResponseHandler(Function onSuccess, Function onFailure) {
		mOnSuccess = onSuccess;
		mOnFailure = onFailure;
	}

	@Override
	public void onSlsEndpointSuccess(String bodyId, SlsEndpointId id, QueryResponse response) {
		if (mOnSuccess != null) {
			mOnSuccess.__hx_invoke3_o(0.0, bodyId, 0.0, id, 0.0, response);
		}
	}

	@Override
	public void onSlsEndpointFailure(String bodyId, SlsEndpointId id) {
		if (mOnFailure != null) {
			mOnFailure.__hx_invoke2_o(0.0, bodyId, 0.0, id);
		}
	}
}
