package com.torvatro.core.trio;

/**
 * Asks whether a recording held by the network DVR can be played yet: 218 the recording id. The
 * answer is a CdsRecordingPlayabilityResult (988 the playability).
 */
public class CdsRecordingPlayabilityCheck extends TrioObject {
}
