/*
 * Trio record with no members of its own, registered as type id 7168.
 */
package com.torvatro.core.trio;

public class SubscribeResult extends TrioObject {
}
