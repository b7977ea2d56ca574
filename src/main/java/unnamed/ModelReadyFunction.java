package unnamed;

import haxe.lang.Function;

/**
 * Runs the startup actions that wait for the preference store, once, when it reports ready.
 */
public class ModelReadyFunction extends Function {

	public ModelReadyFunction(Listener listener, AppContext appContext) {
		super(0, 0);
		this.listener = listener;
		this.appContext = appContext;
	}

	@Override
	public Object __hx_invoke0_o() {
		AppPreferences.getSharedPreferences().removeListener(this.listener);
		this.appContext.doActionsWhenSharedPreferencesReady();
		return null;
	}

	public Listener listener;

	public AppContext appContext;
}
