package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Tells a cloud-core context's setup listeners that its server could not be found (no usable
 * config, or SLS did not answer).
 */
public class ContextFailureCallback extends Function {
	public CloudCoreContextImpl context;

	public ContextFailureCallback(CloudCoreContextImpl context) {
		super(0, 0);
		this.context = context;
	}

	@Override
	public Object __hx_invoke0_o() {
		Array<ParentalSettingsListener> listeners = context.mSetupListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onContextSetupFailure(ServiceContextError.SERVER_NOT_RESOLVED);
		}
		if (context.mTask != null && context.mTask instanceof CloudCoreTaskImpl) {
			CloudCoreTaskImpl task = (CloudCoreTaskImpl) context.mTask;
			if (task.mParams.listener != null) {
				task.mParams.listener.handleResponse(ResponseFactory.createError(ServiceContextError.SERVER_NOT_RESOLVED), true);
			}
			context.destroyTask();
		}
		return null;
	}
}
