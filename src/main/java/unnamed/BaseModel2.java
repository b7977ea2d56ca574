package unnamed;

import com.torvatro.core.trio.Id;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * Base of the models that work for the current device: it gives them the device and its body id.
 */
public class BaseModel2 extends HxObject {
	public BaseModel2() {
	}

	public BaseModel2(EmptyObject empty) {
	}

	public Device getDevice() {
		return DeviceManager.get();
	}

	/** The current device's channel lineup; null without a device. */
	public ChannelModel getChannelModel() {
		Device device = this.getDevice();
		return device == null ? null : device.getChannelModelInternal();
	}

	/** The current device's body id; null without a device. */
	public Id getBodyId() {
		Device device = this.getDevice();
		return device == null ? null : new Id(device.getBodyId());
	}

	/** The base holds nothing to release; models override this with their own clean-up. */
	public void destroy() {
	}
}
