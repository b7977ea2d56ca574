package unnamed;

import haxe.lang.Function;

/**
 * Run on the core thread after a channel search resolves or fails: drops the query and the
 * search's state so the model is ready for the next start. The filters and the cache getter stay.
 */
public class ClearChannelTask extends Function {
	public ChannelSearchModel model;

	public ClearChannelTask(ChannelSearchModel model) {
		super(0, 0);
		this.model = model;
	}

	@Override
	public Object __hx_invoke0_o() {
		ChannelSearchModel m = this.model;
		m.destroyQuery();
		m.mChannelSearchInProgress = false;
		m.mRequest = null;
		m.mTempArray = null;
		m.mOffset = 0;
		m.mResolveCallback = null;
		m.mErrorCallback = null;
		m.mResponseSetter = null;
		return null;
	}
}
