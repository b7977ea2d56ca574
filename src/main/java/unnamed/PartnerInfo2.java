package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.PartnerBodyInfo;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.HxObject;

/**
 * The partner body info of the last service login (PartnerBodyInfo: 80 the account's body id,
 * 39 the partner's customer id, 605 the parental settings). The two ids are also kept in the shared
 * preferences, so they are known before the next login. The body id is the soft TSN once that TSN
 * has been activated.
 */
public class PartnerInfo2 extends HxObject {
	public static final String CUSTOMER_ID_KEY = "partnerCustomerId";
	public static final String BODY_ID_KEY = "partnerBodyInfoBodyId";

	private static PartnerInfo2 sInstance;

	public static synchronized PartnerInfo2 getInstance() {
		if (sInstance == null) {
			sInstance = new PartnerInfo2();
		}
		return sInstance;
	}

	public PartnerBodyInfo mPartnerBodyInfo;

	public void setPartnerBodyInfoData(PartnerBodyInfo partnerInfo) {
		this.mPartnerBodyInfo = partnerInfo;
		PreferenceStore2 store = AppPreferences.getSharedPreferences();
		String customerId = idField(39);
		if (store != null && customerId != null) {
			store.getEditor().putString(CUSTOMER_ID_KEY, customerId, false).commit();
		}
	}

	private String idField(int field) {
		TrioObject info = this.mPartnerBodyInfo;
		if (info == null) {
			return null;
		}
		info.mHasCalled.set(field, Boolean.TRUE);
		Object value = info.mFields.get(field);
		return value == null ? null : ((Id) value).toString();
	}

	private String stored(int field, String key) {
		String value = idField(field);
		PreferenceStore2 store = AppPreferences.getSharedPreferences();
		if (value == null && store != null) {
			value = store.getString(key, "");
		}
		return value == null || value.isEmpty() ? null : value;
	}

	public String getPartnerBodyInfoBodyId() {
		return stored(80, BODY_ID_KEY);
	}

	public String getPartnerCustomerId() {
		return stored(39, CUSTOMER_ID_KEY);
	}

	/** The partner body id once its soft TSN is activated, else null. */
	public String getSoftTsn() {
		String bodyId = this.getPartnerBodyInfoBodyId();
		PreferenceStore2 store = AppPreferences.getSharedPreferences();
		return bodyId != null && store != null && store.getBool(SoftTsnPreferences.getActivatedSoftTsnKey(bodyId), false) ? bodyId : null;
	}

	/** The account device of the soft TSN, or null. */
	public Device getSoftBodyDevice() {
		String softTsn = this.getSoftTsn();
		AppContext context = AppContext.getInstanceInternal();
		return softTsn == null || context == null ? null : context.getDeviceManagerInternal().getDeviceBy(FriendlyNames.convertTsnToBodyId(softTsn));
	}

	/** Written at each account sign-in; true until then. */
	public boolean isDvrPresentOnAccount() {
		PreferenceStore2 store = AppPreferences.getSharedPreferences();
		return store == null || store.getBool("dvrPresentOnAccount", true);
	}

	/** The parental settings the service gave with the partner body info, or null. */
	public ParentalSettings getParentalControlSettings() {
		TrioObject info = this.mPartnerBodyInfo;
		if (info == null) {
			return null;
		}
		info.mHasCalled.set(605, Boolean.TRUE);
		return (ParentalSettings) info.mFields.get(605);
	}
}
