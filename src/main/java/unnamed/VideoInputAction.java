package unnamed;

import haxe.lang.ParamEnum;

/**
 * What a video input (tuner) is doing (also named LiveActionState): IDLE, CACHING the live
 * channel, or RECORDING (the recording action).
 */
public class VideoInputAction extends ParamEnum {
	public static final String[] TAGS = new String[] {"IDLE", "CACHING", "RECORDING"};
	public static final VideoInputAction IDLE = new VideoInputAction(0, null);
	public static final VideoInputAction CACHING = new VideoInputAction(1, null);

	public VideoInputAction(int index, Object[] params) {
		super(index, params);
	}

	public static VideoInputAction RECORDING(RecordingAction action) {
		return new VideoInputAction(2, new Object[] {action});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
