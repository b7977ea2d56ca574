/*
 * Three sources, LINEAR, ON_DEMAND and ALL, in declaration order.
 */
package com.torvatro.core.trio;

public enum ConsumptionSource {
	LINEAR, ON_DEMAND, ALL;
}
