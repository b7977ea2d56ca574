package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Asks a provider to update again after each failure: the first try FIRST_DELAY_SECONDS after
 * start, each next delay from getNextDelay(previous seconds) (doubling up to LAST_DELAY_SECONDS
 * when null), until the provider is ready or the updater is destroyed.
 */
public class AppGlobalDataUpdater extends HxObject implements ModelUpdater {
	public static final int FIRST_DELAY_SECONDS = 30, LAST_DELAY_SECONDS = 3600;

	public AppGlobalDataProvider mProvider;
	public Function mGetNextDelay;
	public int mDelaySeconds;
	public RunningTimer mTimer;

	public AppGlobalDataUpdater(AppGlobalDataProvider provider, Function getNextDelay) {
		mProvider = provider;
		mGetNextDelay = getNextDelay;
	}

	@Override
	public void start() {
		mDelaySeconds = FIRST_DELAY_SECONDS;
		schedule();
	}

	@Override
	public void onModelError(ModelError error) {
		if (mProvider == null) {
			return;
		}
		mDelaySeconds = mGetNextDelay != null ? haxe.lang.Runtime.toInt(mGetNextDelay.__hx_invoke1_o(0.0, mDelaySeconds))
				: Math.min(mDelaySeconds * 2, LAST_DELAY_SECONDS);
		if (mDelaySeconds > 0) {
			schedule();
		}
	}

	@Override
	public void onModelReady() {
		cancelTimer();
	}

	@Override
	public void destroy() {
		cancelTimer();
		mProvider = null;
	}

	private void schedule() {
		cancelTimer();
		mTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				mTimer = null;
				if (mProvider != null) {
					mProvider.startUpdate();
				}
				return null;
			}
		}, false, "AppGlobalDataUpdater", mDelaySeconds * 1000.0, 1);
	}

	private void cancelTimer() {
		if (mTimer != null) {
			mTimer.stop();
			TimerManager.get().destroyTimer(mTimer);
			mTimer = null;
		}
	}
}
