/*
 * A mix mapping record with no members of its own.
 */
package com.torvatro.core.trio;

public class MixMapping extends TrioObject {
}
