package unnamed;

import haxe.lang.Function;

/**
 * Fires when the user activity timer runs out: the handler's listener, if any, hears of the
 * inactivity timeout.
 */
public class InactivityTimeoutCallback extends Function {
	public StreamingUserActivityHandler owner;

	public InactivityTimeoutCallback(StreamingUserActivityHandler owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		StreamingInactivityListener listener = this.owner.mStreamingInactivityListener;
		if (listener != null) {
			listener.onInactivityTimeout();
		}
		return null;
	}
}
