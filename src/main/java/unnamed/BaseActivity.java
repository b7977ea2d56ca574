package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's full-screen activities that are not built from a screen layout, such as
 * the player and the emergency alert.
 */
public class BaseActivity extends FragmentActivity {

	/** The screen's name in analytics: the class's own name unless the screen gives one. */
	public String getAnalyticsScreenName() {
		return getClass().getSimpleName();
	}

	/** Called after a configuration change (rotation, size) that the activity handles itself. */
	protected void onConfigurationChange() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		onConfigurationChange();
	}
}
