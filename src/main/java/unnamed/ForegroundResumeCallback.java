/*
 * Runs when the screen returns to the foreground: clears mIsInBackground and, unless a player
 * close is pending, stops the session timeout timer and, when no user action is awaited, recreates
 * a missing session or restarts a stale one.
 */
package unnamed;

import com.torvatro.core.ds.DatesPrecision;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.stream.SeaChangeSessionState;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Std;

public class ForegroundResumeCallback extends Function {
	public SeaChangeVodSessionModel owner;
	public ForegroundResumeCallback(SeaChangeVodSessionModel owner) {
		super(0, 0);
		this.owner = owner;
	}
	@Override
	public Object __hx_invoke0_o() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, SeaChangeVodSessionModel.TAG, ((SeaChangeVodSessionModel.TAG + " onScreenInForeground mSeaChangeSessionState = ") + Std.string(owner.mSeaChangeSessionState))}));
		owner.mIsInBackground = false;
		if (!(owner.mNeedToCloseVideoPlayer)) {
			owner.stopSessionTimeoutTimer();
			if (!(owner.mIsWaitingForUserAction)) {
				// NOT_CREATED and DELETED mean no live session, so a new one is created after
				// setting the updating and pause flags.
				if ((( owner.mSeaChangeSessionState == SeaChangeSessionState.NOT_CREATED ) || ( owner.mSeaChangeSessionState == SeaChangeSessionState.DELETED ))) {
					owner.mIsUpdatingSession = true;
					owner.mNeedToPauseVideoPlayer = true;
					owner.createStreamingSession();
				}
				else {
					if (owner.mTimeAtScreenBackgrounding != null) {
						// Milliseconds since backgrounding; only a gap strictly greater than
						// SESSION_TIMEOUT_PERIOD restarts, and a null backgrounding time skips the
						// check.
						double timeDiff = TimeUtil.diffInTwoDates(owner.mTimeAtScreenBackgrounding, TimeUtil.getNowTime(), DatesPrecision.MS);
						if (timeDiff > owner.SESSION_TIMEOUT_PERIOD) {
							owner.mNeedToPauseVideoPlayer = true;
							owner.requestSessionRestart(TivoTrackerSessionEndReason.ENDED_BY_TIMER);
						}
					}
				}
			}
		}
		// Cleared on every path, so a pending close suppresses only this one resume.
		owner.mNeedToCloseVideoPlayer = false;
		return null;
	}
}
