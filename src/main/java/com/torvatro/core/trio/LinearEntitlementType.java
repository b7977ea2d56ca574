/*
 * Linear entitlement types, of which ALLOW_NPVR_RECORDING is the only one.
 */
package com.torvatro.core.trio;

public enum LinearEntitlementType {
	ALLOW_NPVR_RECORDING;
}
