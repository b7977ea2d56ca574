package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the devices that the LAN scan finds: DVRs and transcoders.
 */
public interface NetworkScannerListener extends IHxObject {
	void onDeviceDiscovered(Device device);

	void onTransCoderDiscovered(Device device);
}
