package unnamed;

import haxe.lang.Function;

/** The TiVo+ agreement status is known (accepted): the live session starts, and start checks it. */
public class TivoPlusAcceptedListener extends Function {
	public SessionCreateRequest[] session;
	public VideoPlayerModelImpl owner;

	public TivoPlusAcceptedListener(SessionCreateRequest[] session, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.session = session;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		SessionCreateRequest s = this.session[0];
		this.owner.startSession(s, s.getEntitlementStartTime(), s.getEntitlementEndTime());
		return null;
	}
}
