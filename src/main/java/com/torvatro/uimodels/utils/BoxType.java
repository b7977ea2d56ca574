package com.torvatro.uimodels.utils;

/**
 * A DVR's hardware generation, as its TSN prefix tells it.
 */
public enum BoxType {
	UNDEFINED,
	SERIES_2,
	SERIES_3,
	PREROAMIO,
	ROAMIO,
	LEO,
	LEGO,
	MINOS,
	PACE
}
