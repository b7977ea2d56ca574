package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.root.Std;

/** Watch start and stop events for analytics, logged with the reason the last session ended. */
public final class WatchAnalytics {
	private static WatchAnalytics sInstance;

	public TivoTrackerSessionEndReason mEndReason;

	public static WatchAnalytics getInstance() {
		if (sInstance == null) {
			sInstance = new WatchAnalytics();
		}
		return sInstance;
	}

	/** The reason the next watch-stopped event reports. */
	public void initEndReason(TivoTrackerSessionEndReason reason) {
		this.mEndReason = reason;
	}

	public void logWatchStartedEvent() {
		Logger.feedLogger(LogLevel.INFO, "WatchAnalytics", "watch started");
	}

	public void logWatchStoppedEvent(boolean channelChanged) {
		Logger.feedLogger(LogLevel.INFO, "WatchAnalytics", "watch stopped, channel changed " + channelChanged + ", reason " + Std.string(this.mEndReason));
		this.mEndReason = null;
	}
}
