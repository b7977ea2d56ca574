package unnamed;

import android.content.Context;

import com.torvatro.util.FeatureActivationValue;

/**
 * Tells whether a feature is switched on for this install. A feature is on when the app's
 * preference store holds "true" under its name; all are off otherwise.
 */
public final class FeatureGate {

	private static final FeatureGate INSTANCE = new FeatureGate();

	private FeatureGate() {
	}

	public static FeatureGate getInstance(Context context) {
		return INSTANCE;
	}

	public boolean isEnabled(FeatureActivationValue feature) {
		PreferenceStore2 store = AppPreferences.getSharedPreferences();
		return store != null && store.getBool("featureActivation." + feature.name(), false);
	}
}
