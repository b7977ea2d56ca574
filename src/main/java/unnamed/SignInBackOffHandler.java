package unnamed;

import haxe.lang.Function;

/** Sign-in gave up after its retries: the service connection counts as lost. */
public class SignInBackOffHandler extends Function {
	public FeatureAvailabilityModelImpl owner;

	public SignInBackOffHandler(FeatureAvailabilityModelImpl owner) {
		super(-1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invokeDynamic(haxe.root.Array args) {
		if (!owner.mIsDestroyed) {
			owner.mServiceConnectionLost = true;
			owner.updateFeatureAvailability();
		}
		return null;
	}
}
