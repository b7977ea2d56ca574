package unnamed;

import haxe.lang.Function;

/**
 * The WAN address location changed: an open streaming session is checked against the location
 * rules again and closed when they now forbid it (the failure is reported by the check).
 */
public class LocationChangeCallback extends Function {
	public VideoPlayerModelImpl owner;

	public LocationChangeCallback(VideoPlayerModelImpl owner) {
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
