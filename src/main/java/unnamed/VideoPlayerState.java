package unnamed;

import com.torvatro.platform.video.VideoBlankingState;

import haxe.root.Array;

/**
 * The player's state as the models read it. Each change dispatches a bit mask to stateChangeListener:
 * 1 playback, 0x2000 text services, 0x8000 audio streams.
 */
public class VideoPlayerState {
	public static final int PLAYBACK_CHANGED = 1, TEXT_CHANGED = 0x2000, AUDIO_CHANGED = 0x8000;

	private final ObjectSignal<Object> stateChangeListener = new ObjectSignal<>("stateChange");
	private PlaybackState playback = PlaybackState.STOPPED;
	private Array availableAudioStreams = new Array();
	private Array availableTextServices = new Array();
	private int audioStreamPid = -1;
	private int textServiceId = -1;
	private VideoBlankingState blanking = VideoBlankingState.NOT_BLANKED;
	private String copyProtectionNetwork, copyProtectionMacrovisionLevel, copyProtectionCgmsType;
	private boolean isStreamedRecording, isStreamingRecordingInProgress;

	public ObjectSignal<Object> get_stateChangeListener() { return stateChangeListener; }
	public PlaybackState get_playback() { return playback; }
	public Array get_availableAudioStreams() { return availableAudioStreams; }
	public Array get_availableTextServices() { return availableTextServices; }
	public int get_audioStreamPid() { return audioStreamPid; }
	public int get_textServiceId() { return textServiceId; }
	public VideoBlankingState get_blanking() { return blanking; }
	public String get_copyProtectionNetwork() { return copyProtectionNetwork; }
	public String get_copyProtectionMacrovisionLevel() { return copyProtectionMacrovisionLevel; }
	public String get_copyProtectionCgmsType() { return copyProtectionCgmsType; }
	public boolean get_isStreamedRecording() { return isStreamedRecording; }
	public boolean get_isStreamingRecordingInProgress() { return isStreamingRecordingInProgress; }

	public void set_audioStreamPid(int pid) {
		if (pid != audioStreamPid) { audioStreamPid = pid; changed(AUDIO_CHANGED); }
	}

	public void set_textServiceId(int id) {
		if (id != textServiceId) { textServiceId = id; changed(TEXT_CHANGED); }
	}

	/** Called by the player when the audio streams and text services of what it plays are known. */
	void setStreams(Array audioStreams, Array textServices) {
		availableAudioStreams = audioStreams;
		availableTextServices = textServices;
		changed(AUDIO_CHANGED | TEXT_CHANGED);
	}

	/** Called by the player when playback starts or stops. */
	void setPlayback(PlaybackState state) {
		playback = state;
		changed(PLAYBACK_CHANGED);
	}

	private void changed(int mask) {
		stateChangeListener.doDispatch(new Array(new Object[] {mask}));
	}
}
