/*
 * Trio record with no members of its own, registered as type id 7171.
 */
package com.torvatro.core.trio;

public class SubscriptionIdentifier extends TrioObject {
}
