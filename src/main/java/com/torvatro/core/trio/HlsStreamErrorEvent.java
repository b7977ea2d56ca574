/*
 * An HLS stream error event record that adds no accessors to TrioObject.
 */
package com.torvatro.core.trio;

public class HlsStreamErrorEvent extends TrioObject {
}
