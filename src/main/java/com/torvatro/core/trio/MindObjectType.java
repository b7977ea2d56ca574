/*
 * Five kinds of mind object: offer, content, collection, search request, UI transition.
 */
package com.torvatro.core.trio;

public enum MindObjectType {
	OFFER, CONTENT, COLLECTION, SEARCH_REQUEST, UI_TRANSITION;
}
