/*
 * Three button types: two ABCD_JUMP_TO_APP_BOUND variants and SIMPLE_ROTATING_AD.
 */
package com.torvatro.core.trio;

public enum ButtonType {
	ABCD_JUMP_TO_APP_BOUND, ABCD_JUMP_TO_APP_BOUND_AUTO_LAUNCH, SIMPLE_ROTATING_AD;
}
