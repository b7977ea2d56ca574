package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * The ready callback of ChannelDataStore's policy fetch: hands on the data to fall back on.
 */
public class PolicyFetchSuccessHandler extends Function {
	public Array<Object> mOld;
	public ChannelDataStore mStore;

	public PolicyFetchSuccessHandler(Array<Object> old, ChannelDataStore store) {
		super(0, 0);
		mOld = old;
		mStore = store;
	}

	@Override
	public Object __hx_invoke0_o() {
		mStore.onPolicyFetchSuccess(mOld);
		return null;
	}
}
