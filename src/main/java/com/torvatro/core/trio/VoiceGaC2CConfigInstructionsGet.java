package com.torvatro.core.trio;

/** Asks for a body's voice assistant cloud-to-cloud configuration: 80 body id. */
public class VoiceGaC2CConfigInstructionsGet extends TrioObject {
	public static VoiceGaC2CConfigInstructionsGet create() {
		return new VoiceGaC2CConfigInstructionsGet();
	}
}
