package com.torvatro.core.trio;

/** The voice assistant configuration: 2518 the CallbackSeconds (972 the refresh interval). */
public class VoiceGaC2CConfigInstructions extends TrioObject {
}
