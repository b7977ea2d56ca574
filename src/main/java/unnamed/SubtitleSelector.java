package unnamed;

/**
 * Takes the subtitle chosen in the audio and subtitles popup, by its asset index.
 */
public interface SubtitleSelector {
	void selectSubtitle(int assetIndex);
}
