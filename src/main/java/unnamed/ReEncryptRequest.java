package unnamed;

import haxe.lang.HxObject;

/**
 * A pending re-encryption of one feature's secured data, for the current key version; complete
 * records it as done so it is not asked for again.
 */
public class ReEncryptRequest extends HxObject {
	public String mFeatureName;
	public String mKeyVersion;

	public ReEncryptRequest(String featureName, String keyVersion) {
		this.mFeatureName = featureName;
		this.mKeyVersion = keyVersion;
	}

	public void complete() {
		AppPreferences.getSharedPreferences().getEditor().putString(ReEncryptHelper.doneKey(this.mFeatureName), this.mKeyVersion, false).commit();
	}
}
