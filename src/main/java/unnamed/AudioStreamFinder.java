package unnamed;

import haxe.lang.Function;

/** Finds the audio stream whose PID is the one the player plays. */
public class AudioStreamFinder extends Function {
	public VideoPlayerModelImpl owner;

	public AudioStreamFinder(VideoPlayerModelImpl owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object stream) {
		return ((AudioStreamInfo) stream).get_pid() == this.owner.mPlayer.get_state().get_audioStreamPid();
	}
}
