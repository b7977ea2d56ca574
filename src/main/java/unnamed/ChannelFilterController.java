package unnamed;

import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The channel filters of a device: all, received and favorite channels, and streamable ones when
 * the device streams. Setting one applies it to the device's channel model and tells the change
 * listener.
 */
public class ChannelFilterController extends HxObject implements ChannelFilterModel {
	public Device mDevice;
	public ChannelFilterChangeListener mFilterChangeListener;
	public Array<GuideChannelFilterType> mFilters = new Array<GuideChannelFilterType>();

	public ChannelFilterController(Device device, ChannelFilterChangeListener listener) {
		this.mDevice = device;
		this.mFilterChangeListener = listener;
		this.mFilters.push(GuideChannelFilterType.ALL_CHANNELS);
		this.mFilters.push(GuideChannelFilterType.RECEIVED_CHANNELS);
		this.mFilters.push(GuideChannelFilterType.FAVORITE_CHANNELS);
		if (device != null && (device.supportsTranscoding() || device.supportsIpLinearStreaming())) {
			this.mFilters.push(GuideChannelFilterType.STREAMABLE_CHANNELS);
		}
	}

	@Override
	public int getCount() {
		return this.mFilters.length;
	}

	@Override
	public GuideChannelFilterType getChannelFilterType(int index) {
		return this.mFilters.__get(index);
	}

	@Override
	public GuideChannelFilterType getCurrentFilter() {
		return this.mDevice == null ? GuideChannelFilterType.ALL_CHANNELS : this.mDevice.getChannelModel().getGuideChannelFilter();
	}

	@Override
	public void setCurrentFilter(GuideChannelFilterType filterType) {
		new ChannelFilterApplier(filterType, this).__hx_invoke0_o();
	}
}
