package unnamed;

import haxe.lang.Closure;
import haxe.lang.HxObject;

/**
 * Where the current device's local mind runs: a diskless body uses the one of the host DVR that
 * the host body search found; any other body runs its own. Ready once set up with the diskless
 * value; a later value, or a UI cache update message, recomputes it and dispatches the changed
 * signal.
 */
public class LocalMindHostModelImpl extends HxObject implements LocalMindHostModel {
	public boolean mIsDiskless;
	public boolean mIsLocalMindHostRemote;
	public boolean mIsReady;
	public ReadySignal mReadySignal = new ReadySignal("LocalMindHostModel.ready");
	public ReadySignal mChangedSignal = new ReadySignal("LocalMindHostModel.changed");

	public LocalMindHostModelImpl(BodyConfigModel bodyConfigModel, FeatureAvailabilityModel featureAvailabilityModel, UpdateMessageSource messageSource) {
		if (messageSource != null) {
			messageSource.get_dataUpdateSignal().add(new Closure(this, "recompute"));
		}
	}

	@Override
	public void setupLocalMindHostModel(boolean isDiskless) {
		this.mIsDiskless = isDiskless;
		this.mIsLocalMindHostRemote = this.hasRemoteHost();
		if (!this.mIsReady) {
			this.mIsReady = true;
			this.mReadySignal.dispatch();
		}
	}

	@Override
	public void updateLocalMindHostModel(boolean isDiskless) {
		this.mIsDiskless = isDiskless;
		this.recompute();
	}

	public void recompute() {
		boolean remote = this.hasRemoteHost();
		if (this.mIsReady && remote != this.mIsLocalMindHostRemote) {
			this.mIsLocalMindHostRemote = remote;
			this.mChangedSignal.dispatch();
		}
	}

	public boolean hasRemoteHost() {
		Device device = DeviceManager.get();
		return this.mIsDiskless && device != null && device.getHostBodyId() != null && !device.getHostBodyId().equals(device.getBodyId());
	}

	@Override
	public boolean get_isLocalMindHostRemote() {
		return this.mIsLocalMindHostRemote;
	}

	@Override
	public boolean get_isReady() {
		return this.mIsReady;
	}

	@Override
	public ReadySignal2 get_readySignal() {
		return this.mReadySignal;
	}

	@Override
	public ReadySignal2 get_changedSignal() {
		return this.mChangedSignal;
	}
}
