package com.torvatro.uimodels.model.businessrules;

/** Why the WAN address location could not be found; None when it was. */
public enum WanIpAddressLocationError {
	None, NoDevice, NoPartnerId, MyWanIpAddressGet, InHomeLocation
}
