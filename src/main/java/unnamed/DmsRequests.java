package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.KnownHostItemSearch;

/**
 * Requests for the media servers (DMS) a body knows of.
 */
public final class DmsRequests {
	public static final String USB_MEDIA_SERVER = "usbMediaServer";

	private DmsRequests() {
	}

	/** The current device's known hosts (80 body id) that serve its USB media (2546 the host kind). */
	public static KnownHostItemSearch buildUsbRequest() {
		KnownHostItemSearch search = new KnownHostItemSearch();
		Device device = DeviceManager.get();
		if (device != null) {
			DeviceQueryModel.put(search, 80, new Id(device.getBodyId()));
		}
		DeviceQueryModel.put(search, 2546, USB_MEDIA_SERVER);
		return search;
	}
}
