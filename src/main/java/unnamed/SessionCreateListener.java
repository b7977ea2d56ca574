package unnamed;

import haxe.lang.Function;

/** Answer or error of an IP VOD session create request: the session model takes it. */
public class SessionCreateListener extends Function {
	public GenericSodiVodSessionModel owner;

	public SessionCreateListener(GenericSodiVodSessionModel owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.processSessionCreateRequestResponse(this.owner.mCreateSessionQuery);
		return null;
	}
}
