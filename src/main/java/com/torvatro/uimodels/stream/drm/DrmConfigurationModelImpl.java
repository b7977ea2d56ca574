package com.torvatro.uimodels.stream.drm;

import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;

import haxe.ds.StringMap;
import haxe.lang.HxObject;

import java.util.Iterator;

import unnamed.AppPreferences;
import unnamed.PreferencesEditor;

/**
 * The DRM license server the account's authentication configuration names: its URL, its DRM type
 * and the headers its requests carry. The primary one is kept in the shared preferences.
 */
public class DrmConfigurationModelImpl extends HxObject {
	public static final String PRIMARY_URL_KEY = "primaryDrmServerUrl";
	public static final String PRIMARY_TYPE_KEY = "primaryDrmServerType";
	public static final String PRIMARY_HEADERS_KEY = "primaryDrmCustomHeaders";

	public String mDrmServerUrl;
	public WatchVideoDrmType mDrmServerType;
	public StringMap<String> mDrmCustomHeaders;

	public DrmConfigurationModelImpl(String drmServerUrl, WatchVideoDrmType drmServerType, StringMap<String> drmCustomHeaders,
			Object unused) {
		this.mDrmServerUrl = drmServerUrl;
		this.mDrmServerType = drmServerType;
		this.mDrmCustomHeaders = drmCustomHeaders;
	}

	/** Absent values remove the stored ones. Headers are stored as name=value lines. */
	public void saveToPreferencesAsPrimary() {
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString(PRIMARY_URL_KEY, mDrmServerUrl, false);
		editor.putString(PRIMARY_TYPE_KEY, mDrmServerType == null ? null : mDrmServerType.name(), false);
		StringBuilder headers = new StringBuilder();
		if (mDrmCustomHeaders != null) {
			for (Iterator<String> names = mDrmCustomHeaders.keys(); names.hasNext(); ) {
				String name = names.next();
				headers.append(name).append('=').append(mDrmCustomHeaders.get(name)).append('\n');
			}
		}
		editor.putString(PRIMARY_HEADERS_KEY, headers.toString(), false);
		editor.commit();
	}
}
