package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * Hears whether the provider's app was launched: the model is then ready, or reports the error.
 */
public class DeeplinkLaunchCallback extends Function {
	public WatchFromProviderTaskModelImpl model;

	public DeeplinkLaunchCallback(WatchFromProviderTaskModelImpl model) {
		super(1, 0);
		this.model = model;
	}

	@Override
	public Object __hx_invoke1_o(double d1, Object launched) {
		boolean success = launched == Runtime.undefined ? d1 != 0.0 : Runtime.toBool(launched);
		if (success) {
			this.model.notifyModelReady();
		} else {
			this.model.doErrorAndLogIt("Could not launch the app");
		}
		return null;
	}
}
