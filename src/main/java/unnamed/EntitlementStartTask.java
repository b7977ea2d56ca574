package unnamed;

import haxe.lang.Function;

/** The entitlement window has begun: the waiting session is started. */
public class EntitlementStartTask extends Function {
	public VideoPlayerSession session;
	public VideoPlayerModelImpl owner;

	public EntitlementStartTask(VideoPlayerSession session, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.session = session;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.startSession(this.session, null, null);
		return null;
	}
}
