package unnamed;

import haxe.lang.ParamEnum;

/**
 * An event of the speech recognizer: READY_FOR_SPEECH (0), SPEECH_STARTED (1),
 * VOICE_LEVEL_CHANGED(level) (2), SPEECH_ENDED (3), ERROR(VoiceRecognitionError) (4),
 * FINAL_TRANSCRIPTIONS(transcriptions, each with phrase and confidenceLevel) (5),
 * PARTIAL_TRANSCRIPTIONS(phrases) (6).
 */
public class VoiceRecognitionEvent extends ParamEnum {
	public static final String[] TAGS = {"READY_FOR_SPEECH", "SPEECH_STARTED", "VOICE_LEVEL_CHANGED", "SPEECH_ENDED", "ERROR",
			"FINAL_TRANSCRIPTIONS", "PARTIAL_TRANSCRIPTIONS"};

	public VoiceRecognitionEvent(int index, Object[] params) {
		super(index, params);
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
