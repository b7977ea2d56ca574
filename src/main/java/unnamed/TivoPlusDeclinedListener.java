package unnamed;

import haxe.lang.Function;

/**
 * The TiVo+ agreement status could not be had: the live session goes to start, which finds it not
 * accepted, skips it and keeps the channel as the last watched.
 */
public class TivoPlusDeclinedListener extends Function {
	public SessionCreateRequest[] session;
	public VideoPlayerModelImpl owner;

	public TivoPlusDeclinedListener(SessionCreateRequest[] session, VideoPlayerModelImpl owner) {
		super(1, 0);
		this.session = session;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object error) {
		SessionCreateRequest s = this.session[0];
		this.owner.startSession(s, s.getEntitlementStartTime(), s.getEntitlementEndTime());
		return null;
	}
}
