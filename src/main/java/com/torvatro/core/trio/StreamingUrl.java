/*
 * Trio record with no members of its own, registered as type id 7166.
 */
package com.torvatro.core.trio;

public class StreamingUrl extends TrioObject {
}
