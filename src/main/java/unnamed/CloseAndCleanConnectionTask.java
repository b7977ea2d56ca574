package unnamed;

import haxe.lang.Function;

/**
 * The network is gone (airplane mode, or lost): the current context holds its requests until it
 * resumes, and the sign-in's pending queries and LAN retry stop.
 */
public class CloseAndCleanConnectionTask extends Function {
	public DefaultSignInManager owner;

	public CloseAndCleanConnectionTask(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		ServiceContext context = this.owner.getContextFromManager();
		if (context != null) {
			context.suspend();
		}
		CancelDeviceSignInTask.stopDeviceQueries(this.owner);
		return null;
	}
}
