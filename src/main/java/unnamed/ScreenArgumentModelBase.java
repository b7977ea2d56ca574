package unnamed;

import haxe.lang.EmptyObject;

/**
 * The base of the screen argument models (also reached as BaseScreenArgumentModel): the device,
 * the one listener, and reporting ready or failed to it. start() reports ready at once; models that
 * must fetch something first override it.
 */
public class ScreenArgumentModelBase extends BaseModel2 implements ScreenArgumentModel {
	public ModelListener3 mListener;
	public boolean mIsReady;

	public ScreenArgumentModelBase() {
	}

	public ScreenArgumentModelBase(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	@Override
	public void start() {
		this.reportModelReady();
	}

	@Override
	public void stop() {
	}

	@Override
	public void destroy() {
		this.stop();
		this.mListener = null;
	}

	public void reportModelReady() {
		this.mIsReady = true;
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	/** A null error stands for a failure the model has no service error for. */
	public void reportModelError(ModelError error) {
		this.mIsReady = false;
		if (this.mListener != null) {
			this.mListener.onModelError(error != null ? error : ErrorFactory.create(null));
		}
	}
}
