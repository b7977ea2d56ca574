package com.torvatro.uimodels.model.persistentquerycache;

/**
 * A service object that the persistent query cache keeps on disk and refreshes in its group.
 */
public enum ApiObjectName {
	DIRECT_TUNE_INSTRUCTIONS
}
