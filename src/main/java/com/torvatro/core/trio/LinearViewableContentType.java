/*
 * Linear viewable content types, of which LIVE_OFFER is the only one.
 */
package com.torvatro.core.trio;

public enum LinearViewableContentType {
	LIVE_OFFER;
}
