/*
 * Trio record with no members of its own, registered as type id 7193.
 */
package com.torvatro.core.trio;

public class UiElementSearch extends TrioObject {
}
