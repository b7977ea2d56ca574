package unnamed;

import haxe.lang.Function;
import haxe.root.Lambda;

/**
 * A transcoder found on the LAN (on the core thread): it is kept in the transcoder map under its
 * body id and reported once, until the transcoder maps are cleared.
 */
public class FoundTranscoderTask extends Function {
	public String server;
	public String tsn;
	public String name;
	public NetworkScanManagerMobileImpl manager;

	public FoundTranscoderTask(String server, String tsn, String name, NetworkScanManagerMobileImpl manager) {
		super(0, 0);
		this.server = server;
		this.tsn = tsn;
		this.name = name;
		this.manager = manager;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.server == null || this.tsn == null) {
			return null;
		}
		String bodyId = FriendlyNames.convertTsnToBodyId(this.tsn);
		ServerAddress address = new ServerAddress(this.server, TransCoderDeviceUtils.TIVO_TRANSCODER_PORT);
		Device device = new Device(new DeviceInfo(bodyId, this.name, "", null), new TransCoderConnection(address, true), null);
		Device cached = this.manager.updateDevicesMap(NetworkScanManagerMobileImpl.mTranscoderMap, NetworkScanManagerMobileImpl.mReportedTranscoderDevices, device);
		this.manager.mMutex.acquire();
		if (Lambda.indexOf(NetworkScanManagerMobileImpl.mReportedTranscoderDevices, bodyId) == -1) {
			NetworkScanManagerMobileImpl.mReportedTranscoderDevices.push(bodyId);
			this.manager.reportDevice(cached);
		}
		this.manager.mMutex.release();
		return null;
	}
}
