package unnamed;

/** Download settings that concern the DVR's own copy. */
public class DvrSettings {
	public static final String KEEP_ORIGINAL_COPY_ON_DVR = "keepOriginalCopyOnDvr";

	/** Whether a premium recording stays on the DVR after it is downloaded; false unless set. */
	public static boolean keepOrginalCopyOnDVR() {
		PreferenceStore2 prefs = AppPreferences.getSharedPreferences();
		return prefs != null && prefs.getBool(KEEP_ORIGINAL_COPY_ON_DVR, false);
	}
}
