package com.torvatro.shared.common;

/**
 * What must be reachable for a home-screen entry to be enabled.
 */
public enum EnablerRequirement {
	NOTHING,
	NETWORK_CONNECTION_AND_SERVICE,
	CONNECTION_AND_SERVICE,
	ONLY_SERVICE,
	SERVICE_AND_HOST,
	CONNECTION_SERVICE_AND_HOST_TCD
}
