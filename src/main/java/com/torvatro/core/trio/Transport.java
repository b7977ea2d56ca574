/*
 * Trio record with no members of its own, registered as type id 7180.
 */
package com.torvatro.core.trio;

public class Transport extends TrioObject {
}
