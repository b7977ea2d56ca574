/*
 * Five entitlement states, from fully entitled through rentable cases to unknowable.
 */
package com.torvatro.core.trio;

public enum Entitlement {
	ENTITLED, NOT_ENTITLED, NOT_ENTITLED_RENTABLE, UNKNOWABLE_RENTABLE, UNKNOWN_UNKNOWABLE;
}
