/*
 * Three provisioning kinds: IP linear, IP VOD and NPVR configuration lists.
 */
package com.torvatro.core.trio;

public enum ProvisioningInfoType {
	IP_LINEAR_CONFIGURATION_LIST, IP_VOD_CONFIGURATION_LIST, NPVR_CONFIGURATION_LIST;
}
