/*
 * Trio record with no members of its own, registered as type id 7177.
 */
package com.torvatro.core.trio;

public class Team extends TrioObject {
}
