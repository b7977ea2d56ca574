package unnamed;

import haxe.lang.Function;

/**
 * The out-of-home grace period started or stopped: an open streaming session is checked against the
 * location rules again and closed when they now forbid it (the failure is reported by the check).
 */
public class GracePeriodCallback extends Function {
	public VideoPlayerModelImpl owner;

	public GracePeriodCallback(VideoPlayerModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mStreamingSession != null && this.owner.checkLocationRestrictions(Boolean.TRUE)) {
			this.owner.closeSessionInternal(null);
		}
		return null;
	}
}
