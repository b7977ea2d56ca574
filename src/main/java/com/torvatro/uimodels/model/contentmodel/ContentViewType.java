package com.torvatro.uimodels.model.contentmodel;

/**
 * The kind of screen a content item is shown on.
 */
public enum ContentViewType {
}
