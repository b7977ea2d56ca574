/*
 * Trio record with no members of its own, registered as type id 7164.
 */
package com.torvatro.core.trio;

public class StreamingAndRecordingRules extends TrioObject {
}
