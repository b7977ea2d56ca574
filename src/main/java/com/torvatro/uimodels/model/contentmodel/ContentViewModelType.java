package com.torvatro.uimodels.model.contentmodel;

/**
 * The kind of content view model (offer, recording, collection...).
 */
public enum ContentViewModelType {
}
