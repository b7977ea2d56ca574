package unnamed;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The base of the settings fragments. A parental-control state change is acted on while the
 * fragment is resumed; one that arrives while it is not waits until it resumes.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {

	private Runnable pendingPcStateChange;

	/** Runs the action now if resumed, else when the fragment next resumes (the latest one only). */
	protected void runOnPcStateChange(Runnable action) {
		if (isResumed()) {
			action.run();
		} else {
			pendingPcStateChange = action;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Runnable action = pendingPcStateChange;
		pendingPcStateChange = null;
		if (action != null) {
			action.run();
		}
	}
}
