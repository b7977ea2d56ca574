/*
 * Single-constant enum; FLASH is written "flash" in Trio JSON.
 */
package com.torvatro.core.trio;

public enum UiDestinationType {
	FLASH;
}
