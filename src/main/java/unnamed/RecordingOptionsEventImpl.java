package unnamed;

import haxe.lang.HxObject;

/** A schedule flow's request for a recording's options: the option set session and whether the recording is live. */
public class RecordingOptionsEventImpl extends HxObject implements RecordingOptionsEvent {
	public boolean mIsLive;
	public OptionSetSession mOptionModel;

	public RecordingOptionsEventImpl(boolean isLive, OptionSetSession optionModel) {
		this.mIsLive = isLive;
		this.mOptionModel = optionModel;
	}

	@Override
	public boolean isLive() {
		return this.mIsLive;
	}

	@Override
	public OptionSetSession getOptionModel() {
		return this.mOptionModel;
	}
}
