/*
 * An HLS tuner timeout event record, with no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class HlsStreamTunerTimeoutEvent extends TrioObject {
}
