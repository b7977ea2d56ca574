package unnamed;

import haxe.lang.ParamEnum;

/**
 * The kind of device the app runs on, by platform.
 */
public class DeviceKind extends ParamEnum {
	public DeviceKind(int index, Object[] params) {
		super(index, params);
	}

	public static DeviceKind withPlatform(Platform platform) {
		return new DeviceKind(0, new Object[]{platform});
	}

	@Override
	public String getTag() {
		return "withPlatform";
	}
}
