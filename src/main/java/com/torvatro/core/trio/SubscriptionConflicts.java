/*
 * Trio record with no members of its own, registered as type id 7170.
 */
package com.torvatro.core.trio;

public class SubscriptionConflicts extends TrioObject {
}
