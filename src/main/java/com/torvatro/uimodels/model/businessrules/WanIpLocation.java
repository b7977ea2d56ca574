package com.torvatro.uimodels.model.businessrules;

/** Where the device's WAN address places it relative to home, region or blacklist. */
public enum WanIpLocation {
	Unknown, In, Out, InGracePeriod, Error
}
