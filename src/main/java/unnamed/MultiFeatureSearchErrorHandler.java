package unnamed;

import haxe.lang.Function;

/**
 * Tells the sign-in manager that the feature search of a body failed, with the error.
 */
public class MultiFeatureSearchErrorHandler extends Function {
	public String bodyId;
	public DefaultSignInManager owner;

	public MultiFeatureSearchErrorHandler(String bodyId, DefaultSignInManager owner) {
		super(0, 0);
		this.bodyId = bodyId;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.onMultiFeatureSearchError("MultiFeatureSearch failed for " + this.bodyId + ": "
				+ haxe.root.Std.string(this.owner.mMultiFeatureSearchQuery.get_response()));
		return null;
	}
}
