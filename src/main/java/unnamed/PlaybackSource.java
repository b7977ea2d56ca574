package unnamed;

import haxe.lang.ParamEnum;

/**
 * What the player plays (also named PlaybackCondition, PlaybackContent, PlaybackState2 and
 * PlaybackType), the parameter of PlaybackState.PLAYING: LIVE (the video input), RECORDING (the
 * recording action), URI (the URI) or VOD (content id, body id, a value no caller reads, asset type,
 * asset info).
 */
public class PlaybackSource extends ParamEnum {
	public static final String[] TAGS = new String[] {"LIVE", "RECORDING", "URI", "VOD"};

	public PlaybackSource(int index, Object[] params) {
		super(index, params);
	}

	public static PlaybackSource LIVE(VideoInput input) {
		return new PlaybackSource(0, new Object[] {input});
	}

	public static PlaybackSource RECORDING(RecordingAction action) {
		return new PlaybackSource(1, new Object[] {action});
	}

	public static PlaybackSource URI(String uri) {
		return new PlaybackSource(2, new Object[] {uri});
	}

	public static PlaybackSource VOD(String contentId, String bodyId, Object third, Object assetType, VodAssetInfo assetInfo) {
		return new PlaybackSource(3, new Object[] {contentId, bodyId, third, assetType, assetInfo});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
