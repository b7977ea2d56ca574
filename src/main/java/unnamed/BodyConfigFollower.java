package unnamed;

import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.HxObject;

/**
 * Base of the models that read their values from the body config: ready when the body config has
 * answered (at once without one, or when its query failed: then on defaults), and changed whenever
 * the body config changes.
 */
public abstract class BodyConfigFollower extends HxObject {
	public BodyConfigModel mBodyConfigModel;
	public boolean mIsReady;
	public ReadySignal mReadySignal;
	public ReadySignal mChangedSignal;

	protected BodyConfigFollower(BodyConfigModel bodyConfigModel, String tag) {
		this.mBodyConfigModel = bodyConfigModel;
		this.mReadySignal = new ReadySignal(tag + ".ready");
		this.mChangedSignal = new ReadySignal(tag + ".changed");
		if (BodyConfigFollower.hasAnswered(bodyConfigModel)) {
			this.mIsReady = true;
		} else {
			((BodyConfigModelImpl) bodyConfigModel).addListener(new Listener(null, new Closure(this, "onBodyConfigReady"), new Closure(this, "onBodyConfigReady")));
		}
		if (bodyConfigModel != null) {
			bodyConfigModel.get_changedSignal().add(new Closure(this, "onBodyConfigChanged"));
		}
	}

	/** The current device's body config model, or null. */
	public static BodyConfigModel currentBodyConfigModel() {
		Device device = DeviceManager.get();
		return device == null ? null : device.getDeviceGlobalData().getBodyConfigModel();
	}

	/** Whether the body config names this feature among its enabled ones (field 2510). */
	public boolean hasFeature(String name) {
		return this.mBodyConfigModel instanceof BodyConfigModelImpl && ((BodyConfigModelImpl) this.mBodyConfigModel).hasFeature(name);
	}

	/** The body config record, or null. */
	public TrioObject getBodyConfig() {
		return this.mBodyConfigModel instanceof BodyConfigModelImpl ? ((BodyConfigModelImpl) this.mBodyConfigModel).getBodyConfig() : null;
	}

	/** Whether there is nothing to wait for: no body config, or one that is ready or has failed. */
	public static boolean hasAnswered(BodyConfigModel model) {
		return !(model instanceof BodyConfigModelImpl) || model.get_isReady() || ((BodyConfigModelImpl) model).mQuery == null;
	}

	public void onBodyConfigReady() {
		if (!this.mIsReady) {
			this.mIsReady = true;
			this.mReadySignal.dispatch();
		}
	}

	/** The body config failed: ready on the defaults. */
	public void onBodyConfigReady(Object error) {
		this.onBodyConfigReady();
	}

	public void onBodyConfigChanged() {
		if (this.mIsReady) {
			this.mChangedSignal.dispatch();
		}
	}

	public boolean get_isReady() {
		return this.mIsReady;
	}

	public ReadySignal2 get_readySignal() {
		return this.mReadySignal;
	}

	public ReadySignal2 get_changedSignal() {
		return this.mChangedSignal;
	}
}
