package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * What a context is made from: its config and the listeners of its setup.
 */
public class ServiceContextParams extends HxObject {
	public Array<ParentalSettingsListener> setupListeners;
	public CloudCoreConfig config;

	public ServiceContextParams(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_core_service_transport_ServiceContextParams(ServiceContextParams self,
			Array<ParentalSettingsListener> setupListeners, CloudCoreConfig config) {
		self.setupListeners = setupListeners != null ? setupListeners : new Array<>();
		self.config = config;
	}
}
