package unnamed;

import haxe.lang.HxObject;

/**
 * The up-next fetcher given when the up-next title is already known: nothing is left to fetch, so
 * start() tells the listener at once that it is ready.
 */
public class UpNextInfoFetcher extends HxObject implements ImpulsePpvInfoModelInterface {
	public ModelListener3 mListener;

	public UpNextInfoFetcher() {
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	@Override
	public void start() {
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	@Override
	public void stop() {
	}

	@Override
	public void destroy() {
		this.mListener = null;
	}
}
