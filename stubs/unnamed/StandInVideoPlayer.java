// Stand-in for a DVR's video platform (its tuners and player), which is a device and is not rebuilt
// here: tests that do not involve the screen install it in VideoPlatform. Its tuners take the
// channels they are told to tune; recordings, URIs and VOD play as on the phone's ExoVideoPlayer,
// from their start position, with English and Spanish audio and subtitles (reported once playing).
package unnamed;

import com.torvatro.platform.video.VideoInputSignalLockState;
import com.torvatro.platform.video.VideoInputSignalType;
import com.torvatro.platform.video.VideoPlayerPlayStatus;
import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.ParamEnum;
import haxe.root.Array;

/**
 * A player with tuners: a live TV request tunes the foreground tuner (input 0) to the requested
 * channel, a video input request plays that input; the player then plays the tuner's live source
 * and answers SUCCEEDED.
 */
public class StandInVideoPlayer implements VideoPlayer, VideoInputsProvider {
	/** One tuner: the channel it is on, what it does, and the listeners of its changes (2: channel). */
	public static class Tuner extends HxObject implements VideoInput {
		private final ObjectSignal<Object> mChangeListener = new ObjectSignal<>("videoInputChange");
		private ChannelChangeRequest mChannelId;
		private VideoInputAction mAction = VideoInputAction.CACHING;

		public void tune(ChannelChangeRequest channelId) {
			mChannelId = channelId;
			mChangeListener.doDispatch(new Array(new Object[] {2}));
		}

		@Override public ChannelChangeRequest get_channelId() { return mChannelId; }
		@Override public ContentIdentifier get_contentId() { return null; }
		@Override public VideoInputAction get_action() { return mAction; }
		@Override public VideoInputSignalType get_videoSignalType() { return null; }
		@Override public VideoInputSignalLockState get_videoSignalLockState() { return null; }
		@Override public ParamEnum get_remoteStreamingPeer() { return null; }
		@Override public boolean get_occupiesTunerSlot() { return true; }
		@Override public ObjectSignal<Object> get_changeListener() { return mChangeListener; }
	}

	/** An audio stream of what plays: the DVR's broadcasts and recordings carry English and Spanish audio. */
	public static class Stream extends HxObject implements AudioStreamInfo {
		private final int mPid;
		private final AudioLanguage mLanguage;

		Stream(int pid, AudioLanguage language) {
			mPid = pid;
			mLanguage = language;
		}

		@Override public int get_pid() { return mPid; }
		@Override public AudioLanguage get_language() { return mLanguage; }
		@Override public String get_type() { return "AC3"; }
	}

	/** A subtitle service of what plays: English and Spanish. */
	public static class Subtitles extends HxObject implements TextServiceInfo {
		private final int mId;
		private final String mLanguage;

		Subtitles(int id, String language) {
			mId = id;
			mLanguage = language;
		}

		@Override public int get_id() { return mId; }
		@Override public String get_language() { return mLanguage; }
	}

	private final VideoPlayerState mState = new VideoPlayerState();
	private final VideoTrickplay mTrickplay = new VideoTrickplay();
	private final ObjectSignal<Object> mPlaybackEventListener = new ObjectSignal<>("playbackEvent");
	private final Array mInputs = new Array();
	private PlayRequest mCurrent;

	public StandInVideoPlayer(int tunerCount) {
		for (int i = 0; i < tunerCount; i++) {
			mInputs.push(new Tuner());
		}
	}

	/** Makes this the platform's player and its tuners the platform's inputs. */
	public static StandInVideoPlayer install(int tunerCount) {
		StandInVideoPlayer player = new StandInVideoPlayer(tunerCount);
		VideoPlatform.gPlayer = player;
		VideoPlatform.gInputsProvider = player;
		return player;
	}

	@Override
	public Array get_inputs() {
		return mInputs;
	}

	@Override
	public VideoPlayerPlayStatus play(PlayRequest request, Function resultHandler) {
		PlaybackSource source;
		switch (request == null ? -1 : request.index) {
			case 0:
				if (mInputs.length == 0) {
					return VideoPlayerPlayStatus.UNSUPPORTED_REQUEST;
				}
				Tuner tuner = (Tuner) mInputs.__get(0);
				tuner.tune((ChannelChangeRequest) request.params[0]);
				source = PlaybackSource.LIVE(tuner);
				break;
			case 1:
				source = PlaybackSource.LIVE((VideoInput) request.params[0]);
				break;
			case 2:
				source = PlaybackSource.RECORDING((RecordingAction) request.params[0]);
				break;
			case 3:
				source = PlaybackSource.URI((String) request.params[0]);
				break;
			case 4:
				source = PlaybackSource.VOD((String) request.params[0], (String) request.params[2], request.params[3], request.params[4],
						(VodAssetInfo) request.params[1]);
				break;
			default:
				return VideoPlayerPlayStatus.UNSUPPORTED_REQUEST;
		}
		mCurrent = request;
		// A recording or URI plays from its requested start position (seconds), anything else from 0.
		Object start = request.index == 2 || request.index == 3 ? request.params[2] : null;
		mTrickplay.setPosition(start == null ? 0.0 : haxe.lang.Runtime.toDouble(start), RealTimeBaseMapping.NONE);
		mState.setPlayback(PlaybackState.PLAYING(source));
		// As a player does, the tracks of what plays are reported once it has started, after play returns.
		AsyncCallbacks.callBack(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				if (mCurrent == request) {
					mState.setStreams(new Array(new Object[] {new Stream(0x44, AudioLanguage.ENG), new Stream(0x45, AudioLanguage.SPA)}),
							new Array(new Object[] {new Subtitles(1, "eng"), new Subtitles(2, "spa")}));
				}
				return null;
			}
		}, null);
		if (resultHandler != null) {
			resultHandler.__hx_invoke3_o(0, VideoPlayResult.SUCCEEDED, 0, 0, 0, "");
		}
		return VideoPlayerPlayStatus.INITIATED;
	}

	@Override
	public void stopPlaying(Function resultHandler) {
		mCurrent = null;
		mState.setPlayback(PlaybackState.STOPPED);
		mState.setStreams(new Array(), new Array());
		if (resultHandler != null) {
			resultHandler.__hx_invoke3_o(0, VideoPlayResult.SUCCEEDED, 0, 0, 0, "");
		}
	}

	@Override public VideoPlayerState get_state() { return mState; }
	@Override public VideoTrickplay get_trickplay() { return mTrickplay; }
	@Override public ObjectSignal<Object> get_playbackEventListener() { return mPlaybackEventListener; }
	@Override public Object getPlaybackMetrics() { return null; }

	@Override
	public String getCurrentPlaybackEventLoggingDetails() {
		return mCurrent == null ? "" : "request=" + mCurrent.getTag();
	}

	@Override
	public String getCurrentPlayResultLoggingDetails() {
		return getCurrentPlaybackEventLoggingDetails();
	}
}
