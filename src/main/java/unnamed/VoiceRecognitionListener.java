package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the speech recognizer for the voice control model.
 */
public interface VoiceRecognitionListener extends IHxObject {
}
