package unnamed;

import haxe.lang.Function;

/** The recording being watched live changed: the playback model refreshes its content if needed. */
public class RecordingInProgressListener extends Function {
	public VideoPlaybackModelImpl owner;

	public RecordingInProgressListener(VideoPlaybackModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.maybeRefreshCvm();
		return null;
	}
}
