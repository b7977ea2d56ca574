package com.torvatro.core.trio;

/**
 * Asks for a body's streaming provisioning: 80 body id, 2512 DRM types, 2513 transport encodings,
 * 2514 the ProvisioningInfoType wanted, 2515 the client's DRM device id.
 */
public class ProvisioningInfoSearch extends TrioObject {
	public static ProvisioningInfoSearch create() {
		return new ProvisioningInfoSearch();
	}
}
