package com.torvatro.uimodels.common;

/**
 * Where a retry backoff stands after an attempt: the operation succeeded, or it failed (and is
 * retried after the next delay while the backoff runs).
 */
public enum BackoffState {
	SUCCESS, FAIL
}
