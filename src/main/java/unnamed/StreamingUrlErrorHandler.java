package unnamed;

import haxe.lang.Function;

/** Tells the watch action that its cloud recording's StreamingUrlGet failed. */
public class StreamingUrlErrorHandler extends Function {
	public Query query;
	public WatchOnTvActionImpl action;

	public StreamingUrlErrorHandler(Query query, WatchOnTvActionImpl action) {
		super(0, 0);
		this.query = query;
		this.action = action;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.action.onStreamingUrlGetError(this.query);
		return null;
	}
}
