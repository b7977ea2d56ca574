/*
 * One-argument callback that tracks the last FeatureAvailability on DefaultSignInManager. It
 * starts a reconnect when the previous value was disconnected with its service connection lost and
 * the new one is neither.
 */
package unnamed;

public class FeatureAvailabilityListener extends haxe.lang.Function {
	public FeatureAvailabilityListener(DefaultSignInManager signInManager) {
		super(1, 0);
		this.signInManager = signInManager;
	}
	
	
	@Override public java.lang.Object __hx_invoke1_o(double floatArg, java.lang.Object featureAvailabilityObj) {
		// Haxe calling convention: if the object slot is undefined, the argument arrived through
		// floatArg.
		FeatureAvailability featureAvailability = (FeatureAvailability) (featureAvailabilityObj == haxe.lang.Runtime.undefined ? ((FeatureAvailability) (java.lang.Object) (floatArg) ) : ((FeatureAvailability) (featureAvailabilityObj) ));
		{
			// reconnect once the service connection comes back after having been lost
			if (( this.signInManager.mLastReceivedFeatureAvailability != null ) && this.signInManager.mLastReceivedFeatureAvailability.get_isDisconnected() && this.signInManager.mLastReceivedFeatureAvailability.get_isServiceConnectionLost() && ( featureAvailability != null ) && ( ! featureAvailability.get_isDisconnected() ) && ( ! featureAvailability.get_isServiceConnectionLost() )) {
				this.signInManager.cleanupSignInRetryModel();
				this.signInManager.mSignInState = SignInState.RECONNECTING;
				this.signInManager.reconnecting();
			}
			
		}
		
		// Stored after the check so that the comparison above saw the previous value.
		this.signInManager.mLastReceivedFeatureAvailability = featureAvailability;
		return null;
	}
	
	
	public DefaultSignInManager signInManager;
	
}
