package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * The ready callback of ChannelDataStore's channel fetch: hands on the data to fall back on.
 */
public class ChannelFetchSuccessHandler extends Function {
	public Array<Object> mOld;
	public ChannelDataStore mStore;

	public ChannelFetchSuccessHandler(Array<Object> old, ChannelDataStore store) {
		super(0, 0);
		mOld = old;
		mStore = store;
	}

	@Override
	public Object __hx_invoke0_o() {
		mStore.onChannelFetchSuccess(mOld);
		return null;
	}
}
