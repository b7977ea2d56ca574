package com.torvatro.uimodels.model.parentalcontrol;

/**
 * How the highest allowed rating of a type reads: a rating label from the service, or one of the
 * fixed choices.
 */
public enum RatingValueLabelType {
	SERVICE_DRIVEN,
	ALLOW_ALL,
	ALLOW_ALL_EXCEPT_ADULT,
	BLOCK_ALL
}
