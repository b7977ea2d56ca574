/*
 * An expanded id group record, with no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class IdGroupExpanded extends TrioObject {
}
