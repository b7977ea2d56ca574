package unnamed;

import haxe.lang.HxObject;

/**
 * A Duration over a PurchaseWindowDuration; a missing duration reads as zero.
 */
public class DurationWrapper extends HxObject implements Duration {
	public PurchaseWindowDuration mDuration;

	public DurationWrapper(PurchaseWindowDuration duration) {
		this.mDuration = duration;
	}

	@Override
	public double getSeconds() {
		return this.mDuration == null ? 0.0 : this.mDuration.get_seconds();
	}

	@Override
	public double getMilliseconds() {
		return this.mDuration == null ? 0.0 : this.mDuration.get_milliseconds();
	}
}
