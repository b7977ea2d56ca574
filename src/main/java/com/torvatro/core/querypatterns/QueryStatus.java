package com.torvatro.core.querypatterns;

/**
 * Where a query stands: not started, waiting for (more) responses, answered, failed, fire-and-forget
 * (FORGOTTEN from the start) or destroyed.
 */
public enum QueryStatus {
	NOT_STARTED, IN_PROGRESS, COMPLETE, ERROR, FORGOTTEN, DESTROYED
}
