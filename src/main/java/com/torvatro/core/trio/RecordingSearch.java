/*
 * A recording search type that declares no members.
 */
package com.torvatro.core.trio;

public class RecordingSearch extends TrioObject {
}
