/*
 * Trio record with no members of its own, registered as type id 7174.
 */
package com.torvatro.core.trio;

public class SyncRequest extends TrioObject {
}
