/*
 * Trio record with no members of its own, registered as type id 7173.
 */
package com.torvatro.core.trio;

public class Success extends TrioObject {
}
