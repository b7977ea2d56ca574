package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.UiDestinationInstance;

/**
 * Watching an offer from a video provider: in the provider's app on this device, or on the TV
 * through the box. The checkAndGet methods resolve (and report when they cannot) the provider's
 * ids, info and UI destination.
 */
public interface WatchFromProviderTaskModel extends ImpulsePpvInfoModelInterface {
	Id checkAndGetBrandingPartnerId();

	Id checkAndGetPartnerId();

	PartnerInfo checkAndGetPartnerInfo();

	UiDestinationInstance checkAndGetUiDestinationInstance();

	String getProviderNameFromOffer();

	boolean isDeeplinkValid();

	void setLiveLogEventQueryId(String queryId);
}
