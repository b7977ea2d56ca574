package unnamed;

import haxe.lang.Function;

/**
 * Fires when HDMI has stayed disconnected for the whole grace period: the grace timer is stopped,
 * EAM display is suppressed and the listeners hear of the disconnection.
 */
public class GraceTimerCallback extends Function {
	public HdmiConnectionModel owner;

	public GraceTimerCallback(HdmiConnectionModel owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mGraceTimer != null) {
			this.owner.mGraceTimer.stop();
		}
		this.owner.supressEam(true);
		this.owner.notifyListeners(false);
		return null;
	}
}
