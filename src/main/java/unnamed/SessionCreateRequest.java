package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.SessionErrorCode;

import haxe.root.Date;

/**
 * A live TV session of the SODI session manager (also named ChannelSessionModel,
 * StreamingSessionInfo, SodiLinearSessionModel, LiveTvSessionRequest and StreamSessionInfo) for a
 * channel's station. The entitlement window and the terminate time are the session's; none is set
 * while the session manager gives none.
 */
public abstract class SessionCreateRequest extends PlaybackSessionModel implements SodiSessionModel {
	public Channel mChannel;
	public Date mEntitlementStartTime;
	public Date mEntitlementEndTime;
	public Date mPlaybackTerminateTime;
	public SessionErrorCode mPlaybackTerminateTimeReason;

	public SessionCreateRequest(Channel channel) {
		this.mChannel = channel;
	}

	@Override
	public String getSessionContentId() {
		Object stationId = this.mChannel.mFields.get(206);
		return stationId == null ? null : stationId.toString();
	}

	/** The session streams the channel's station from its next opening. */
	@Override
	public void setSessionChannel(Channel channel) {
		if (channel != null) {
			this.mChannel = channel;
		}
	}

	@Override
	public com.torvatro.core.trio.ITrioObject getSessionContent() {
		return this.mChannel;
	}

	@Override
	public boolean isLinearSession() {
		return true;
	}

	public Date getEntitlementStartTime() {
		return this.mEntitlementStartTime;
	}

	public Date getEntitlementEndTime() {
		return this.mEntitlementEndTime;
	}

	public Date getPlaybackTerminateTime() {
		return this.mPlaybackTerminateTime;
	}

	public SessionErrorCode getPlaybackTerminateTimeReason() {
		return this.mPlaybackTerminateTimeReason;
	}
}
