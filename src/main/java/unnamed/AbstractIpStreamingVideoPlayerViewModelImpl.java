package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The base of the view models of a video played over IP streaming: what is played (the mdo, read
 * by initializeMdo), the app handle, the running state, and the listeners: the player's, and the
 * model listener told when the model is ready or failed.
 */
public abstract class AbstractIpStreamingVideoPlayerViewModelImpl extends HxObject {
	public TrioObject mMdo;
	public int mAppHandle;
	public Offer mOffer;
	public ModelRunningState mRunningState;
	public VideoPlayerViewModelListener mVideoPlayerViewModelListener;
	public ModelListener3 mModelListener;

	public AbstractIpStreamingVideoPlayerViewModelImpl(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_mediaplayer_AbstractIpStreamingVideoPlayerViewModelImpl(
			AbstractIpStreamingVideoPlayerViewModelImpl me, TrioObject mdo, int appHandle) {
		me.mMdo = mdo;
		me.mAppHandle = appHandle;
		me.initializeMdo(mdo);
	}

	/** Reads what is played. */
	public abstract void initializeMdo(TrioObject mdo);

	public abstract void start();

	public abstract boolean isSeekable();

	public abstract boolean supportLinearStreaming();

	public abstract void sendLiveLogViewStartEvent();

	public abstract void sendLiveLogViewStopEvent();

	/** The closed-caption text to show; null for none. */
	public abstract String getCCString();

	public void setVideoPlayerViewModelListener(VideoPlayerViewModelListener listener) {
		this.mVideoPlayerViewModelListener = listener;
	}

	public void setListener(ModelListener3 listener) {
		this.mModelListener = listener;
	}

	public void setModelState(ModelRunningState state, String tag) {
		this.mRunningState = state;
		Logger.feedLogger(LogLevel.INFO, tag, "model state " + state);
	}

	public void notifyModelReady() {
		if (this.mModelListener != null) {
			this.mModelListener.onModelReady();
		}
	}

	public void notifyModelError(ModelError error) {
		if (this.mModelListener != null) {
			this.mModelListener.onModelError(error);
		}
	}

	public void stop() {
	}

	/** No listener is told anything after this. */
	public void destroy() {
		this.mVideoPlayerViewModelListener = null;
		this.mModelListener = null;
	}
}
