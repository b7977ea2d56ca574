package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvatro.android.TivoApplication;
import com.torvatro.shared.util.RuntimeValueEnum;

/**
 * The network state, and the addresses of the help, about and support pages, which the runtime
 * values give.
 */
public final class ConnectionUtil {

	private ConnectionUtil() {
	}

	/** Whether the device has a connected network. */
	public static boolean isOnline() {
		ConnectivityManager manager = (ConnectivityManager) TivoApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Whether a DVR that cannot be reached is worth telling the user about: only while the device
	 * itself is online (offline, every request fails and the app says so as a whole).
	 */
	public static boolean shouldReportDisconnect() {
		return isOnline();
	}

	public static String getAboutUrl(Context context) {
		return RuntimeValues.getString(RuntimeValueEnum.ABOUT_URL, null, null);
	}

	public static String getHelpUrl() {
		return RuntimeValues.getString(RuntimeValueEnum.HELP_URL, null, null);
	}

	public static String getTechSupportUrl(Context context) {
		return RuntimeValues.getString(RuntimeValueEnum.TECH_SUPPORT_URL, null, null);
	}
}
