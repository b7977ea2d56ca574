package unnamed;

import com.torvatro.core.trio.AudioStream;
import com.torvatro.uimodels.stream.AudioTrackLanguage;

/**
 * Audio tracks from the player's audio streams and from a transcoder's AudioStream records, and back.
 * The AudioStream record is kept whole: its track id is the hash of its JSON form, so the same
 * stream read twice gives the same id.
 */
public final class AudioStreamUtil {
	private AudioStreamUtil() {
	}

	/** Null for null. */
	public static AudioTrack fromStreamInfo(AudioStreamInfo info) {
		if (info == null) {
			return null;
		}
		AudioLanguage language = info.get_language();
		return new AudioTrack(info.get_pid(), language == null ? null : AudioTrackLanguage.valueOf(language.name()), null, null);
	}

	/** Null for null. */
	public static AudioTrack fromAudioStream(AudioStream stream) {
		if (stream == null) {
			return null;
		}
		return new AudioTrack(stream.toJsonString(null).hashCode(), AudioTrackLanguage.NAMED, null, stream);
	}

	/** The record a transcoder track came from; null for a track of the player. */
	public static AudioStream toAudioStream(AudioTrack track) {
		return track == null ? null : track.mAudioStream;
	}

	/** The stream a transcoder session is asked to serve first. */
	public static AudioStream toPreferredAudioStream(AudioStream stream) {
		return stream;
	}
}
