/*
 * A search type for linear viewable content, with no members of its own.
 */
package com.torvatro.core.trio;

public class LinearViewableContentSearch extends TrioObject {
}
