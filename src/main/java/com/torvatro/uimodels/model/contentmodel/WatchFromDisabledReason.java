package com.torvatro.uimodels.model.contentmodel;

/**
 * Why a way to watch is offered but disabled.
 */
public enum WatchFromDisabledReason {
}
