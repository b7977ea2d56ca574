package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's DVRs to choose from: the current one first, then the others in the device
 * manager's order. The list is taken when the model is made.
 */
public class DeviceListModel {

	/** One DVR of the list. */
	public static class DeviceListItem {
		private final Device device;

		DeviceListItem(Device device) {
			this.device = device;
		}

		public Device getDevice() {
			return device;
		}

		public String getFriendlyName() {
			return device.getFriendlyName();
		}
	}

	private final List<DeviceListItem> items = new ArrayList<>();

	public DeviceListModel(DeviceManager deviceManager) {
		Device current = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		if (current != null) {
			items.add(new DeviceListItem(current));
		}
		for (int i = 0; deviceManager != null && i < deviceManager.getDeviceCount(); i++) {
			Device device = deviceManager.getDeviceAt(i);
			if (device != null && device != current) {
				items.add(new DeviceListItem(device));
			}
		}
	}

	public int getCount() {
		return items.size();
	}

	public DeviceListItem getDeviceListItem(int index) {
		return items.get(index);
	}
}
