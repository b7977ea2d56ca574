package unnamed;

import com.torvatro.uimodels.stream.setup.TranscoderSetupState;

import haxe.lang.IHxObject;

/**
 * Reboots a device's transcoder during a streaming setup and keeps the setup's state.
 */
public interface RebootManager extends IHxObject {
	/** Reboots the device, given its current streaming state; returns the promise of the reboot. */
	Object reboot(DeliveredResult device, int streamingState);

	TranscoderSetupState set_state(TranscoderSetupState state);
}
