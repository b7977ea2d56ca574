/*
 * Six DTVCC sources, which DigitalCaptionSourceUtils passes with the numbers 1–6.
 */
package com.torvatro.core.trio;

public enum DigitalCaptionSource {
	DTVCC1, DTVCC2, DTVCC3, DTVCC4, DTVCC5, DTVCC6;
}
