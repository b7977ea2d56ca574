/*
 * A recording event record with no members of its own.
 */
package com.torvatro.core.trio;

public class RecordingEvent extends TrioObject {
}
