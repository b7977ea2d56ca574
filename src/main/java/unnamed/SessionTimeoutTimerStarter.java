/*
 * A zero-argument Haxe function that restarts the owner's session timeout: it stops and clears any
 * existing timer, then creates a new app-scoped running timer that calls the owner's
 * onSessionTimeoutFired, using SESSION_TIMEOUT_PERIOD.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;

import haxe.lang.Closure;
import haxe.lang.Function;

public class SessionTimeoutTimerStarter extends Function {

	public TranscoderSession owner;


	public SessionTimeoutTimerStarter(TranscoderSession owner) {
		super(0, 0);
		this.owner = owner;
	}
	
	@Override
	public Object __hx_invoke0_o() {
		// Stopping the old timer first keeps at most one timeout timer alive per owner.
		if(owner.mSessionTimeoutTimer != null)
		{
			owner.mSessionTimeoutTimer.stop();
			owner.mSessionTimeoutTimer = null;
		}
		owner.mSessionTimeoutTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Closure(owner, "onSessionTimeoutFired"), false, "Streaming Session Timeout", owner.SESSION_TIMEOUT_PERIOD , 1);
		return null;
	}
}
