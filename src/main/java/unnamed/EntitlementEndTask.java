package unnamed;

import haxe.lang.Function;

/** The entitlement window has ended: playback stops. */
public class EntitlementEndTask extends Function {
	public VideoPlayerModelImpl owner;

	public EntitlementEndTask(VideoPlayerModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.stopPlayback(null);
		return null;
	}
}
