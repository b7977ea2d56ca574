package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * Checks whether this version of the app may still sign in, at most every two hours (the sign-in
 * manager decides), and tells its listeners the outcome on the core thread. No update service is
 * known to this build, so a check finds the installed version up to date; a bypassed check
 * reports the same, since the last check found it so.
 */
public class SoftwareUpgradeManager extends HxObject {
	public static final String LAST_CHECK_KEY = "softwareUpdateLastCheckTime";

	private static SoftwareUpgradeManager sInstance;

	public static SoftwareUpgradeManager get() {
		if (sInstance == null) {
			sInstance = new SoftwareUpgradeManager();
		}
		return sInstance;
	}

	public Array<SoftClientCertListener> mListeners = new Array<SoftClientCertListener>();

	public void addListener(SoftClientCertListener listener) {
		if (mListeners.indexOf(listener, null) == -1) {
			mListeners.push(listener);
		}
	}

	public void removeListener(SoftClientCertListener listener) {
		mListeners.remove(listener);
	}

	/** null before the first check. */
	public Date getLastCheckDate() {
		double time = AppPreferences.getSharedPreferences().getFloat(LAST_CHECK_KEY, -1.0);
		return time < 0 ? null : Date.fromTime(time);
	}

	public void initiateCheck() {
		AppPreferences.getSharedPreferences().getEditor().putFloat(LAST_CHECK_KEY, TimeUtil.getUTCTimeAsLong()).commit();
		Logger.feedLogger(LogLevel.INFO, "SoftwareUpgradeManager", "software update check: up to date");
		notifyUpToDate();
	}

	public void bypassCheck() {
		notifyUpToDate();
	}

	void notifyUpToDate() {
		final Array<SoftClientCertListener> listeners = mListeners.copy();
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				for (int i = 0; i < listeners.length; i++) {
					listeners.__get(i).onSoftwareIsUpToDate();
				}
				return null;
			}
		});
	}
}
