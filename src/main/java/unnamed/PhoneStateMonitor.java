/*
 * Wraps one PhoneStateListener that turns call-state changes into the callback's two methods;
 * register starts it through the TelephonyManager and unregister stops that same listener instance
 * with LISTEN_NONE.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.torvatro.android.utils.TivoLogger;

/**
 * Watches the phone's call state below Android S and tells the callback when a call rings or is
 * taken, and when the phone is idle again.
 */
public class PhoneStateMonitor {
	private static final String TAG = "PhoneStateMonitor";

	private final CallStateCallback callStateCallback;
	private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String phoneNumber) {
			// Every state other than idle, ringing or off-hook alike, counts as active.
			if (state == TelephonyManager.CALL_STATE_IDLE) {
				callStateCallback.onCallIdle();
			} else {
				callStateCallback.onCallActive();
			}
		}
	};

	public PhoneStateMonitor(CallStateCallback callback) {
		this.callStateCallback = callback;
	}

	public void register(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a telephony service nothing is registered and the callback never fires.
		if (telephonyManager == null) {
			return;
		}
		try {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch (SecurityException e) {
			// A refused listen is logged rather than thrown, which leaves the monitor silent.
			TivoLogger.error(TAG, "No permission to read the phone state: " + e.getMessage());
		}
	}

	public void unregister(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}
}
