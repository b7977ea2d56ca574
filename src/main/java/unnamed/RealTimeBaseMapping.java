package unnamed;

import haxe.lang.ParamEnum;

/** How trickplay positions map to real time: OFFSET(seconds) at index 0 is added to the position. */
public class RealTimeBaseMapping extends ParamEnum {
	public RealTimeBaseMapping(int index, Object[] params) {
		super(index, params);
	}

	public static final RealTimeBaseMapping NONE = new RealTimeBaseMapping(1, null);

	public static RealTimeBaseMapping OFFSET(double seconds) {
		return new RealTimeBaseMapping(0, new Object[] {seconds});
	}

	@Override
	public String getTag() {
		return index == 0 ? "OFFSET" : "NONE";
	}
}
