package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Id;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * A side model that a content model builds lazily and starts when it needs the data (its
 * get...Fetcher): one question-answer query in the background, as DeviceQueryModel runs it. The
 * content model's callback runs once the reply has filled the public fields, before the listeners
 * hear onModelReady; a failed query reaches them as onModelError and the callback does not run. It
 * asks once: a later start answers ready again without a new query.
 */
public abstract class FetcherQueryModel extends DeviceQueryModel implements ImpulsePpvInfoModelInterface {
	public Function mCallback;

	protected FetcherQueryModel(String tag, Function callback) {
		super(null, tag);
		this.mCallback = callback;
	}

	@Override
	protected QueryOptions getQueryOptions() {
		return QueryOptions.STANDARD_REMOTE_QUERY;
	}

	@Override
	protected QuiesceActivityLevel getActivityLevel() {
		return QuiesceActivityLevel.BACKGROUND;
	}

	@Override
	public void start() {
		if (this.mIsReady) {
			Array<ModelListener3> listeners = this.mListeners.copy();
			for (int i = 0; i < listeners.length; i++) {
				listeners.__get(i).onModelReady();
			}
			return;
		}
		if (this.mQuery == null) {
			super.start();
		}
	}

	@Override
	public void setReady() {
		if (!this.mIsReady && this.mCallback != null) {
			this.mCallback.__hx_invoke0_o();
		}
		super.setReady();
	}

	@Override
	public void destroy() {
		this.mCallback = null;
		super.destroy();
	}

	/** The current device's body id, or null without a device. */
	public static Id currentBodyId() {
		Device device = DeviceManager.get();
		return device == null ? null : new Id(device.getBodyId());
	}
}
