/*
 * A middlemind availability state record with no members of its own.
 */
package com.torvatro.core.trio;

public class MiddlemindAvailabilityState extends TrioObject {
}
