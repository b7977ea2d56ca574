package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.uimodels.net.NetworkReconnectState;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Probes a server by opening a TCP connection to it, at start and then every
 * THIRD_PARTY_SERVER_CHECK_INTERVAL ms, off the core thread. Each result is CONNECTED or the state
 * the model was made in; the first result and every change reach the listeners, and a change to
 * CONNECTED also calls the callback, all on the core thread.
 */
public class NetworkReconnectModelImpl extends HxObject implements NetworkReconnectModel {
	static final int CONNECT_TIMEOUT_MS = 5000;

	public String mServerAddress;
	public int mServerPort;
	public NetworkReconnectState mDisconnectedState;
	/** null until the first probe answers. */
	public NetworkReconnectState mState;
	public Function mCallback;
	public Array<NetworkReconnectListenerDelegate> mListeners = new Array<>();
	public RunningTimer mTimer;
	public boolean mIsDestroyed;
	/** Bumped by stop(): a probe started before then is ignored. */
	public int mGeneration;

	public NetworkReconnectModelImpl(String serverAddress, int serverPort, NetworkReconnectState state, Function callback) {
		mServerAddress = serverAddress;
		mServerPort = serverPort;
		mDisconnectedState = state;
		mCallback = callback;
		mTimer = TimerManager.get().createStoppedTimer(TimerScopeEnum.APP, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				probe();
				return null;
			}
		}, true, "NetworkReconnectModel", FeatureAvailabilityModelImpl.THIRD_PARTY_SERVER_CHECK_INTERVAL, null);
	}

	@Override
	public void addNetworkReconnectedListener(NetworkReconnectListenerDelegate listener) {
		if (listener != null && mListeners.indexOf(listener, null) < 0) {
			mListeners.push(listener);
		}
	}

	@Override
	public void start() {
		if (mIsDestroyed) {
			return;
		}
		probe();
		mTimer.start();
	}

	@Override
	public void stop() {
		mTimer.stop();
		mGeneration++;
	}

	@Override
	public void destroy() {
		stop();
		TimerManager.get().destroyTimer(mTimer);
		mListeners = new Array<>();
		mIsDestroyed = true;
	}

	void probe() {
		final int generation = mGeneration;
		Thread thread = new Thread(() -> {
			final boolean reached = reach();
			CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					onProbeResult(generation, reached);
					return null;
				}
			});
		}, "NetworkReconnectModel probe");
		thread.setDaemon(true);
		thread.start();
	}

	boolean reach() {
		if (mServerAddress == null || mServerPort <= 0) {
			return false;
		}
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(mServerAddress, mServerPort), CONNECT_TIMEOUT_MS);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	void onProbeResult(int generation, boolean reached) {
		NetworkReconnectState state = reached ? NetworkReconnectState.CONNECTED : mDisconnectedState;
		if (mIsDestroyed || generation != mGeneration || state == mState) {
			return;
		}
		mState = state;
		Array<NetworkReconnectListenerDelegate> listeners = mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onNetworkReconnectionStateChanged(state);
		}
		if (state == NetworkReconnectState.CONNECTED && mCallback != null && !mIsDestroyed) {
			CoreThreadDispatcher.invoke(mCallback, state);
		}
	}
}
