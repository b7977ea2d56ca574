/*
 * Trio record with no members of its own, registered as type id 7167.
 */
package com.torvatro.core.trio;

public class StreamingUrlGet extends TrioObject {
}
