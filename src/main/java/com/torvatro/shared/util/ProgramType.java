package com.torvatro.shared.util;

/**
 * The kind of programme (movie, series, sport...), UNKNOWN when not known.
 */
public enum ProgramType {
	UNKNOWN
}
