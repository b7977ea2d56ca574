package unnamed;

/**
 * The audio tracks of the playing stream, as the player names them, for the track menu.
 */
public interface VideoPlayerAudioTrackModel extends haxe.lang.IHxObject {
	int getCount();

	AudioTrackLanguageModelApi getAudioTrack(int index);

	void addAudioTrackInfo(String description);

	void clearAudioTrackInfo();
}
