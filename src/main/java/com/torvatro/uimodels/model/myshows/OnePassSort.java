package com.torvatro.uimodels.model.myshows;

/**
 * The order of the items in a OnePass folder.
 */
public enum OnePassSort {
	SEASON
}
