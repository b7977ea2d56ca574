package unnamed;

import haxe.lang.HxObject;

/**
 * Makes a service call for its listener, which hears when the call has completed.
 */
public abstract class ServiceCallHolder extends HxObject {
	public Listener listener;

	public interface Listener {
		void onServiceCallCompleted();
	}
}
