/*
 * Absent from TrioObjectRegistry's table, so its descriptor's type id is 0.
 */
package com.torvatro.core.trio;

public class UiDestinationInstanceSearch extends TrioObject {
}
