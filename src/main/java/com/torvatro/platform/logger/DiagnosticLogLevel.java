package com.torvatro.platform.logger;

/**
 * Severity of a diagnostic log entry.
 */
public enum DiagnosticLogLevel {
	INFO,
	ERROR
}
