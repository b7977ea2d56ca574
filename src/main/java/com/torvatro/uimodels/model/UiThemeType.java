package com.torvatro.uimodels.model;

/**
 * The visual theme a content item's screen uses.
 */
public enum UiThemeType {
}
