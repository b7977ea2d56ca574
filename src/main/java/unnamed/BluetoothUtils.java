package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.torvatro.android.utils.TivoLogger;

/**
 * Bluetooth questions the player asks.
 */
public final class BluetoothUtils {
	private BluetoothUtils() {
	}

	/**
	 * True when a Bluetooth headset is connected. Without an adapter, or without the permission to
	 * ask, the answer is false.
	 */
	public static boolean isHeadsetConnected(Context context) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			return false;
		}
		try {
			return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
		} catch (SecurityException e) {
			TivoLogger.error("BluetoothUtils", "No permission to read the headset state: " + e.getMessage());
			return false;
		}
	}
}
