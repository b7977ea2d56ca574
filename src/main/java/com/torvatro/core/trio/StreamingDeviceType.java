/*
 * Device kinds written in lowerCamelCase, so I_PHONE becomes "iPhone" and ANDROID_TV_SONY becomes
 * "androidTvSony".
 */
package com.torvatro.core.trio;

public enum StreamingDeviceType {
	STB, NPVR, ANDROID_PHONE, ANDROID_TABLET, ANDROID_TV, ANDROID_TV_SONY, MANAGED_ANDROID_TV,
	FIRE_TV, I_PHONE, I_PAD, APPLE_TV;
}
