package unnamed;

import android.net.Network;

import haxe.lang.IHxObject;

/**
 * Follows the phone's network connection and tells its NetworkChangeListeners of changes
 * (AppPreferences.getNetworkConnectionManager()).
 */
public interface NetworkConnectionManager extends IHxObject {
	void addNetworkChangeListener(NetworkChangeListener listener);

	void removeNetworkChangeListener(NetworkChangeListener listener);

	/** Whether a network is connected now. */
	boolean checkConnection();

	/** Connected, and no change in the last moments (errors right after a change are expected). */
	boolean isNetworkStable();

	/** The network the app's connection uses; null (and -1) forgets it, so the next network counts as a change. */
	void setNetworkConnection(Network network, int networkType);

	/** A network change came while nobody could act on it. */
	void markNetworkChangedSignalUnprocessed();

	/** A network change so marked is told now, once (a listener able to act on it is there). */
	void processUnprocessedNetworkChangedSignal();
}
