package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;

/** A fail-open restart is due: the session is started again (the model counts it as a restart). */
public class SessionRestartCallback extends Function {
	public SodiSessionModel session;
	public String attempt;
	public VideoPlayerModelImpl owner;

	public SessionRestartCallback(SodiSessionModel session, String attempt, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.session = session;
		this.attempt = attempt;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		Logger.feedLogger(LogLevel.INFO, "VideoPlayerModelImpl", "restarting session " + this.attempt);
		this.owner.startSession(this.session, null, null);
		return null;
	}
}
