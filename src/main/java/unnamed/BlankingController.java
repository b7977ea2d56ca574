package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoBlankingReason;

import java.util.EnumSet;

/**
 * Keeps the video blanked (muted and hidden) while any reason asks for it: one instance for the
 * player.
 */
public final class BlankingController {
	private static final BlankingController INSTANCE = new BlankingController();

	private final EnumSet<VideoBlankingReason> mReasons = EnumSet.noneOf(VideoBlankingReason.class);

	private BlankingController() {
	}

	public static BlankingController get() {
		return INSTANCE;
	}

	/** Blanks the video for the reason, or lifts that reason; why is logged. */
	public synchronized void mute(boolean mute, VideoBlankingReason reason, String why) {
		boolean changed = mute ? this.mReasons.add(reason) : this.mReasons.remove(reason);
		if (changed) {
			Logger.feedLogger(LogLevel.INFO, "BlankingController", (mute ? "Blank for " : "Unblank for ") + reason + ": " + why);
		}
	}

	/** Whether any reason blanks the video. */
	public synchronized boolean isMuted() {
		return !this.mReasons.isEmpty();
	}
}
