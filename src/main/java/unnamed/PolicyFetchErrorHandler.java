package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * The error callback of ChannelDataStore's policy fetch: hands on the policies to fall back on.
 */
public class PolicyFetchErrorHandler extends Function {
	public Array<Object> mOld;
	public ChannelDataStore mStore;

	public PolicyFetchErrorHandler(Array<Object> old, ChannelDataStore store) {
		super(1, 0);
		mOld = old;
		mStore = store;
	}

	@Override
	public Object __hx_invoke1_o(double d1, Object error) {
		mStore.onPolicyFetchError(mOld, (ModelError) error);
		return null;
	}
}
