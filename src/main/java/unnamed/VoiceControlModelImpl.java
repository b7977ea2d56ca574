package unnamed;

import haxe.lang.HxObject;

/**
 * The voice control model: it runs the speech recognizer and passes its events (through
 * VoiceRecognitionEventHandler) to its listener, keeping the last final transcription, which it
 * searches for in its natural-language feed list. Reporting errors and logging searches belong to
 * the concrete model.
 */
public abstract class VoiceControlModelImpl extends HxObject {
	public static String TAG = "VoiceControlModelImpl";

	public VoiceRecognitionListener mVoiceRecognitionListener;

	public VoiceControlModelListener mVoiceControlModelListener;

	public NaturalLanguageFeedListModel mNaturalLanguageFeedListModel;

	/** The screen the voice search was started from. */
	public String mInvokedFromScreenName;

	/** The last final transcription, and the one before it. */
	public String mTranscription;

	public String mPreviousTranscription;

	public abstract void sendVoiceError(VoiceRecognitionError error);

	public abstract void logVoiceSearchEvent(String screenName, String query, int resultCount, String error, boolean isRefinement,
			String transcription);
}
