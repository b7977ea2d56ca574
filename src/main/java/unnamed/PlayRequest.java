package unnamed;

import com.torvatro.platform.video.VodAssetType;
import com.torvatro.platform.video.VodDrmType;

import haxe.lang.Function;
import haxe.lang.ParamEnum;

/**
 * A request to the VideoPlayer: the kind is the index, its arguments the params (kinds 2 and 3 carry
 * a start position at params[2]). The factories the play models call belong here: LIVE_TV (0),
 * VIDEO_INPUT (1), RECORDING (2), URI (3), VOD (4) and QAM_EAM (5). The flags every caller passes
 * as false are kept in the params as given.
 */
public class PlayRequest extends ParamEnum {
	public static final String[] TAGS = new String[] {"LIVE_TV", "VIDEO_INPUT", "RECORDING", "URI", "VOD", "QAM_EAM"};

	/** The emergency alert on the QAM (cable) tuner. */
	public static final PlayRequest QAM_EAM = new PlayRequest(5, null);

	public PlayRequest(int index, Object[] params) {
		super(index, params);
	}

	/** A channel, with its neighbours below and above. */
	public static PlayRequest forLiveTv(ChannelChangeRequest channel, ChannelChangeRequest lowerChannel, ChannelChangeRequest upperChannel,
			boolean flag1, boolean flag2) {
		return new PlayRequest(0, new Object[] {channel, lowerChannel, upperChannel, flag1, flag2});
	}

	public static PlayRequest forVideoInput(VideoInput input, boolean flag1, boolean flag2) {
		return new PlayRequest(1, new Object[] {input, flag1, flag2});
	}

	/** A recording from startPosition seconds (null: from the start or bookmark). */
	public static PlayRequest forRecording(RecordingAction action, boolean flag1, Double startPosition, Boolean isRecurring) {
		return new PlayRequest(2, new Object[] {action, flag1, startPosition, isRecurring});
	}

	/**
	 * A URI from startPosition seconds; isAlert marks an emergency alert; the DRM config and the
	 * retry handler (called with two booleans before the player retries) go with it.
	 */
	public static PlayRequest forUri(String uri, boolean flag1, Double startPosition, Boolean isAlert, Object fifth,
			DrmSessionConfig drmConfig, Function retryHandler) {
		return new PlayRequest(3, new Object[] {uri, flag1, startPosition, isAlert, fifth, drmConfig, retryHandler});
	}

	public static PlayRequest forVod(String contentId, VodAssetInfo assetInfo, String bodyId, Object fourth, VodAssetType assetType,
			VodDrmType drmType, boolean isPlayNow, String queryId) {
		return new PlayRequest(4, new Object[] {contentId, assetInfo, bodyId, fourth, assetType, drmType, isPlayNow, queryId});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
