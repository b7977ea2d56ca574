package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * A sign-in listener made of functions, one per event, each given the event's argument. A null
 * function ignores its event; the fields are set after construction.
 */
public class SignInListenerDelegate extends HxObject implements SignInListener {
	public Function signInLanSuccessfulFunc;
	public Function signInWanSuccessfulFunc;
	public Function onReconnectingSuccessfulFunc;
	public Function signInFailedFunc;
	public Function onSignInBackOffFailedFunc;
	public Function signOutDoneFunc;

	static void call(Function f, Object arg) {
		if (f != null) {
			CoreThreadDispatcher.invoke(f, arg);
		}
	}

	@Override
	public void signInLanSuccessful(NetworkUpEvent signInInfo) {
		call(this.signInLanSuccessfulFunc, signInInfo);
	}

	@Override
	public void signInWanSuccessful(NetworkUpEvent signInInfo) {
		call(this.signInWanSuccessfulFunc, signInInfo);
	}

	@Override
	public void signOutDone() {
		call(this.signOutDoneFunc, null);
	}

	/** The connection to the device came back after it was lost. */
	public void onReconnectingSuccessful(Object info) {
		call(this.onReconnectingSuccessfulFunc, info);
	}

	@Override
	public void signInFailed(SignInError error) {
		call(this.signInFailedFunc, error);
	}

	/** Sign-in gave up after its retries. */
	public void onSignInBackOffFailed(Object error) {
		call(this.onSignInBackOffFailedFunc, error);
	}
}
