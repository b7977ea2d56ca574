/*
 * Declares the three analytics calls a streaming session makes; StreamAnalyticsModelImpl
 * implements each one by logging a line stamped with the elapsed time.
 */
package unnamed;

import com.torvatro.core.util.MediaButtons;
import com.torvatro.core.util.TrackerActions;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayPauseReason;
import com.torvatro.uimodels.stream.AppStatus;

/**
 * Reports a streaming session's media, user-action and application events to analytics.
 */
public interface StreamingAnalyticsModel extends haxe.lang.IHxObject {
	/**
	 * pauseReason may be null, and the implementation then logs the action alone.
	 */
	void trackMediaEvents(TrackerActions action, VideoPlayPauseReason pauseReason, StreamingVideoQualityMetricsProvider qualityMetrics);

	void trackUserActionMediaEvents(TrackerActions action, MediaButtons button);

	void trackApplicationEvent(AppStatus appStatus);
}
