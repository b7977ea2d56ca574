/*
 * Trio record with no members of its own, registered as type id 7161.
 */
package com.torvatro.core.trio;

public class Station extends TrioObject {
}
