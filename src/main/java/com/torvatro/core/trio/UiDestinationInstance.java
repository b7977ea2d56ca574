/*
 * Trio record with no members of its own, registered as type id 7189.
 */
package com.torvatro.core.trio;

public class UiDestinationInstance extends TrioObject {
}
