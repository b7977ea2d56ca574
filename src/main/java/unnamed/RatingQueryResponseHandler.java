/*
 * Zero-argument listener that tells its DeviceGlobalData owner the rating system query answered,
 * passing nothing of the answer itself.
 */
package unnamed;

import haxe.lang.Function;

/**
 * The rating system query answered.
 */
public class RatingQueryResponseHandler extends Function {
	public DeviceGlobalData owner;

	public RatingQueryResponseHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.onRatingInstructionsResponse();
		return null;
	}
}
