/*
 * Trio record with no members of its own, registered as type id 7185.
 */
package com.torvatro.core.trio;

public class UiAppliedExclusion extends TrioObject {
}
