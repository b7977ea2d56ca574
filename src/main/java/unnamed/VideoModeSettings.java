package unnamed;

import com.torvatro.uimodels.stream.VideoModeEnum;

/** The streaming quality the user chose in the settings, for in-home (local) or out-of-home use. */
public final class VideoModeSettings {
	private VideoModeSettings() {
	}

	public static VideoModeEnum readFromSharedPref(boolean isLocalMode) {
		return AppPreferences.getGlobalSettingsModel().getStreamingQuality(isLocalMode);
	}
}
