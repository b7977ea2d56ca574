package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the voice control model: ready, speech started and ended, the voice level and each
 * transcription.
 */
public interface VoiceControlModelListener extends IHxObject {
	void onModelReady();

	void onSpeechStarted();

	void onVoiceLevel(int level);

	void onSpeechEnded();

	void onTranscription(String transcription);
}
