/*
 * Builds a text log of one watch session's analytics. Each tracker callback turns its arguments
 * into a label and hands it to track. track stamps the label with the timer's elapsed
 * milliseconds, appends it to mEvents and writes it to the feed logger, prefixed with the source
 * type and session id. The constructor only stores its arguments and ignores the first one.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.core.util.MediaButtons;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;
import com.torvatro.uimodels.stream.AppStatus;

import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

/**
 * The analytics of one watch session: what is watched (asset, source type, asset info, session id)
 * and the events tracked, each logged with the time since the session opened.
 */
public class StreamAnalyticsModelImpl extends HxObject implements StreamingAnalyticsModel {
	public ITrioObject mAsset;
	public AnalyticsTimer mTimer;
	public boolean mIsDownload;
	public ContentSourceType mSourceType;
	public VodAssetInfo mAssetInfo;
	public String mSessionId;
	/**
	 * Keeps every tracked line in call order; nothing here removes lines, so the list grows for
	 * the life of the session.
	 */
	public Array<String> mEvents = new Array<String>();

	public StreamAnalyticsModelImpl(Object unused, ITrioObject asset, AnalyticsTimer timer, Boolean isDownload, ContentSourceType sourceType,
			VodAssetInfo assetInfo, String sessionId) {
		this.mAsset = asset;
		this.mTimer = timer;
		// A null Boolean counts as false, so the unboxing cannot throw.
		this.mIsDownload = isDownload != null && isDownload;
		this.mSourceType = sourceType;
		this.mAssetInfo = assetInfo;
		this.mSessionId = sessionId;
	}

	/** Records one event with the session's elapsed time. */
	public void track(String event) {
		// With no timer the stamp is 0; at 1520 ms elapsed, event "X" becomes "X @1520ms".
		String line = event + " @" + (this.mTimer == null ? 0 : (long) this.mTimer.getElapsedMillis()) + "ms";
		this.mEvents.push(line);
		Logger.feedLogger(LogLevel.INFO, "StreamAnalytics", Std.string(this.mSourceType) + " " + this.mSessionId + ": " + line);
	}

	@Override
	public void trackMediaEvents(TrackerActions action, VideoPlayPauseReason pauseReason, StreamingVideoQualityMetricsProvider qualityMetrics) {
		// The pause reason is appended after a space only when one is given.
		this.track(Std.string(action) + (pauseReason == null ? "" : " " + Std.string(pauseReason)));
	}

	@Override
	public void trackUserActionMediaEvents(TrackerActions action, MediaButtons button) {
		this.track(Std.string(action) + " " + Std.string(button));
	}

	@Override
	public void trackApplicationEvent(AppStatus appStatus) {
		this.track(Std.string(appStatus));
	}
}
