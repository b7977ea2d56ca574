package unnamed;

/**
 * Takes the audio track chosen in the audio and subtitles popup, by its row.
 */
public interface AudioTrackSelector {
	void selectAudioTrack(int index);
}
