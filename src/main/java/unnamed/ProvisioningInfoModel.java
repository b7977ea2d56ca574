package unnamed;

import com.torvatro.core.trio.ProvisioningInfoType;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.IHxObject;

/**
 * The body's DRM provisioning; it refreshes on channel lineup changes.
 */
public interface ProvisioningInfoModel extends IHxObject, PeriodicRefreshable {
	void start();

	void stop();

	boolean hasReceivedData();

	void addListener(ModelListener3 listener);

	void removeListener(ModelListener3 listener);

	/** The retry and refresh timing of one kind of configuration (971 the retry delays), or null. */
	TrioObject getCallbackSeconds(ProvisioningInfoType type);

	/** The live streaming configuration (1396 the session manager type) of a station, or null. */
	TrioObject getIpLinearConfiguration(com.torvatro.core.trio.Station station);

	/** The IP VOD streaming configuration of an offer, or null. */
	TrioObject getIpVodConfiguration(com.torvatro.core.trio.Offer offer);

	/** The cloud recording (NPVR) streaming configuration of a recording, or null. */
	TrioObject getNpvrConfiguration(com.torvatro.core.trio.CloudRecording recording);
}
