/*
 * Nine caption sources, which AnalogCaptionSourceUtils passes with the numbers 1–9.
 */
package com.torvatro.core.trio;

public enum AnalogCaptionSource {
	CC1, CC2, CC3, CC4, TT1, TT2, TT3, TT4, XDS;
}
