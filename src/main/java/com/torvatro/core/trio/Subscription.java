/*
 * Trio record with no members of its own, registered as type id 7169.
 */
package com.torvatro.core.trio;

public class Subscription extends TrioObject {
}
