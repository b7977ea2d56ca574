package com.torvatro.uimodels.model.parentalcontrol;

/**
 * Where a rating type's values come from.
 */
public enum RatingTypeEnum {
	SERVICE_DRIVEN
}
