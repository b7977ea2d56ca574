package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the HDMI plug state from the system's HDMI_PLUGGED broadcasts ("state" extra).
 */
public class HdmiStateReceiver extends BroadcastReceiver {
	private boolean hdmiConnected = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.intent.action.HDMI_PLUGGED".equals(intent.getAction())) {
			hdmiConnected = intent.getBooleanExtra("state", false);
		}
	}

	public boolean isHdmiConnected() {
		return hdmiConnected;
	}
}
