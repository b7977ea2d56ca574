/*
 * A TrioObject subtype with no create() method and no fields.
 */
package com.torvatro.core.trio;

public class CloudRecordingSearch extends TrioObject {
}
