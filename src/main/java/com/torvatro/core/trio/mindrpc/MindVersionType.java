package com.torvatro.core.trio.mindrpc;

/** Which mind version a context reports: its client schema version or the service's. */
public enum MindVersionType {
	CLIENT, SERVICE;
}
