/*
 * Trio record with no members of its own, registered as type id 7196.
 */
package com.torvatro.core.trio;

public class UiTransition extends TrioObject {
}
