/*
 * Invoked with no arguments, it first detaches the listener from the held DRM device-id model and
 * then tells the stored listener that the model is ready.
 */
package unnamed;

import haxe.lang.Function;

public class DrmDeviceIdReadyCallback extends Function {
	public DrmDeviceIdReadyCallback(ModelListener3 modelReadyListener2, DrmDeviceIdModelHolder deviceModel2) {
		super((0), (0));
		this.modelReadyListener = modelReadyListener2;
		this.deviceModel = deviceModel2;
	}

	public ModelListener3 modelReadyListener;

	public DrmDeviceIdModelHolder deviceModel;

	public Object __hx_invoke0_o() {
		this.deviceModel.mDrmDeviceIdModel.setListener(null);
		this.modelReadyListener.onModelReady();
		return null;
	}

}
