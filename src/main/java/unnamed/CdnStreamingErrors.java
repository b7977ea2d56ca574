package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.shim.stream.StreamErrorEnum;

/** Whether an IP VOD offer can be streamed: the current device must have a streaming configuration for it. */
public final class CdnStreamingErrors {
	private CdnStreamingErrors() {
	}

	public static StreamErrorEnum hasCdnVodStreamingError(Offer offer) {
		Device device = DeviceManager.get();
		if (offer == null || device == null || device.getProvisioningInfo() == null
				|| device.getProvisioningInfo().getIpVodConfiguration(offer) == null) {
			return StreamErrorEnum.IP_VOD_OFFER_CONFIG_INSTRUCTIONS_NOT_FOUND;
		}
		return StreamErrorEnum.NONE;
	}
}
