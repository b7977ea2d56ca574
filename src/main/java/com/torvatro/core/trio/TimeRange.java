/*
 * Trio record with no members of its own, registered as type id 7179.
 */
package com.torvatro.core.trio;

public class TimeRange extends TrioObject {
}
