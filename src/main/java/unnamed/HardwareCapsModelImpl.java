package unnamed;

import haxe.lang.Runtime;

/**
 * The body's hardware from its body config: 2505 tuner count, 2506 can record.
 */
public class HardwareCapsModelImpl extends BodyConfigFollower implements HwCapsModel {
	public HardwareCapsModelImpl(BodyConfigModel bodyConfigModel) {
		super(bodyConfigModel, "HardwareCapsModelImpl");
	}

	@Override
	public int get_numOfTuners() {
		return Runtime.toInt(DeviceQueryModel.field(this.getBodyConfig(), 2505));
	}

	@Override
	public boolean get_canRecord() {
		return Runtime.toBool(DeviceQueryModel.field(this.getBodyConfig(), 2506));
	}
}
