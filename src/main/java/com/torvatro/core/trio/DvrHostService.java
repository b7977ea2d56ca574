/*
 * Two host services, TUNER and RECORDING, in declaration order.
 */
package com.torvatro.core.trio;

public enum DvrHostService {
	TUNER, RECORDING;
}
