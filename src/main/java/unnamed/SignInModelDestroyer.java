/*
 * Zero-argument callable that tears down a SignInModel: clears it, detaches its listener from the
 * shared sign-in manager, drops its device, listener and payload references, and marks it
 * DESTROYED last.
 */
package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Function;

public class SignInModelDestroyer extends Function {
	public SignInModelDestroyer(SignInModel owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.clear();
		AppPreferences.getSignInManager().removeSignInListener(this.owner.mSignInListenerDelegate);
		this.owner.mDevice = null;
		this.owner.mModelListener = null;
		this.owner.mPayloads = null;
		this.owner.mModelState = ModelRunningState.DESTROYED;
		return null;
	}

	public SignInModel owner;
}
