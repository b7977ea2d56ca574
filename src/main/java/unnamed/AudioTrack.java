package unnamed;

import com.torvatro.core.trio.AudioStream;
import com.torvatro.uimodels.stream.AudioTrackLanguage;

/**
 * An audio track as the models offer it: its id (the PID the player switches to) and language. A
 * track read from a transcoder's WhatsOn keeps that AudioStream record.
 */
public class AudioTrack extends AudioTrackLanguageModel {
	public int mId;
	public AudioStream mAudioStream;

	public AudioTrack(int id, AudioTrackLanguage language, String freeformName, AudioStream audioStream) {
		super(language, freeformName);
		this.mId = id;
		this.mAudioStream = audioStream;
	}

	public int getId() {
		return this.mId;
	}
}
