package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Wake-on-LAN for a DVR with a local mind: started while the DVR is not reached on the home
 * network, a wake-up attempt is under way until the sign-in manager next signs in, locally (the DVR
 * woke) or through the service. Then the waiting WakeUpListeners (mPayloads) and the model
 * listener are told.
 */
public class SignInModel extends HxObject implements WakeOnLanModel, ImpulsePpvInfoModelInterface {
	public Device mDevice;
	public ModelListener3 mModelListener;
	public ModelRunningState mModelState;
	public Array<WakeUpListener> mPayloads = new Array<WakeUpListener>();
	public SignInListenerDelegate mSignInListenerDelegate;
	public boolean mIsWakeUpAttemptMade;

	public SignInModel(Device device) {
		this.mDevice = device;
		this.mModelState = ModelRunningState.NEW;
	}

	@Override
	public void start() {
		if (this.mModelState == ModelRunningState.STARTED || this.mModelState == ModelRunningState.DESTROYED) {
			return;
		}
		this.mModelState = ModelRunningState.STARTED;
		this.mIsWakeUpAttemptMade = this.mDevice != null && !this.mDevice.isLocalMode();
		if (this.mSignInListenerDelegate == null) {
			this.mSignInListenerDelegate = new SignInListenerDelegate();
			this.mSignInListenerDelegate.signInLanSuccessfulFunc = new WakeOnLanSignInClosure(this);
			this.mSignInListenerDelegate.signInWanSuccessfulFunc = new Closure(this, "onSignedInRemotely");
			this.mSignInListenerDelegate.signInFailedFunc = new Closure(this, "onSignedInRemotely");
			AppPreferences.getSignInManager().addSignInListener(this.mSignInListenerDelegate);
		}
		if (this.mModelListener != null) {
			this.mModelListener.onModelStarted(false);
		}
	}

	/** Signed in through the service (or not at all): the DVR did not wake on the home network. */
	public void onSignedInRemotely(Object signInInfo) {
		Logger.feedLogger(LogLevel.INFO, "WakeOnLanModelImpl", "device not reached in local mode: " + (this.mDevice == null ? null : this.mDevice.getBodyId()));
		this.notifyModelReady(false);
	}

	/** The attempt is over; isLocal tells whether the DVR answered on the home network. */
	public void notifyModelReady(boolean isLocal) {
		if (this.mModelState != ModelRunningState.STARTED) {
			return;
		}
		this.mModelState = ModelRunningState.READY;
		this.mIsWakeUpAttemptMade = false;
		Array<WakeUpListener> listeners = this.mPayloads.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onDeviceWakeUpAttemptComplete();
		}
		if (this.mModelListener != null) {
			this.mModelListener.onModelReady();
		}
	}

	/** Ends an attempt under way without telling anyone. */
	public void clear() {
		this.mIsWakeUpAttemptMade = false;
		this.mPayloads = new Array<WakeUpListener>();
		if (this.mModelState == ModelRunningState.STARTED) {
			this.mModelState = ModelRunningState.STOPPED;
		}
	}

	@Override
	public void stop() {
		this.clear();
	}

	@Override
	public void destroy() {
		new SignInModelDestroyer(this).__hx_invoke0_o();
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mModelListener = listener;
	}

	@Override
	public boolean isDeviceWakeUpAttemptMade() {
		return this.mIsWakeUpAttemptMade;
	}

	@Override
	public void addDeviceWakeUpAttemptListener(WakeUpListener listener) {
		if (this.mPayloads.indexOf(listener, null) < 0) {
			this.mPayloads.push(listener);
		}
	}

	@Override
	public void removeDeviceWakeUpAttemptListener(WakeUpListener listener) {
		this.mPayloads.remove(listener);
	}
}
