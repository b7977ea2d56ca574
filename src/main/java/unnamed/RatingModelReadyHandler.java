package unnamed;

import haxe.lang.Function;

/**
 * The rating instructions model is ready: one extra-info step answered (the listener stays for the
 * next sign-in).
 */
public class RatingModelReadyHandler extends Function {
	public Listener listener;
	public DeviceGlobalData owner;

	public RatingModelReadyHandler(Listener listener, DeviceGlobalData owner) {
		super(0, 0);
		this.listener = listener;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.postParseExtraInfoResponse();
		return null;
	}
}
