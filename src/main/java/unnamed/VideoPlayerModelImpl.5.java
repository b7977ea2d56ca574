/*
 * Answers track, channel and session questions for video playback from two sources: the player's
 * reported state in mPlayer, and the first WhatsOn entry of mWhatsOnQuery's response. The WhatsOn
 * source is used only when that query exists and isTcdStream() is true, so the count,
 * indexed-track and current-track methods must all use the same test. Channel selection walks a
 * fallback chain. Streaming clients start from the stored last-watched channel; other clients try
 * the navigation model's current channel, then a matching video input, then a tuned channel, and
 * finally the first valid channel. Session accessors unpack mStreamingSession by its enum
 * constructor index. Every log message is tagged with the class's simple name.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.AudioStream;
import com.torvatro.core.trio.ClosedCaptionSettingsGet;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CloudRecordingList;
import com.torvatro.core.trio.HlsStreamReleaseReason;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WhatsOn;
import com.torvatro.core.trio.WhatsOnList;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.video.VideoInputSignalType;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;
import haxe.lang.Closure;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

public class VideoPlayerModelImpl extends BaseModel2 implements PlaybackModelListener, AppLifecycleListener, StreamingEventListener, SessionCallbackHandler {

	/**
	 * Holds the settings query started by enforcePreferredTextSettings; each qualifying call
	 * replaces it with a new query.
	 */
	public Query mClosedCaptionSettingsQuery;
	/**
	 * When true, getDefaultChannel starts from the stored last-watched channel instead of the
	 * navigation model's current channel.
	 */
	public boolean mIsStreamingClient;
	/**
	 * Returned unchanged by getPlaybackStartPosition; none of the methods here writes it.
	 */
	public double mPlaybackStartPosition;
	public VideoPlayer mPlayer;
	/**
	 * Translated into an HLS release reason by getHlsSessionCloseReason, where null counts as
	 * USER_REQUESTED.
	 */
	public TivoTrackerSessionEndReason mSessionEndReason;
	/**
	 * Enum value whose constructor index decides what params[1] holds: a ChannelItemModel for
	 * indexes 0 and 2, a recording id for indexes 1 and 3.
	 */
	public VideoSourceType mStreamingSession;
	/**
	 * When non-null and isTcdStream() is true, its WhatsOnList response replaces mPlayer as the
	 * source of audio track data.
	 */
	public WhatsOnQuery mWhatsOnQuery;

	/**
	 * Logs every available text service, then asks for the stored closed-caption settings
	 * asynchronously. For example, flags 0x2001 pass the check, while 0x0001 returns before any
	 * logging.
	 */
	public void enforcePreferredTextSettings(int metricEvents) {
		// Only reacts when the text-track change bit is set
		if ((metricEvents & 0x2000) == 0) {
			return;
		}
		// Strips the package so the log tag is the simple class name, e.g.
		// "unnamed.VideoPlayerModelImpl" becomes "VideoPlayerModelImpl"; a name without a dot
		// gives index -1 + 1 = 0 and stays whole.
		String qualifiedClassName = Type.getClassName(Type.getClass(this));
		qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
		Array<String> samples = new Array<>(new String[0]);
		int index = 0;
		Array textServices = mPlayer.get_state().get_availableTextServices();
		while (index < textServices.length) {
			TextServiceInfo textInfo = (TextServiceInfo) textServices.__get(index);
			index++;
			TextTrackInfoAdapter adapter = TextTrackInfoAdapter.fromITextServiceInfo(textInfo);
			// Closed-caption services also log their caption service; all other text services are
			// logged as subtitles with only id and language.
			if (textInfo instanceof ClosedCaptionServiceInfo) {
				samples.push("CC:{" + adapter.getId() + "/" + Std.string(adapter.getLanguage()) + "/" + Std.string(adapter.getClosedCaptionService()) + "}");
			} else {
				samples.push("Sub:{" + adapter.getId() + "/" + Std.string(adapter.getLanguage()) + "}");
			}
		}
		String lastString = Std.string(samples);
		Logger.feedLogger(LogLevel.INFO, qualifiedClassName, "Text tracks: " + lastString);
		// The settings query runs only when there is a choice between tracks; with zero or one
		// track the method stops after logging.
		if (getTextTrackCount(getSupportedTextServiceType()) < 2) {
			return;
		}
		this.mClosedCaptionSettingsQuery = QueryFactory2.get_factory().createQuestionAnswer(ClosedCaptionSettingsGet.create(), "VideoPlayerModelImpl",
				QuiesceActivityLevel.BACKGROUND, QueryPolicy.STANDARD_LOCAL_QUERY);
		// Response and error both go to the same handler, so that handler receives either a
		// settings answer or an error.
		this.mClosedCaptionSettingsQuery.get_responseSignal().add(new Closure(this, "handleClosedCaptionSettingsResponse"));
		this.mClosedCaptionSettingsQuery.get_errorSignal().add(new Closure(this, "handleClosedCaptionSettingsResponse"));
		this.mClosedCaptionSettingsQuery.start(null, null);
	}

	public ApplicationModel getApplicationModel() {
		return AppContext.getInstance().getApplicationModel();
	}

	@Override
	public int getAudioTrackCount() {
		Array audioTracks;
		if (this.mWhatsOnQuery != null && isTcdStream()) {
			QueryResponse activeResponse = this.mWhatsOnQuery.get_response();
			TrioObject list;
			if (activeResponse instanceof WhatsOnList) {
				list = (WhatsOnList) activeResponse;
			} else {
				list = null;
			}
			boolean hasWhatsOn = false;
			if (list != null) {
				// Field 2494 of a WhatsOnList holds its WhatsOn entries
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				hasWhatsOn = ((Array) list.mFields.get(2494)).length > 0;
			}
			if (!hasWhatsOn) {
				return 0;
			}
			// Every raw field read here is preceded by auditGetValue on the same field id; keep
			// that pairing when adding reads.
			list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
			TrioObject firstWhatsOn = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
			firstWhatsOn.mDescriptor.auditGetValue(2489, firstWhatsOn.mHasCalled.exists(2489), firstWhatsOn.mFields.exists(2489));
			audioTracks = (Array) firstWhatsOn.mFields.get(2489);
		} else {
			audioTracks = this.mPlayer.get_state().get_availableAudioStreams();
		}
		return audioTracks.length;
	}

	@Override
	public AudioTrack getAudioTrackModel(int index) {
		AudioTrack audioTrack = null;
		if (this.mWhatsOnQuery != null && isTcdStream()) {
			QueryResponse activeResponse = this.mWhatsOnQuery.get_response();
			TrioObject list;
			if (activeResponse instanceof WhatsOnList) {
				list = (WhatsOnList) activeResponse;
			} else {
				list = null;
			}
			boolean hasWhatsOn = false;
			if (list != null) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				hasWhatsOn = ((Array) list.mFields.get(2494)).length > 0;
			}
			if (hasWhatsOn) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				TrioObject firstWhatsOn = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
				firstWhatsOn.mDescriptor.auditGetValue(2489, firstWhatsOn.mHasCalled.exists(2489), firstWhatsOn.mFields.exists(2489));
				// Field 2489 is read as an array and its indexed element is converted as an
				// AudioStream.
				audioTrack = AudioStreamUtil.fromAudioStream((AudioStream) ((Array) firstWhatsOn.mFields.get(2489)).__get(index));
			}
		} else {
			audioTrack = AudioStreamUtil.fromStreamInfo((AudioStreamInfo) this.mPlayer.get_state().get_availableAudioStreams().__get(index));
		}
		return audioTrack;
	}

	/**
	 * Maps a caption source string to its service by exact, case-sensitive match. For example,
	 * "cc1" gives ANALOG_CC_1, while "CC1" falls to the default, is logged as not mapped and
	 * yields null. Null input returns null without logging.
	 */
	public TextTrackClosedCaptioningService getCCServiceFromCaptionSourceStr(String captionSrc) {
		if (captionSrc == null) {
			return null;
		}
		TextTrackClosedCaptioningService service;
		boolean success = true;
		switch (captionSrc) {
			case "dtvcc1":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_1;
				break;
			case "cc1":
				service = TextTrackClosedCaptioningService.ANALOG_CC_1;
				break;
			case "dtvcc2":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_2;
				break;
			case "xds":
				service = TextTrackClosedCaptioningService.ANALOG_XDS;
				break;
			case "dtvcc3":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_3;
				break;
			case "tt1":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_1;
				break;
			case "tt2":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_2;
				break;
			case "tt3":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_3;
				break;
			case "dtvcc4":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_4;
				break;
			case "tt4":
				service = TextTrackClosedCaptioningService.ANALOG_TEXT_4;
				break;
			case "cc2":
				service = TextTrackClosedCaptioningService.ANALOG_CC_2;
				break;
			case "cc3":
				service = TextTrackClosedCaptioningService.ANALOG_CC_3;
				break;
			case "cc4":
				service = TextTrackClosedCaptioningService.ANALOG_CC_4;
				break;
			case "dtvcc5":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_5;
				break;
			case "dtvcc6":
				service = TextTrackClosedCaptioningService.DIGITAL_DTVCC_6;
				break;
			default:
				service = null;
				success = false;
				break;
		}
		if (!success) {
			String qualifiedClassName = Type.getClassName(Type.getClass(this));
			qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, qualifiedClassName, "CC \"" + captionSrc + "\" not mapped");
			return null;
		}
		return service;
	}

	/**
	 * Returns the first CloudRecording in the playback model's pending on-now data only when its
	 * id string equals cloudRecordingId. Later entries are never searched, so a match at any other
	 * position still returns null. Null also results when there is no playback model or the data
	 * is not a CloudRecordingList.
	 */
	public CloudRecording getCloudRecordingById(String cloudRecordingId) {
		VideoPlaybackModel videoPlayerBaseModel = getVideoPlaybackModelImpl();
		if (videoPlayerBaseModel != null) {
			ITrioObject activeResponse = videoPlayerBaseModel.getPendingOnNowData();
			TrioObject list;
			if (activeResponse instanceof CloudRecordingList) {
				list = (CloudRecordingList) activeResponse;
			} else {
				list = null;
			}
			boolean matches = false;
			if (list != null) {
				list.mDescriptor.auditGetValue(1024, list.mHasCalled.exists(1024), list.mFields.exists(1024));
				if (((Array) list.mFields.get(1024)).length > 0) {
					list.mDescriptor.auditGetValue(1024, list.mHasCalled.exists(1024), list.mFields.exists(1024));
					TrioObject firstRecording = (CloudRecording) ((Array) list.mFields.get(1024)).__get(0);
					firstRecording.mDescriptor.auditGetValue(236, firstRecording.mHasCalled.exists(236), firstRecording.mFields.exists(236));
					// valEq compares the recording id's string form with the requested id.
					matches = haxe.lang.Runtime.valEq(((Id) firstRecording.mFields.get(236)).toString(), cloudRecordingId);
				}
			}
			if (matches) {
				list.mDescriptor.auditGetValue(1024, list.mHasCalled.exists(1024), list.mFields.exists(1024));
				return (CloudRecording) ((Array) list.mFields.get(1024)).__get(0);
			}
		}
		return null;
	}

	@Override
	public AudioTrack getCurrentAudioTrack() {
		AudioTrack audioTrack = null;
		if (this.mWhatsOnQuery != null && isTcdStream()) {
			QueryResponse activeResponse = this.mWhatsOnQuery.get_response();
			TrioObject list;
			if (activeResponse instanceof WhatsOnList) {
				list = (WhatsOnList) activeResponse;
			} else {
				list = null;
			}
			boolean hasAudioStream = false;
			if (list != null) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				if (((Array) list.mFields.get(2494)).length > 0) {
					list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
					TrioObject firstWhatsOn = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
					// Marks field 2488 as read directly in mHasCalled rather than through
					// auditGetValue, then tests the raw value so an absent stream leaves the track
					// null.
					firstWhatsOn.mHasCalled.set(2488, Boolean.TRUE);
					hasAudioStream = firstWhatsOn.mFields.get(2488) != null;
				}
			}
			if (hasAudioStream) {
				list.mDescriptor.auditGetValue(2494, list.mHasCalled.exists(2494), list.mFields.exists(2494));
				TrioObject whatsOnObj = (WhatsOn) ((Array) list.mFields.get(2494)).__get(0);
				whatsOnObj.mDescriptor.auditGetValue(2488, whatsOnObj.mHasCalled.exists(2488), whatsOnObj.mFields.exists(2488));
				audioTrack = AudioStreamUtil.fromAudioStream((AudioStream) whatsOnObj.mFields.get(2488));
			}
		} else {
			// Lambda.find yields null when no stream matches, and that null is passed on to
			// fromStreamInfo.
			audioTrack = AudioStreamUtil.fromStreamInfo((AudioStreamInfo) Lambda.find(this.mPlayer.get_state().get_availableAudioStreams(), new AudioStreamFinder(this)));
		}
		return audioTrack;
	}

	@Override
	public TextTrackRef getCurrentTextTrack() {
		// Takes the first text service accepted by TextServiceFinder and adapts it as the track
		// reference.
		return TextTrackInfoAdapter.fromITextServiceInfo((TextServiceInfo) Lambda.find(this.mPlayer.get_state().get_availableTextServices(), new TextServiceFinder(this)));
	}

	/**
	 * Chooses the ChannelId that playback should start on; the first id found along the fallback
	 * chain is returned immediately.
	 */
	public ChannelId getDefaultChannel() {
		Channel2 currentChannel;
		if (this.mIsStreamingClient) {
			currentChannel = this.getLastWatchedChannel();
		} else {
			currentChannel = ChannelNavigationHolder.getChannelNavigationModel().getCurrentChannel();
			String qualifiedClassName = Type.getClassName(Type.getClass(this));
			qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
			LogLevel level = LogLevel.INFO;
			String message = "Current channel: " + (currentChannel == null ? "null" : "<?>");
			Logger.feedLogger(level, qualifiedClassName, message);
			Channel2 tuneFrom;
			if (currentChannel != null) {
				// A jump channel is not matched against inputs; it is handed straight to
				// getTunedChannel.
				if (currentChannel.isJump()) {
					tuneFrom = currentChannel;
				} else {
					VideoInput matchedInput = this.getInputWithChannel(currentChannel);
					if (matchedInput != null) {
						String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
						qualifiedClassName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
						Array videoInputs = VideoPlatform.getVideoInputsProvider().get_inputs();
						// The log records the input's position in the platform's input list; the
						// returned id is that input's own channel id.
						String message1 = "Selected matched input " + Lambda.indexOf(videoInputs, matchedInput) + ": " + (matchedInput.get_channelId() == null ? "null" : "<?>");
						Logger.feedLogger(level, qualifiedClassName1, message1);
						return matchedInput.get_channelId();
					}
					// No input carries this station, so getTunedChannel is called with no channel.
					tuneFrom = null;
				}
			} else {
				tuneFrom = null;
			}
			ChannelId id = this.getTunedChannel(tuneFrom);
			if (id != null) {
				String qualifiedClassName2 = Type.getClassName(Type.getClass(this));
				qualifiedClassName2 = StringExt.substr(qualifiedClassName2, StringExt.lastIndexOf(qualifiedClassName2, ".", null) + 1, null);
				String message2 = "Selected arbitrary input " + Type.enumConstructor(id);
				Logger.feedLogger(level, qualifiedClassName2, message2);
				return id;
			}
		}
		// Reached by streaming clients, and by others when getTunedChannel returned null. A jump
		// channel is replaced here as well, so a jump channel is never converted directly.
		if (currentChannel == null || currentChannel.isJump()) {
			currentChannel = this.getFirstValidChannel();
			String qualifiedClassName3 = Type.getClassName(Type.getClass(this));
			qualifiedClassName3 = StringExt.substr(qualifiedClassName3, StringExt.lastIndexOf(qualifiedClassName3, ".", null) + 1, null);
			String message3 = "First valid: " + Std.string(currentChannel);
			Logger.feedLogger(LogLevel.INFO, qualifiedClassName3, message3);
		}
		// A channel with a null number string yields null even when it was found. Otherwise, for
		// example, a last-watched channel with a number is converted through its underlying
		// channel.
		if (currentChannel != null && currentChannel.getChannelNumberString() != null) {
			return PlayerEventUtil.getVideoChannelId(((ChannelItemModel) currentChannel).getChannel());
		} else {
			return null;
		}
	}

	/**
	 * Prefers getChannelArray, falling back to getAllChannelArray only when the first is null or
	 * empty. Returns the first channel FirstValidChannelFinder accepts, or null.
	 */
	public Channel2 getFirstValidChannel() {
		ChannelModel channelModel = this.getChannelModel();
		if (channelModel == null) {
			return null;
		}
		Array channels = channelModel.getChannelArray();
		if (channels == null || channels.length == 0) {
			channels = channelModel.getAllChannelArray();
		}
		if (channels != null && channels.length != 0) {
			return (Channel2) Lambda.find(channels, new FirstValidChannelFinder(this));
		}
		return null;
	}

	/**
	 * For example, AUDIO_TRACK_CHANGED maps to USER_REQUESTED_AUDIO_CHANGE. ENDED_BY_USER,
	 * SWITCH_CHANNEL_REQUESTED and BIT_RATE_CHANGED all map to USER_REQUESTED, and every other
	 * reason is reported as STREAMING_ERROR.
	 */
	public HlsStreamReleaseReason getHlsSessionCloseReason() {
		HlsStreamReleaseReason result;
		if (this.mSessionEndReason == null) {
			return HlsStreamReleaseReason.USER_REQUESTED;
		}
		switch (this.mSessionEndReason) {
			case ENDED_BY_USER:
			case SWITCH_CHANNEL_REQUESTED:
			case BIT_RATE_CHANGED:
				result = HlsStreamReleaseReason.USER_REQUESTED;
				break;
			case AUDIO_TRACK_CHANGED:
				result = HlsStreamReleaseReason.USER_REQUESTED_AUDIO_CHANGE;
				break;
			default:
				result = HlsStreamReleaseReason.STREAMING_ERROR;
				break;
		}
		return result;
	}

	public ChannelId getInputChannel(VideoInput vi) {
		// REMOTE_HOST inputs give null here, so getInputWithChannel never selects them.
		if (vi != null && vi.get_videoSignalType() != VideoInputSignalType.REMOTE_HOST) {
			return vi.get_channelId();
		}
		return null;
	}

	/**
	 * Returns the first platform video input whose channel id parameter 4, as a string, equals the
	 * channel's STB channel id string. A channel without that string matches nothing.
	 */
	public VideoInput getInputWithChannel(Channel2 showing) {
		String stationNameToMatch = ((ChannelItemModel) showing).getStbChannelIdString();
		if (stationNameToMatch == null) {
			return null;
		}
		Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
		int index = 0;
		while (index < inputs.length) {
			VideoInput vi = (VideoInput) inputs.__get(index);
			index++;
			ChannelId inputChannel = this.getInputChannel(vi);
			if (inputChannel != null && haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(inputChannel.params[4]), stationNameToMatch)) {
				return vi;
			}
		}
		return null;
	}

	public boolean getIsStreamingClient() {
		// For example, an unsupported capability on a mobile device still gives false; only
		// non-mobile devices without support count as streaming clients.
		return !CapabilityChecker.isSupported() && !DeviceTypeUi.isMobileDevice();
	}

	/**
	 * Finds the channel saved under the "lastWatchedChannel" preference among all channels,
	 * matched by ChannelStationFilter against the current device. Returns null if the preference
	 * is missing or empty, or if the channel model, channel list or device is unavailable. Only
	 * the missing-preference case logs "Last watched unavailable".
	 */
	public Channel2 getLastWatchedChannel() {
		String channelString = PreferencesProvider.get().getString("lastWatchedChannel", null);
		if (channelString != null && channelString.length() != 0) {
			ChannelModel channelModel = this.getChannelModel();
			if (channelModel == null) {
				return null;
			}
			Array<Channel2> allChannels = channelModel.getAllChannelArray();
			if (allChannels == null) {
				return null;
			}
			Device device = this.getDevice();
			if (device == null) {
				return null;
			}
			Channel2 matchingChannel = (Channel2) Lambda.find(allChannels, new ChannelStationFilter(device, channelString));
			String qualifiedClassName1 = Type.getClassName(Type.getClass(this));
			qualifiedClassName1 = StringExt.substr(qualifiedClassName1, StringExt.lastIndexOf(qualifiedClassName1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, qualifiedClassName1, "Stored " + (matchingChannel == null ? "null" : "<?>"));
			return matchingChannel;
		}
		String qualifiedClassName = Type.getClassName(Type.getClass(this));
		qualifiedClassName = StringExt.substr(qualifiedClassName, StringExt.lastIndexOf(qualifiedClassName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, qualifiedClassName, "Last watched unavailable");
		return null;
	}

	public double getPlaybackStartPosition() {
		return this.mPlaybackStartPosition;
	}

	@Override
	public Channel2 getSessionChannel() {
		return this.getSessionChannelInternal();
	}

	public ChannelItemModel getSessionChannelInternal() {
		if (this.mStreamingSession == null) {
			return null;
		}
		// Constructors 0 and 2 carry a ChannelItemModel at params[1]; any other constructor has no
		// session channel.
		switch (this.mStreamingSession.index) {
			case 2:
				return (ChannelItemModel) this.mStreamingSession.params[1];
			case 0:
				return (ChannelItemModel) this.mStreamingSession.params[1];
			default:
				return null;
		}
	}

	public VideoPlayerSession getSessionModel() {
		// Reads the first constructor parameter whatever the constructor is, so every
		// VideoSourceType value is treated as carrying a VideoPlayerSession first.
		return this.mStreamingSession == null ? null : (VideoPlayerSession) Type.enumParameters(this.mStreamingSession).__get(0);
	}

	@Override
	public String getSessionRecordingId() {
		if (this.mStreamingSession == null) {
			return null;
		}
		// Constructors 1 and 3 carry the recording id at params[1], returned as a string; other
		// constructors return null.
		switch (this.mStreamingSession.index) {
			case 3:
				return haxe.lang.Runtime.toString(this.mStreamingSession.params[1]);
			case 1:
				return haxe.lang.Runtime.toString(this.mStreamingSession.params[1]);
			default:
				return null;
		}
	}

}
