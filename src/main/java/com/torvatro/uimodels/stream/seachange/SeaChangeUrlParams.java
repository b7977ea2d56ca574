package com.torvatro.uimodels.stream.seachange;

import haxe.lang.HxObject;

/** The parameters of a SeaChange deep-link URL a session hands back to the screen. */
public class SeaChangeUrlParams extends HxObject {
	/** The name of the app that plays the link; may be empty. */
	public String appName;
	/** The intent URI that opens the link in that app. */
	public String implicitIntent;
	/** The package id of that app. */
	public String appId;

	public String getAppName() {
		return appName;
	}

	public String getImplicitIntent() {
		return implicitIntent;
	}

	public String getAppId() {
		return appId;
	}
}
