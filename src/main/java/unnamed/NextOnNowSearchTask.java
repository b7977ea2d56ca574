package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.Function;

/**
 * Runs the search for what follows the up-next item when its time comes; its answer (or error)
 * goes to the playback model with that item.
 */
public class NextOnNowSearchTask extends Function {
	public ITrioObject upNext;
	public ITrioObject search;
	public VideoPlaybackModelImpl owner;

	public NextOnNowSearchTask(ITrioObject upNext, ITrioObject search, VideoPlaybackModelImpl owner) {
		super(0, 0);
		this.upNext = upNext;
		this.search = search;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		final ITrioObject item = this.upNext;
		final VideoPlaybackModelImpl model = this.owner;
		Function handler = new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				model.handleDeferredOnNowSearchResponse(item);
				return null;
			}
		};
		Query query = model.createDeferredOnNowQuestionAnswer(this.search);
		model.mOnNowQuery = query;
		query.get_responseSignal().add(handler);
		query.get_errorSignal().add(handler);
		query.start(null, null);
		return null;
	}
}
