package com.torvatro.uimodels.model.persistentquerycache;

/**
 * A group of cached queries that the persistent query cache refreshes together.
 */
public enum CallbackGroupName {
	CHANNEL_SEARCH_GROUP
}
