package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.stream.SeaChangeSessionState;
import com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason;

import haxe.root.Date;

/**
 * An IP VOD session of a SeaChange session manager (also named SeachangeVodSessionModel and
 * StreamingSessionController) for an offer (153). It keeps the session manager's state of the
 * session; back in the foreground (ForegroundResumeCallback) it opens the session again when it is
 * gone, or restarts it when the screen was in the background longer than SESSION_TIMEOUT_PERIOD.
 */
public abstract class SeaChangeVodSessionModel extends PlaybackSessionModel {
	public static String TAG = "SeaChangeVodSessionModel";

	public Offer mOffer;
	public boolean mResume;
	public SeaChangeSessionState mSeaChangeSessionState = SeaChangeSessionState.NOT_CREATED;
	public boolean mIsInBackground;
	public boolean mNeedToCloseVideoPlayer;
	public boolean mNeedToPauseVideoPlayer;
	public boolean mIsWaitingForUserAction;
	public boolean mIsUpdatingSession;
	public Date mTimeAtScreenBackgrounding;
	public RunningTimer mSessionTimeoutTimer;
	/** In ms. */
	public double SESSION_TIMEOUT_PERIOD = 300000;

	public SeaChangeVodSessionModel(Offer offer, boolean resume) {
		this.mOffer = offer;
		this.mResume = resume;
	}

	@Override
	public String getSessionContentId() {
		Object id = this.mOffer.mFields.get(153);
		return id == null ? null : id.toString();
	}

	@Override
	public void onSessionOpened(String sessionId, String url) {
		this.mSeaChangeSessionState = SeaChangeSessionState.CREATED;
		this.mIsUpdatingSession = false;
		super.onSessionOpened(sessionId, url);
	}

	@Override
	public void deleteSession() {
		super.deleteSession();
		this.mSeaChangeSessionState = SeaChangeSessionState.DELETED;
	}

	@Override
	public void onScreenInBackground() {
		this.mIsInBackground = true;
		this.mTimeAtScreenBackgrounding = TimeUtil.getNowTime();
	}

	@Override
	public void onScreenInForegroud() {
		new ForegroundResumeCallback(this).__hx_invoke0_o();
	}

	public void stopSessionTimeoutTimer() {
		if (this.mSessionTimeoutTimer != null) {
			this.mSessionTimeoutTimer.stop();
			this.mSessionTimeoutTimer = null;
		}
	}

	/** Ends the session for the reason given and asks the player to restart it. */
	public void requestSessionRestart(TivoTrackerSessionEndReason reason) {
		Logger.feedLogger(LogLevel.INFO, TAG, TAG + ".requestSessionRestart " + reason);
		this.setSessionEndReason(reason);
		if (this.mControllerListener != null) {
			this.mControllerListener.onRestartRequested();
		}
	}
}
