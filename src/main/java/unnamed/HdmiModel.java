package unnamed;

import haxe.lang.IHxObject;

/**
 * Tracks whether the set top box's HDMI output is connected and tells its listeners of changes.
 */
public interface HdmiModel extends IHxObject {
	void addListener(HdmiListener listener);

	void removeListener(HdmiListener listener);

	boolean isHdmiConnected();

	void destroy();
}
