package com.torvatro.uimodels.model.parentalcontrol;

import com.torvatro.core.trio.ParentalSettings;

import haxe.lang.HxObject;

import unnamed.AppPreferences;

/**
 * Account-based parental control: the ParentalSettings that service login gave for the account,
 * kept in the preference store as Trio JSON.
 */
public class AccountParentalControlModelImpl extends HxObject {
	public static final String SETTINGS_KEY = "accountParentalSettings";

	private static AccountParentalControlModelImpl sInstance;

	public static AccountParentalControlModelImpl getInstance() {
		if (sInstance == null) {
			sInstance = new AccountParentalControlModelImpl();
		}
		return sInstance;
	}

	public void setParentalSettings(ParentalSettings settings) {
		AppPreferences.getSharedPreferences().getEditor().putString(SETTINGS_KEY, settings.toJsonString(null), false).commit();
	}

	public void clearPref() {
		AppPreferences.getSharedPreferences().getEditor().removeByKey(SETTINGS_KEY).commit();
	}
}
