package com.torvatro.uimodels.model.search;

/**
 * A filter a search can apply.
 */
public enum FilterSetting {
}
