package unnamed;

import haxe.lang.IHxObject;

/**
 * An error of the speech recognizer.
 */
public interface VoiceRecognitionError extends IHxObject {
}
