/*
 * Six transport types an offer can carry, VOD through CDS.
 */
package com.torvatro.core.trio;

public enum OfferTransportType {
	VOD, IP_VOD, IPTV_VOD, PPV, MRV, CDS;
}
