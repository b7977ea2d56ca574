package com.torvatro.uimodels.model.guide;

/**
 * Which programme category the guide shows.
 */
public enum GuideCategoryFilterType {
	ALL
}
