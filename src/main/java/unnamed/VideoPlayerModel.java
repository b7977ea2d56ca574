/*
 * Declares the playback control model. Each play call names what to play and a PlayResultListener
 * for its result, and returns a boolean; stopPlayback works the same way for stopping. Audio and
 * text tracks are read by count and index and chosen by setting the current one. The remaining
 * methods report on and tune the current session: its channel, recording or VOD asset, metrics,
 * quality and user activity.
 */
package unnamed;

import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;
import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;
import com.torvatro.uimodels.stream.TextServiceType;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.lang.IHxObject;

/**
 * The video player model (also named PlaybackControl): plays live TV, recordings, VOD, alerts and
 * URIs, stops, switches tracks and video inputs, and answers what the current session plays.
 * Play results reach the PlayResultListener.
 */
public interface VideoPlayerModel extends IHxObject {
	boolean playLiveTv(PlayResultListener listener, String channelNumber, String subChannelNumber, String stationId);

	boolean playChannel(PlayResultListener playResultListener, Channel2 channel);

	/**
	 * Only the cloud recording call also carries whether the recording is recurring.
	 */
	boolean playCloudRecording(PlayResultListener listener, String recordingId, boolean isRecurring, double watchPosition);

	boolean playLocalRecording(PlayResultListener listener, String localRecordingId, double watchPosition);

	/**
	 * A remote recording is named by its content id together with the body id of the host that
	 * holds it.
	 */
	boolean playRemoteRecording(PlayResultListener listener, String contentId, String hostBodyId, double watchPosition);

	boolean playIpVod(PlayResultListener listener, String contentId, MediaStreamingType streamingType, boolean isTrailer, boolean isPlayNow, WatchVideoDrmType watchVideoDrmType, LiveLogEventData eventData);

	boolean playQamVod(PlayResultListener listener, String uri, boolean isTrailer, boolean isPlayNow);

	boolean playIpEam(PlayResultListener listener, String uri);

	boolean playQamEam(PlayResultListener listener);

	boolean playUri(PlayResultListener listener, String uri, double watchPosition);

	boolean stopPlayback(PlayResultListener playResultListener);

	void setListener(ModelListener2 listener);

	void setPlayResultListener(PlayResultListener listener);

	int getAudioTrackCount();

	AudioTrack getAudioTrackModel(int index);

	AudioTrack getCurrentAudioTrack();

	void setCurrentAudioTrack(AudioTrack audioTrack);

	boolean rotateAudioTracks();

	/**
	 * Text tracks are counted per TextServiceType, so an index given to getTextTrackModel counts
	 * within that same service type.
	 */
	int getTextTrackCount(TextServiceType ts);

	TextTrackRef getTextTrackModel(int index, TextServiceType ts);

	TextTrackRef getCurrentTextTrack();

	void setCurrentTextTrack(TextTrackRef textTrack);

	boolean rotateVideoInputs();

	Channel2 getSessionChannel();

	String getSessionRecordingId();

	String getSessionVodAssetId();

	boolean isStreamingSession();

	boolean isVodPreview();

	boolean isBuffering();

	boolean isRecordingProhibited();

	StreamMetrics getStreamMetrics();

	StreamingAnalyticsModel getWatchContentLogger();

	VideoModeEnum getStreamingQuality();

	void setStreamingQuality(VideoModeEnum quality);

	int getStreamingRecordingBookmarkInterval();

	void setSessionEndReason(TivoTrackerSessionEndReason reason);

	/**
	 * Tuner user activity can be reported two ways: without a time here, or with an explicit
	 * timestamp through the next method.
	 */
	void setStreamingTunerUserActivity();

	void setStreamingTunerUserActivityTimestamp(double timestamp);
}
