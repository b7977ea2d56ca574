package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Builds a device's content-screen models after sign-in, one step per core-thread turn, in the
 * order they depend on each other: spigot, hardware caps, application activation, the USB media server, UI cache update
 * messages (when supported, which refresh it), local mind host, capabilities, the video
 * partners (and the device's own UI partners when it shows video on a TV), then the channel
 * models group; at the end the owner hears onGlobaDeviceDataSequencerDone.
 */
public class DataSequencer extends HxObject {
	public DeviceGlobalData mOwner;
	public boolean mIsWatchOnTv;
	public Function mChannelModelsGroupFunc;
	public int mStep;
	public int mCallbackId;
	public boolean mIsStopped;

	public DataSequencer(DeviceGlobalData owner, boolean isWatchOnTv, Function channelModelsGroupFunc) {
		this.mOwner = owner;
		this.mIsWatchOnTv = isWatchOnTv;
		this.mChannelModelsGroupFunc = channelModelsGroupFunc;
		this.scheduleNext();
	}

	public void scheduleNext() {
		this.mCallbackId = AsyncCallbacks.callBack(new Closure(this, "runStep"), null);
	}

	public void runStep() {
		if (this.mIsStopped) {
			return;
		}
		DeviceGlobalData owner = this.mOwner;
		switch (this.mStep++) {
			case 0:
				owner.startSpigotModel();
				break;
			case 1:
				owner.startHardwareCapsModel();
				break;
			case 2:
				owner.startApplicationActivationModel(StreamingDeviceUtil.isMobileDevice());
				break;
			case 3:
				owner.createLocalDmsModel();
				break;
			case 4:
				// After the USB media server, which the update messages refresh.
				if (RuntimeValues.getBool(RuntimeValueEnum.SUPPORTS_UI_CACHE_UPDATE_MSG_MODEL, null, null)) {
					owner.createUiCacheUpdateMessageModel();
				}
				break;
			case 5:
				owner.startLocalMindHostModel(owner.getFeatureAvailabilityModel(), owner.getUiCacheUpdateMessageModel());
				break;
			case 6:
				owner.startCapabilityModel();
				break;
			case 7:
				owner.startVideoPartnersModel(owner.getUiCacheUpdateMessageModel());
				if (this.mIsWatchOnTv) {
					owner.startDeviceVideoPartnersModel(StreamingDeviceUtil.getStreamingDeviceTypeForUi());
				}
				break;
			case 8:
				if (this.mChannelModelsGroupFunc != null) {
					this.mChannelModelsGroupFunc.__hx_invoke0_o();
				}
				break;
			default:
				this.mIsStopped = true;
				owner.onGlobaDeviceDataSequencerDone();
				return;
		}
		this.scheduleNext();
	}

	/** No further step runs. */
	public void stop() {
		this.mIsStopped = true;
		AsyncCallbacks.cancelCallBack(this.mCallbackId);
	}
}
