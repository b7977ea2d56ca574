/*
 * Single-constant enum, written "service" under the type "uiAppliedExclusionSource".
 */
package com.torvatro.core.trio;

public enum UiAppliedExclusionSource {
	SERVICE;
}
