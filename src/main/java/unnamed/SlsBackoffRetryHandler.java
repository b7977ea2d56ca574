package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.common.BackoffState;

import haxe.lang.Function;

/**
 * Hears each attempt of the SLS body-endpoint search backoff: a failed one is logged (the backoff
 * tries again after its delay); a successful one ends the backoff.
 */
public class SlsBackoffRetryHandler extends Function {
	public DefaultSignInManager owner;

	public SlsBackoffRetryHandler(DefaultSignInManager owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		BackoffState state = (BackoffState) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg);
		Logger.feedLogger(LogLevel.INFO, DefaultSignInManager.TAG, "slsBodyCurrentEndpointSearch attempt: " + state);
		if (state == BackoffState.SUCCESS) {
			this.owner.cleanSlsBodyCurrentEndpointBackOffModel();
		}
		return null;
	}
}
