/*
 * Trio record with no members of its own, registered as type id 7172.
 */
package com.torvatro.core.trio;

public class SubscriptionList extends TrioObject {
}
