package com.torvatro.uimodels.model.persistentquerycache;

/**
 * How a cached service object is stored on disk: a Trio object as Trio JSON.
 */
public enum ServiceApiObjectType {
	TRIO_OBJECT
}
