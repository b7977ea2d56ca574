/*
 * Trio record with no members of its own, registered as type id 7194.
 */
package com.torvatro.core.trio;

public class UiNavigate extends TrioObject {
}
