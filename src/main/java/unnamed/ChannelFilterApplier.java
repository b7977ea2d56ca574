/*
 * Zero-argument haxe Function that applies a stored guide channel filter to the controller's
 * current device and then reports the change to the controller's filter listener.
 */
package unnamed;

import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

import haxe.lang.Function;

public class ChannelFilterApplier extends Function {
		public GuideChannelFilterType filterType;
		public ChannelFilterController controller;
		
		public ChannelFilterApplier(GuideChannelFilterType filterType, ChannelFilterController controller) {
			super(0, 0);
			this.filterType = filterType;
			this.controller = controller;
		}
		
		@Override
		public Object __hx_invoke0_o() {
			// The device is read when the function is invoked, not when it is built; with no
			// device, no filter is set and the listener is not called.
			Device activeDevice = controller.mDevice;
			if (activeDevice != null)
			{
				activeDevice.getChannelModel().setGuideChannelFilter(filterType);
				ChannelFilterChangeListener listener = controller.mFilterChangeListener;
				if (listener != null)
				{
					listener.onChannelFilterChange(filterType);
				}
			}
			return null;
		}
	}
