package unnamed;

import haxe.lang.HxObject;

/**
 * The app's branding: for now the standalone app that an account in standalone mode moves to.
 */
public class BrandingUiBundle extends HxObject {
	public MobileApplicationInfo mMobileApplicationInfo;

	public BrandingUiBundle(MobileApplicationInfo mobileApplicationInfo) {
		mMobileApplicationInfo = mobileApplicationInfo;
	}

	public MobileApplicationInfo getMobileApplicationInfo() {
		return mMobileApplicationInfo;
	}

	/**
	 * The standalone app's name and id (its package).
	 */
	public static class MobileApplicationInfo extends HxObject {
		public String mStandaloneAppName;
		public String mStandaloneAppId;

		public MobileApplicationInfo(String standaloneAppName, String standaloneAppId) {
			mStandaloneAppName = standaloneAppName;
			mStandaloneAppId = standaloneAppId;
		}

		public String getStandaloneAppName() {
			return mStandaloneAppName;
		}

		public String getStandaloneAppId() {
			return mStandaloneAppId;
		}
	}
}
