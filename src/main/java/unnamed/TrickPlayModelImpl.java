package unnamed;

import com.torvatro.uimodels.model.watchvideo.TrickPlaySpeed;
import com.torvatro.uimodels.model.watchvideo.TrickplayBarMode;

import haxe.lang.HxObject;

/**
 * The trickplay bar over a player: the span is the content's (its program start and end times),
 * the position is the player's, the virtual position the player's real-time base plus its
 * position. The live cache is the span from the content's start to the play position.
 */
public class TrickPlayModelImpl extends HxObject implements TrickPlayModelApi {
	public VideoPlayer mPlayer;
	public TrickplayBarMode mMode = TrickplayBarMode.IDLE;
	public double mContentStart;
	public double mContentEnd;
	public boolean mQuickModeEnabled;

	public TrickPlayModelImpl(VideoPlayer player) {
		this.mPlayer = player;
	}

	@Override
	public TrickplayBarMode getMode() {
		return this.mMode;
	}

	@Override
	public void setMode(TrickplayBarMode mode) {
		this.mMode = mode;
	}

	@Override
	public void updateContentDetails(VideoContentViewModel content) {
		this.mContentStart = content == null ? 0.0 : content.getProgramStartTime();
		this.mContentEnd = content == null ? 0.0 : content.getProgramEndTime();
	}

	@Override
	public double getPlayPosition() {
		return this.mPlayer == null ? 0.0 : this.mPlayer.get_trickplay().get_position() * 1000.0;
	}

	@Override
	public double getPlayVirtualPosition() {
		if (this.mPlayer == null) {
			return 0.0;
		}
		RealTimeBaseMapping base = this.mPlayer.get_trickplay().get_realTimeBaseMapping();
		if (base == null || base.index != 0) {
			return 0.0;
		}
		return (haxe.lang.Runtime.toDouble(base.params[0]) + this.mPlayer.get_trickplay().get_position()) * 1000.0;
	}

	@Override
	public double getPlayBegin() {
		return this.mContentStart;
	}

	@Override
	public double getPlayEnd() {
		return this.mContentEnd;
	}

	@Override
	public double getTotalDuration() {
		return this.mContentEnd > this.mContentStart ? this.mContentEnd - this.mContentStart : 0.0;
	}

	/** The play position from the content's start, when the virtual position is known. */
	@Override
	public double getPlayOffset() {
		double virtual = this.getPlayVirtualPosition();
		return virtual != 0.0 && this.mContentStart != 0.0 ? virtual - this.mContentStart : this.getPlayPosition();
	}

	@Override
	public TrickPlaySpeed getPlaySpeed() {
		return this.mPlayer != null && this.mPlayer.get_state().get_playback().index == 1 ? TrickPlaySpeed.PLAY : TrickPlaySpeed.PAUSE;
	}

	@Override
	public double getCacheStartPosition() {
		return this.mContentStart;
	}

	@Override
	public double getCacheDuration() {
		double virtual = this.getPlayVirtualPosition();
		return virtual != 0.0 && this.mContentStart != 0.0 ? virtual - this.mContentStart : this.getPlayPosition();
	}

	@Override
	public double getEndMarginDurationMs() {
		return 0.0;
	}

	@Override
	public void setQuickModeEnabled(boolean enabled) {
		this.mQuickModeEnabled = enabled;
	}

	@Override
	public void destroy() {
		this.mPlayer = null;
	}
}
