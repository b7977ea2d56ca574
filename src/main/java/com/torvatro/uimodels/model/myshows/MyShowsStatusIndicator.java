package com.torvatro.uimodels.model.myshows;

/**
 * The status icon shown beside a My Shows item.
 */
public enum MyShowsStatusIndicator {
}
