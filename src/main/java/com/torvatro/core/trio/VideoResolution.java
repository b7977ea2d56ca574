/*
 * The three video resolutions: SD, HD and UHD, in that order.
 */
package com.torvatro.core.trio;

public enum VideoResolution {
	SD, HD, UHD;
}
