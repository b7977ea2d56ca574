package unnamed;

import com.torvatro.core.util.TrackerActions;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.lang.HxObject;
import haxe.root.Std;

/**
 * Feeds one watch session's analytics model: media and player events, session errors and
 * restarts, play results, suspend and resume, and the end. persistParams keeps the model's
 * parameters when the logger is made for a player-driven (STB) session.
 */
public class AnalyticsLogger extends HxObject {
	public StreamAnalyticsModelImpl mModel;
	public StreamingVideoQualityMetricsProvider mQualityMetrics;
	public boolean mPersistParams;
	public int mErrorCount;

	public AnalyticsLogger(StreamAnalyticsModelImpl model, StreamingVideoQualityMetricsProvider qualityMetrics, boolean persistParams) {
		this.mModel = model;
		this.mQualityMetrics = qualityMetrics;
		this.mPersistParams = persistParams;
	}

	public StreamAnalyticsModelImpl getWatchContentLogger() {
		return this.mModel;
	}

	public void processMediaEvent(TrackerActions action) {
		this.mModel.trackMediaEvents(action, null, this.mQualityMetrics);
	}

	public void processPlayerEvent(PlaybackEvent event, String loggingDetails) {
		if (event.index == PlaybackEvent.BUFFERING_STARTED.index) {
			this.processMediaEvent(TrackerActions.MEDIA_BUFFERING_START);
		} else if (event.index == PlaybackEvent.BUFFERING_ENDED.index) {
			this.processMediaEvent(TrackerActions.MEDIA_BUFFERING_END);
		} else {
			this.mModel.track("player " + Std.string(event) + " " + loggingDetails);
		}
	}

	public void processSessionError(boolean shown, StreamErrorEnum error, int httpStatus, String platformErrorCode, Object details) {
		this.mErrorCount++;
		this.mModel.track("session error " + Std.string(error) + " " + httpStatus + " " + platformErrorCode + (shown ? " shown" : " hidden"));
	}

	public void processPlayResult(VideoPlayResult result, int subcode, String details, String loggingDetails) {
		if (result != VideoPlayResult.SUCCEEDED) {
			this.mErrorCount++;
		}
		this.mModel.track("play result " + Std.string(result) + " " + subcode + " " + details + " " + loggingDetails);
	}

	public void processSessionRestart(TivoTrackerSessionEndReason reason) {
		this.mModel.track("restart " + Std.string(reason));
	}

	public void onSuspend() {
		this.mModel.track("suspend");
	}

	public void onResume() {
		this.mModel.track("resume");
	}

	/** The session id goes into the stream metrics. */
	public void populateStreamMetrics(StreamMetricsModel metrics) {
		metrics.mSessionId = this.mModel.mSessionId;
	}

	/** The session ends, for the given reason (null: not known). */
	public void destroy(TivoTrackerSessionEndReason reason) {
		this.mModel.track("end " + Std.string(reason));
	}
}
