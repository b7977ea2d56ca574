package unnamed;

import haxe.lang.Function;

/** A jump channel's placeholder content is set: the channel change is done and the content changed. */
public class JumpChannelCallback extends Function {
	public VideoPlaybackModelImpl owner;

	public JumpChannelCallback(VideoPlaybackModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.notifyPostChannelChange();
		this.owner.handleContentChange();
		return null;
	}
}
