/*
 * Settings request record with type id 7156; create stores the group in field 9024, and a null
 * group leaves it unset.
 */
package com.torvatro.core.trio;

public class SettingsGet extends TrioObject {
	public static SettingsGet create(SettingGroup group) {
		SettingsGet o = new SettingsGet();
		put(o, 9024, group);
		return o;
	}
}
