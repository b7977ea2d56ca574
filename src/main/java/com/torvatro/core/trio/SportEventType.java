/*
 * Enum written as "game" or "event" under the type name "sportEventType".
 */
package com.torvatro.core.trio;

public enum SportEventType {
	GAME, EVENT;
}
