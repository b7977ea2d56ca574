package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears that HDMI was connected again, or stayed disconnected past the grace period.
 */
public interface HdmiListener extends IHxObject {
	void onHdmiConnected();

	void onHdmiDisconnected();
}
