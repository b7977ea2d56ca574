/*
 * A host body record that declares no members of its own.
 */
package com.torvatro.core.trio;

public class HostBody extends TrioObject {
}
