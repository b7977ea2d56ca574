/*
 * Zero-argument listener that reports a failed rating system query to its DeviceGlobalData owner,
 * passing no error details.
 */
package unnamed;

import haxe.lang.Function;

/**
 * The rating system query failed.
 */
public class RatingQueryErrorHandler extends Function {
	public DeviceGlobalData owner;

	public RatingQueryErrorHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.onRatingInstructionsError();
		return null;
	}
}
