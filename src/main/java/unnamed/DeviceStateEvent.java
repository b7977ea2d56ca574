package unnamed;

import haxe.lang.ParamEnum;

/**
 * A change of the device's state, reported by AppInstaller to its device event listeners:
 * HDMI_CONNECTION (index 0) carries whether HDMI is now connected.
 */
public class DeviceStateEvent extends ParamEnum {
	public static final String[] TAGS = {"HDMI_CONNECTION"};

	public DeviceStateEvent(int index, Object[] params) {
		super(index, params);
	}

	public static DeviceStateEvent HDMI_CONNECTION(boolean connected) {
		return new DeviceStateEvent(0, new Object[]{connected});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
