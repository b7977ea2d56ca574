package com.torvatro.core.service.sls;

/**
 * The services the SLS (service locator) can be asked for; SlsService sends the constant's name.
 */
public enum SlsEndpointId {
	SERVICE_LOGIN, MPRC_SECURE, SAGE_SECURE, FE_FAV_FILTER, MESSAGING_FCM, WATCH_STICKINESS
}
