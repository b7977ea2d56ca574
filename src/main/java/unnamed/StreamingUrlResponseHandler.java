package unnamed;

import haxe.lang.Function;

/** Hands the answer of a cloud recording's StreamingUrlGet to the watch action that asked. */
public class StreamingUrlResponseHandler extends Function {
	public Query query;
	public WatchOnTvActionImpl action;

	public StreamingUrlResponseHandler(Query query, WatchOnTvActionImpl action) {
		super(0, 0);
		this.query = query;
		this.action = action;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.action.onStreamingUrlGetResponse(this.query);
		return null;
	}
}
