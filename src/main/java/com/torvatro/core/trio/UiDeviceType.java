package com.torvatro.core.trio;

/** Trio UI device type; UiDeviceTypeUtils numbers it. */
public enum UiDeviceType {
	PHONE, TABLET, TV, STB;
}
