package unnamed;

import haxe.lang.HxObject;

/**
 * Decides whether a feature's secured data must be re-encrypted: once per key version, which
 * changes with the app version. The holder is told to re-encrypt (with the request to complete) or
 * that nothing is needed.
 */
public class ReEncryptHelper extends HxObject {
	public String mFeatureName;

	public ReEncryptHelper(String featureName) {
		this.mFeatureName = featureName;
	}

	public static String doneKey(String featureName) {
		return "reEncryptedKeyVersion_" + featureName;
	}

	public void reEncrypt(RefreshableSourceHolder holder) {
		PreferenceStore2 prefs = AppPreferences.getSharedPreferences();
		AppContext context = AppContext.getInstanceInternal();
		if (prefs == null || context == null) {
			holder.doNotReEncrypt(true);
			return;
		}
		String keyVersion = context.getApplicationModel().getApplicationInfo().getApplicationVersionString();
		if (keyVersion != null && keyVersion.equals(prefs.getString(doneKey(this.mFeatureName), null))) {
			holder.doNotReEncrypt(false);
		} else {
			holder.doReEncrypt(new ReEncryptRequest(this.mFeatureName, keyVersion));
		}
	}
}
