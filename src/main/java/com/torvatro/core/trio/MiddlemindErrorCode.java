/*
 * Middlemind error codes, of which REQUEST_TIMEOUT is the only one.
 */
package com.torvatro.core.trio;

public enum MiddlemindErrorCode {
	REQUEST_TIMEOUT;
}
