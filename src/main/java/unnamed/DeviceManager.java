package unnamed;

import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.FeatureList;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.RatingInstructions;
import com.torvatro.core.trio.ServiceLocationInstruction;
import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Keeps the devices of the signed-in account, built from the BodyAuthenticate reply (field 847),
 * the transcoders found on the LAN, and the current device, whose body id is remembered as the
 * last selected one. Before building the account's devices it has the sign-in helper set up a
 * context at their service location when the current context is elsewhere.
 */
public class DeviceManager extends HxObject implements NetworkScannerListener {
	public static String LAST_SELECTED_BODY_ID_KEY = "lastSelectedBodyId";

	public Array<Device> mDevices = new Array<Device>();
	public Array<Device> mBodyAuthDevices = new Array<Device>();
	public Array<Device> mTranscoders = new Array<Device>();
	public Array<AnyBody> mAccountBodies;
	public Array<AnyBody> mBodyAuthBodies;
	public Device mCurrentDevice;
	public Array<DeviceManagerListener> mListeners = new Array<DeviceManagerListener>();
	public Array<DeviceScanListener> mDeviceChangeToLocalListeners = new Array<DeviceScanListener>();
	public ServiceInfoContextHelper mServiceInfoContextHelper;

	/** The current device, or null when there is none (or no core yet). */
	public static Device get() {
		AppContext context = AppContext.getInstanceInternal();
		DeviceManager manager = context == null ? null : context.getDeviceManagerInternal();
		return manager == null ? null : manager.mCurrentDevice;
	}

	public static boolean hasCurrentDevice() {
		return DeviceManager.get() != null;
	}

	public Device getCurrentDeviceInternal() {
		return this.mCurrentDevice;
	}

	public Device getCurrentDevice() {
		return this.mCurrentDevice;
	}

	public String getCurrentDeviceBodyId() {
		return this.mCurrentDevice == null ? null : this.mCurrentDevice.getBodyId();
	}

	/** Looks among the account's devices and the transcoders; body ids compare ignoring case. */
	public Device getDeviceBy(String bodyId) {
		Device device = DeviceManager.find(this.mDevices, bodyId);
		if (device == null) {
			device = DeviceManager.find(this.mBodyAuthDevices, bodyId);
		}
		return device != null ? device : DeviceManager.find(this.mTranscoders, bodyId);
	}

	static Device find(Array<Device> devices, String bodyId) {
		for (int i = 0; bodyId != null && i < devices.length; i++) {
			if (bodyId.equalsIgnoreCase(devices.__get(i).getBodyId())) {
				return devices.__get(i);
			}
		}
		return null;
	}

	public int getDeviceCount() {
		return this.mDevices.length;
	}

	public Device getDeviceAt(int index) {
		return this.mDevices.__get(index);
	}

	/** "" when no device was selected yet. */
	public String getLastSelectedBodyId() {
		return AppPreferences.getSharedPreferences().getString(LAST_SELECTED_BODY_ID_KEY, "");
	}

	/** The device becomes current once its context is set up, so it takes that context's mind versions. */
	public void setCurrentDevice(Device device) {
		this.mCurrentDevice = device;
		if (device != null) {
			if (this.getDeviceBy(device.getBodyId()) == null) {
				this.mDevices.push(device);
			}
			device.syncDeviceInfoWithDeviceContext();
			AppPreferences.getSharedPreferences().getEditor().putString(LAST_SELECTED_BODY_ID_KEY, device.getBodyId(), false).commit();
			// Where the client is (home, region, blacklist) is asked anew for each current device.
			HeartbeatModel.getInstance().updateWanIpAddressAndLocationInfo();
		}
	}

	/** Drops the current device and the remembered selection; no listener is told. */
	public void clearCurrentSelectionDeviceWithoutEvent() {
		this.mCurrentDevice = null;
		AppPreferences.getSharedPreferences().getEditor().removeByKey(LAST_SELECTED_BODY_ID_KEY).commit();
	}

	public void addListener(DeviceManagerListener listener) {
		if (this.mListeners.indexOf(listener, null) == -1) {
			this.mListeners.push(listener);
		}
	}

	public void removeListener(DeviceManagerListener listener) {
		this.mListeners.remove(listener);
	}

	public void setServiceInfoContextHelper(ServiceInfoContextHelper helper) {
		this.mServiceInfoContextHelper = helper;
	}

	public void removeServiceInfoContextHelper() {
		this.mServiceInfoContextHelper = null;
	}

	public void addDeviceChangeToLocalListener(DeviceScanListener listener) {
		if (this.mDeviceChangeToLocalListeners.indexOf(listener, null) == -1) {
			this.mDeviceChangeToLocalListeners.push(listener);
		}
	}

	/**
	 * bodies are the account's devices to sign in with; the reply's whole list (field 847) also
	 * gives the transcoders. The devices are built at once when their service location is the
	 * current context's (or unknown, or there is no helper); otherwise once the helper's context
	 * answers through onContextResponseForServiceInfo.
	 */
	@SuppressWarnings("unchecked")
	public void createUserAccountDevices(BodyAuthenticateResponse response, Array<AnyBody> bodies) {
		this.mAccountBodies = bodies;
		response.mDescriptor.auditGetValue(847, response.mHasCalled.exists(847), response.mFields.exists(847));
		Array<AnyBody> all = (Array<AnyBody>) response.mFields.get(847);
		this.mBodyAuthBodies = all != null ? all : bodies;
		ServerEndpoint location = this.getServiceLocationToReach();
		if (this.mServiceInfoContextHelper != null && location != null && !DeviceManager.isCurrentContextAt(location)) {
			Logger.feedLogger(LogLevel.INFO, "DeviceManager", "creating a context for the devices' service location " + location);
			this.mServiceInfoContextHelper.createContextForServiceInfo(location);
		} else {
			this.onContextResponseForServiceInfo(true);
		}
	}

	/** The service location of the last selected body, else of the first that has one. */
	ServerEndpoint getServiceLocationToReach() {
		ServerEndpoint first = null;
		String lastSelected = this.getLastSelectedBodyId();
		for (int i = 0; i < this.mAccountBodies.length; i++) {
			AnyBody body = this.mAccountBodies.__get(i);
			ServerEndpoint location = DeviceManager.getServiceLocation(body);
			if (location != null && lastSelected.equalsIgnoreCase(DeviceManager.getBodyId(body))) {
				return location;
			}
			first = first != null ? first : location;
		}
		return first;
	}

	static boolean isCurrentContextAt(ServerEndpoint location) {
		ServiceContext context = ContextHolder.getInternal().get_currentContext();
		CloudCoreConfig config = context == null ? null : context.get_config();
		return config != null && location.isEqual(new ServerAddress(config.get_Host(), config.get_Port()));
	}

	/** Builds (again) the devices of the pending account bodies, then tells the listeners. */
	public void onContextResponseForServiceInfo(boolean contextReady) {
		if (this.mAccountBodies == null) {
			return;
		}
		if (!contextReady) {
			Logger.feedLogger(LogLevel.WARNING, "DeviceManager", "no context at the devices' service location; building them anyway");
		}
		Array<Device> all = new Array<Device>();
		for (int i = 0; i < this.mBodyAuthBodies.length; i++) {
			all.push(this.deviceFor(this.mBodyAuthBodies.__get(i), all));
		}
		Array<Device> devices = new Array<Device>();
		for (int i = 0; i < this.mAccountBodies.length; i++) {
			devices.push(this.deviceFor(this.mAccountBodies.__get(i), all));
		}
		this.mBodyAuthDevices = all;
		this.mDevices = devices;
		Logger.feedLogger(LogLevel.INFO, "DeviceManager", "account devices created: " + devices.length + " of " + all.length);
		Array<DeviceManagerListener> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onUserAccountDevicesCreated();
		}
	}

	/** The known device of that body (keeping its LAN address and models) updated from the body, or a new one. */
	Device deviceFor(AnyBody body, Array<Device> built) {
		String bodyId = DeviceManager.getBodyId(body);
		Device device = DeviceManager.find(built, bodyId);
		if (device == null) {
			device = this.getDeviceBy(bodyId);
		}
		body.mDescriptor.auditGetValue(513, body.mHasCalled.exists(513), body.mFields.exists(513));
		String name = Runtime.toString(body.mFields.get(513));
		ServerEndpoint location = DeviceManager.getServiceLocation(body);
		if (device == null) {
			return new Device(new DeviceInfo(bodyId, name, null, body), new TransCoderConnection(location, false), null);
		}
		device.mDeviceInfo.mAnyBody = body;
		if (name != null && name.length() > 0) {
			device.mDeviceInfo.setFriendlyName(name);
		}
		if (location != null) {
			device.mConnection.setServiceInfo(location);
		}
		return device;
	}

	static String getBodyId(AnyBody body) {
		body.mDescriptor.auditGetValue(801, body.mHasCalled.exists(801), body.mFields.exists(801));
		Object id = body.mFields.get(801);
		return id == null ? "" : ((Id) id).toString();
	}

	/** The assigned server and port of the body's service location (field 802), or null. */
	static ServerEndpoint getServiceLocation(AnyBody body) {
		body.mDescriptor.auditGetValue(802, body.mHasCalled.exists(802), body.mFields.exists(802));
		ServiceLocationInstruction instruction = (ServiceLocationInstruction) body.mFields.get(802);
		if (instruction == null) {
			return null;
		}
		ServerAddress location = new ServerAddress(null, -1);
		location.initServiceInfo(instruction);
		return location;
	}

	/** message is the searched body id when a list came, else the error text. */
	public void onFeatureListReady(FeatureList list, String message) {
		Device device = this.getDeviceBy(message);
		if (device != null) {
			device.mFeatureList = list;
		} else if (list == null) {
			Logger.feedLogger(LogLevel.ERROR, "DeviceManager", "no feature list: " + message);
		}
	}

	/** The device's global data keeps the model itself; a failed query (null model) is logged. */
	public void onBodyConfig(BodyConfigModel model, boolean reEncrypt) {
		Logger.feedLogger(model == null ? LogLevel.ERROR : LogLevel.INFO, "DeviceManager",
				(model == null ? "body config failed" : "body config ready") + (reEncrypt ? " (re-encrypted)" : "") + " for " + this.getCurrentDeviceBodyId());
	}

	public void onHostBodyReady(String bodyId, String hostBodyId) {
		Device device = this.getDeviceBy(bodyId);
		if (device != null) {
			device.mHostBodyId = hostBodyId;
		}
	}

	public void onRatingInstructionDataReady(String bodyId, RatingInstructions ratingInstructions) {
		Device device = this.getDeviceBy(bodyId);
		if (device != null) {
			device.mRatingInstructions = ratingInstructions;
		}
	}

	public NetworkScannerListener getNetworkScanListener() {
		return this;
	}

	/**
	 * A DVR found on the LAN gives its address to the account's device of that body (a device the
	 * account does not list is added). When the current device so becomes local, the
	 * device-change-to-local listeners are told.
	 */
	@Override
	public void onDeviceDiscovered(Device found) {
		Device known = DeviceManager.find(this.mDevices, found.getBodyId());
		if (known == null) {
			known = DeviceManager.find(this.mBodyAuthDevices, found.getBodyId());
		}
		if (known == null) {
			this.mDevices.push(found);
			return;
		}
		if (known == found) {
			return;
		}
		boolean wasLocal = known.isLocalMode();
		known.mConnection.setLanServiceInfo(found.getDeviceNetworkInfo().getLanServiceInfo());
		String name = known.getFriendlyName();
		if (name == null || name.length() == 0) {
			known.mDeviceInfo.setFriendlyName(found.getFriendlyName());
		}
		if (known == this.mCurrentDevice && !wasLocal && known.isLocalMode()) {
			Array<DeviceScanListener> listeners = this.mDeviceChangeToLocalListeners.copy();
			for (int i = 0; i < listeners.length; i++) {
				listeners.__get(i).deviceChangeToLocal();
			}
		}
	}

	@Override
	public void onTransCoderDiscovered(Device transcoder) {
		Device known = DeviceManager.find(this.mTranscoders, transcoder.getBodyId());
		if (known != null) {
			this.mTranscoders.remove(known);
		}
		this.mTranscoders.push(transcoder);
	}

	/** The transcoders found on the LAN. */
	public Array<Device> getTranscoderList() {
		return this.mTranscoders;
	}

	public Device getTranscoderByBodyId(String bodyId) {
		Device transcoder = DeviceManager.find(this.mTranscoders, bodyId);
		return transcoder != null ? transcoder : DeviceManager.find(this.getTranscoderListFromBodyAuthDeviceList(), bodyId);
	}

	/** The transcoders among the bodies of the last BodyAuthenticate reply. */
	public Array<Device> getTranscoderListFromBodyAuthDeviceList() {
		Array<Device> transcoders = new Array<Device>();
		for (int i = 0; i < this.mBodyAuthDevices.length; i++) {
			if (TransCoderDeviceUtils.isTranscoder(this.mBodyAuthDevices.__get(i))) {
				transcoders.push(this.mBodyAuthDevices.__get(i));
			}
		}
		return transcoders;
	}
}
