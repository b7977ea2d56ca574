/*
 * Two-value enum whose Trio JSON names are "singleOffer" and "seasonPass".
 */
package com.torvatro.core.trio;

public enum SubscriptionType {
	SINGLE_OFFER, SEASON_PASS;
}
