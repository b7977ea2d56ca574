package unnamed;

import haxe.lang.HxObject;

/**
 * The signed-in account's details that outlive a sign-in: the partner's customer id and the body
 * info of the last service login (PartnerInfo2), and the user's friendly name.
 */
public class UserAccountManager extends HxObject {
	private static UserAccountManager sInstance;

	public static UserAccountManager getInstance() {
		if (sInstance == null) {
			sInstance = new UserAccountManager();
		}
		return sInstance;
	}

	public void clearPartnerBodyInfoPartnerId() {
		AppPreferences.getSharedPreferences().getEditor().removeByKey(PartnerInfo2.CUSTOMER_ID_KEY).commit();
	}

	public void clearUserAccountInfo() {
		PartnerInfo2.getInstance().mPartnerBodyInfo = null;
		AppPreferences.getSharedPreferences().getEditor().removeByKey(PartnerInfo2.CUSTOMER_ID_KEY).removeByKey("userFriendlyName")
				.commit();
	}
}
