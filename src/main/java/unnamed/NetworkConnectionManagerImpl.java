/*
 * Tracks Android's default network through a ConnectivityManager callback and airplane mode
 * through a broadcast receiver, and passes each event to the registered NetworkChangeListeners on
 * the core thread. mNetwork holds the network in use. A different network becoming available
 * counts as a change and stamps mLastChangeTime, which isNetworkStable compares against
 * STABLE_AFTER_MS. A change can also be marked unprocessed and delivered once later.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.torvatro.android.TivoApplication;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Watches Android's default network and airplane mode. A new default network is a network change,
 * the loss of the one in use is a lost internet connection; the listeners hear them on the core
 * thread.
 */
public class NetworkConnectionManagerImpl extends HxObject implements NetworkConnectionManager {
	/**
	 * Milliseconds after the last change before the network counts as stable; a change at t=10000
	 * makes isNetworkStable true from t=12000 while connected.
	 */
	static final long STABLE_AFTER_MS = 2000;

	public Array<NetworkChangeListener> mNetworkChangeListeners = new Array<NetworkChangeListener>();
	public Network mNetwork;
	/**
	 * Stays -1 until setNetworkConnection gives a type.
	 */
	public int mNetworkType = -1;
	public long mLastChangeTime;
	public boolean mNetworkChangedSignalUnprocessed;
	final ConnectivityManager mConnectivity;

	public NetworkConnectionManagerImpl() {
		Context context = TivoApplication.getInstance();
		mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetwork = mConnectivity.getActiveNetwork();
		mConnectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
			@Override
			public void onAvailable(Network network) {
				// Compared by equals, so a repeat of the network in use fires nothing; while
				// mNetwork is null any available network counts as a change.
				if (!network.equals(mNetwork)) {
					mNetwork = network;
					fireNetworkChanged();
				}
			}

			@Override
			public void onLost(Network network) {
				// Only the loss of the network in use is reported.
				if (network.equals(mNetwork)) {
					mNetwork = null;
					notifyListeners(NetworkChangeListener::onLostInternetConnection);
				}
			}
		});
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// The extra is true when airplane mode was turned on; turning it off tells no
				// listener.
				if (intent.getBooleanExtra("state", false)) {
					notifyListeners(NetworkChangeListener::onAirplaneMode);
				}
			}
		}, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
	}

	/** The listener is added on the core thread. */
	@Override
	public void addNetworkChangeListener(NetworkChangeListener listener) {
		CoreThreadDispatcher.transferToCoreThread(new AddNetworkListenerCallback(listener, this));
	}

	@Override
	public void removeNetworkChangeListener(NetworkChangeListener listener) {
		mNetworkChangeListeners.remove(listener);
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean checkConnection() {
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	public boolean isNetworkStable() {
		// mLastChangeTime starts at 0, so before any change only the connection decides.
		return checkConnection() && TimeUtil.getUTCTimeAsLong() - mLastChangeTime >= STABLE_AFTER_MS;
	}

	@Override
	public void setNetworkConnection(Network network, int networkType) {
		mNetwork = network;
		mNetworkType = networkType;
	}

	@Override
	public void markNetworkChangedSignalUnprocessed() {
		mNetworkChangedSignalUnprocessed = true;
	}

	@Override
	public void processUnprocessedNetworkChangedSignal() {
		// The flag is cleared before notifying, so a marked change is delivered once.
		if (mNetworkChangedSignalUnprocessed) {
			mNetworkChangedSignalUnprocessed = false;
			notifyListeners(NetworkChangeListener::onNetworkChanged);
		}
	}

	public void fireNetworkChanged() {
		mLastChangeTime = TimeUtil.getUTCTimeAsLong();
		// A live change replaces any pending marked one, so it is not delivered twice.
		mNetworkChangedSignalUnprocessed = false;
		notifyListeners(NetworkChangeListener::onNetworkChanged);
	}

	void notifyListeners(final java.util.function.Consumer<NetworkChangeListener> event) {
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				// The loop runs over a copy, so a listener added or removed during delivery does
				// not shift it.
				Array<NetworkChangeListener> listeners = mNetworkChangeListeners.copy();
				for (int i = 0; i < listeners.length; i++) {
					event.accept(listeners.__get(i));
				}
				return null;
			}
		});
	}
}
