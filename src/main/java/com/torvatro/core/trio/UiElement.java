/*
 * Trio record with no members of its own, registered as type id 7191.
 */
package com.torvatro.core.trio;

public class UiElement extends TrioObject {
}
