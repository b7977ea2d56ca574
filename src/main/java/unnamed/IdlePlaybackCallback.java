package unnamed;

import haxe.lang.Function;

/** Playback went idle: the listeners hear that the content changed (to none). */
public class IdlePlaybackCallback extends Function {
	public VideoPlaybackModelImpl owner;

	public IdlePlaybackCallback(VideoPlaybackModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleContentChange();
		return null;
	}
}
