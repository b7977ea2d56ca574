package unnamed;

import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.model.parentalcontrol.AccountParentalControlModelImpl;

import haxe.ds.StringMap;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Parental control checks of content against the account's parental settings (the ParentalSettings
 * that sign-in stored, AccountParentalControlModelImpl). The settings' limits, 9320, are rating
 * values: 1386 the rating type id, 1903 the highest level allowed.
 */
public final class ParentalControlUtils {
	private ParentalControlUtils() {
	}

	/**
	 * ACCOUNT_RESTRICTED when the content rates higher, in some rating type, than the account allows;
	 * null when it does not (or the account has no limits). ratingTypeToLevel maps a rating type id
	 * to the content's level in it.
	 */
	public static ParentalControlRestrictionType getParentalControlRestrictionType(StringMap<Object> ratingTypeToLevel, boolean isMovie,
			Boolean unused) {
		if (ratingTypeToLevel == null) {
			return null;
		}
		String json = AppPreferences.getSharedPreferences().getString(AccountParentalControlModelImpl.SETTINGS_KEY, null);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		TrioObject settings = TrioObject.fromJsonString(json, null);
		if (!(settings instanceof ParentalSettings)) {
			return null;
		}
		Array<Object> limits = DeviceQueryModel.list(settings, 9320);
		for (int i = 0; i < limits.length; i++) {
			TrioObject limit = (TrioObject) limits.__get(i);
			Object type = limit.mFields.get(1386);
			Object level = type == null ? null : ratingTypeToLevel.get(type.toString());
			if (level != null && limit.mFields.get(1903) != null && Runtime.toInt(level) > Runtime.toInt(limit.mFields.get(1903))) {
				return ParentalControlRestrictionType.ACCOUNT_RESTRICTED;
			}
		}
		return null;
	}
}
