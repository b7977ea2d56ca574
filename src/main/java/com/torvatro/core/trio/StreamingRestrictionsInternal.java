/*
 * Trio record with no members of its own, registered as type id 7165.
 */
package com.torvatro.core.trio;

public class StreamingRestrictionsInternal extends TrioObject {
}
