/*
 * Trio record with no members of its own, registered as type id 7188.
 */
package com.torvatro.core.trio;

public class UiCacheUpdateMessage extends TrioObject {
}
