package com.torvatro.uimodels.model.myshows;

/**
 * The kind of a My Shows folder: the DVR's recently deleted recordings, or the downloads on this
 * device.
 */
public enum MyShowsFolderType {
	RECENTLY_DELETED,
	DOWNLOADS;

	/** The kind a My Shows item names (its 9017, "recentlyDeleted" for RECENTLY_DELETED); null for none. */
	public static MyShowsFolderType fromName(Object name) {
		for (MyShowsFolderType type : values()) {
			if (type.name().replace("_", "").equalsIgnoreCase(String.valueOf(name))) {
				return type;
			}
		}
		return null;
	}
}
