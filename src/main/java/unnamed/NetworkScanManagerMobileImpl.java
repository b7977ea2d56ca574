/*
 * Coordinates network discovery of recorders and transcoders on a mobile device. It loads a
 * platform scanner once, registers itself as that scanner's event listener and callbacks, and
 * turns scanner events into tasks run on the core thread. Discovered devices are merged into
 * static body-id maps under a mutex, given stored or default friendly names, and passed to a
 * NetworkScannerListener. Saved IP addresses for the current SSID come from device storage plus a
 * comma-joined transcoder IP preference kept per SSID. init supplies the database helper that
 * storage calls use, and the remaining members expose fields and methods by name to the Haxe
 * dynamic runtime.
 */
package unnamed;

import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;

import haxe.Log;
import haxe.ds.IntMap;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Std;

public class NetworkScanManagerMobileImpl extends HxObject implements NetworkScanManager, ScanEventListener, ScanCallbacks
{
	public NetworkScanManagerMobileImpl()
	{
		__hx_ctor_com_torvatro_uimodels_net_NetworkScanManagerMobileImpl(this);
	}

	/**
	 * Sets the starting per-instance state, but it also replaces the static device and transcoder
	 * maps and reported lists, so constructing a second instance discards whatever those
	 * collections held.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_net_NetworkScanManagerMobileImpl(NetworkScanManagerMobileImpl manager)
	{
		manager.mScanId = 0;
		manager.hasNetworkChangedBeenTriggered = false;
		manager.mMutex = new Mutex();
		NetworkScanManagerMobileImpl.mDeviceMap = new StringMap<>();
		NetworkScanManagerMobileImpl.mTranscoderMap = new StringMap<>();
		NetworkScanManagerMobileImpl.mReportedDevices = new Array<>();
		NetworkScanManagerMobileImpl.mReportedTranscoderDevices = new Array<>();
		manager.mScanStateListeners = new IntMap<>();
		manager.mDvrReachability = new StringMap<>();
		manager.mReachabilityCheck = false;
	}

	public static String TAG = "NetworkScanManagerMobileImpl";
	/**
	 * The preference key for an SSID is this prefix joined directly to the SSID, e.g. SSID "Home"
	 * gives "SsidTranscoderIpHome"; its value is a list of transcoder IPs joined by the separator
	 * below.
	 */
	public static String SSID_TSN_TRANSCODER_IP_PREF_KEY_PREFIX = "SsidTranscoderIp";
	public static String SSID_TRANSCODER_IP_SEPARATOR = ",";
	/**
	 * setupScanner clears the preference for an SSID once its stored value splits into more than
	 * this many entries.
	 */
	public static int SSID_TRANSCODER_MAX_PREF_SIZE = 10;
	/**
	 * Static and loaded by the first setupScanner call that succeeds; later calls clear and reuse
	 * it, and while it is null reportDevice works with a null SSID.
	 */
	public static ShimScanner mScanner;
	/**
	 * Static, so shared by every instance; clearDeviceMaps replaces it together with
	 * mReportedDevices.
	 */
	public static StringMap<Device> mDeviceMap;
	/**
	 * Static and returned as is by getTranscoderMap; clearTranscoderMaps replaces it together with
	 * mReportedTranscoderDevices.
	 */
	public static StringMap<Device> mTranscoderMap;
	/**
	 * Body ids; clearReportedDevice removes entries here, and updateDevicesMap removes from
	 * whichever reported list it is given.
	 */
	public static Array<String> mReportedDevices;
	public static Array<String> mReportedTranscoderDevices;

	/**
	 * Does nothing.
	 */
	@Override
	public void addHost(String server)
	{
	}

	/**
	 * Null counts as empty, so friendly names that were never set are treated the same as "".
	 */
	public boolean isEmptyString(String str)
	{
		return ((str == null) || (str.length() <= 0));
	}

	/**
	 * Merges a device into map under its body id and returns the same device object, possibly with
	 * its friendly name filled in. A device with an empty or null server or body id is returned
	 * untouched and not stored. When the device gains a name, from the old entry's absence of one
	 * or from storage, its body id is removed from reported. The incoming object always replaces
	 * any old entry.
	 */
	public Device updateDevicesMap(StringMap<Device> map, Array<String> reported, Device device)
	{
		String server = device.getDeviceNetworkInfo().getServiceInfo().getServer();
		String bodyId = device.getBodyId();
		if ((server != null) && (server.length() > 0) && (bodyId != null) && (bodyId.length() > 0))
		{
			// The mutex covers the whole read, remove and set sequence on map and reported.
			this.mMutex.acquire();
			if (map.exists(bodyId))
			{
				String oldFriendlyName = ((Device) map.get(bodyId)).getFriendlyName();
				String newFriendlyName = device.getFriendlyName();
				// Name gained: e.g. old entry named "" and new device named "Living Room" removes
				// the body id from reported.
				if (this.isEmptyString(oldFriendlyName) && !this.isEmptyString(newFriendlyName))
				{
					reported.remove(bodyId);
				}

				// Name lost: a new device with an empty name takes the old entry's name instead of
				// wiping it.
				if (this.isEmptyString(newFriendlyName) && !this.isEmptyString(oldFriendlyName))
				{
					((Device) device).getDeviceInfo().setFriendlyName(oldFriendlyName);
				}

				map.remove(bodyId);
			}

			// Still unnamed after the merge, so the name stored in the database is tried through
			// mDbHelper, which init must have set.
			if (this.isEmptyString(device.getFriendlyName()))
			{
				String storedFriendlyName = DeviceStorage.getFriendlyName(device.getBodyId(), this.mDbHelper);
				if (this.isEmptyString(storedFriendlyName) == false)
				{
					reported.remove(bodyId);
					((Device) device).getDeviceInfo().setFriendlyName(storedFriendlyName);
				}

			}

			// The incoming device, not the old entry, is what stays in the map.
			map.set(bodyId, device);
			this.mMutex.release();
		}

		return device;
	}

	/**
	 * Returns whatever manager the application context holds, typed only as the interface.
	 */
	public static NetworkScanManager getInstance()
	{
		return AppContext.getInstanceInternal().getNetworkScanManagerInternal();
	}

	/**
	 * Guards the merge in updateDevicesMap; it is created per instance even though the maps it
	 * guards are static.
	 */
	public Mutex mMutex;
	/**
	 * Set by init and passed to every DeviceStorage call here: friendly-name lookups, saved IPs
	 * and storing scanned devices.
	 */
	public DatabaseHelper mDbHelper;
	/**
	 * Receives devices from reportDevice; when null, reports are still stored and named but nobody
	 * is notified.
	 */
	public NetworkScannerListener mNetworkScannerListener;

	@Override
	public void onScanStart()
	{
	}

	/**
	 * Runs on the scanner's side; the scan-end handling itself is queued as a ScanEndTask on the
	 * core thread.
	 */
	@Override
	public void onScanEnd(int scanId)
	{
		CoreThreadDispatcher.transferToCoreThread(new ScanEndTask(scanId, this));
	}

	/**
	 * Prepares the scanner for a scan and rebuilds mSavedIpAddresses for its current SSID. The
	 * first successful call loads the scanner and registers this object as its listener and
	 * callbacks; later calls only clear the existing scanner. If no scanner loads, it logs and
	 * returns with mScanner still null, so the next call tries the load again.
	 */
	public void setupScanner()
	{
		ShimScanner scanner = NetworkScanManagerMobileImpl.mScanner;
		if (scanner == null)
		{
			ShimScanner loadedScanner = AppContext.getInstance().get_shimLoader().loadShimScanner();
			NetworkScanManagerMobileImpl.mScanner = loadedScanner;
			if (loadedScanner == null)
			{
				haxe.lang.Runtime.callField(Logger.get(), "log",
						new Array(new Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", "Implement IShimScanner!!!"}));
				return;
			}

			// Registration happens only when the scanner is first loaded, so a reused scanner
			// keeps these links without being set again.
			loadedScanner.setScanEventListener(this);
			NetworkScanManagerMobileImpl.mScanner.setScanCallbacks(this);
			this.setScannerListener(AppContext.getInstanceInternal().getDeviceManagerInternal().getNetworkScanListener());
		}
		else
		{
			scanner.clear();
		}


		NetworkScanManagerMobileImpl.mScanner.start();
		// mSavedIpAddresses is replaced with the addresses stored for the SSID the scanner reports
		// after starting.
		this.mSavedIpAddresses = DeviceStorage.getSavedIpAddressesBySsid(NetworkScanManagerMobileImpl.mScanner.getSsid(), this.mDbHelper);

		// Load transcoder ips from prefs
		if (NetworkScanManagerMobileImpl.mScanner.getSsid() != null)
		{
			// A missing preference gives "", which splits into one empty entry that the non-empty
			// check below skips.
			String prefIps = AppPreferences.getSharedPreferences().getString((NetworkScanManagerMobileImpl.SSID_TSN_TRANSCODER_IP_PREF_KEY_PREFIX + NetworkScanManagerMobileImpl.mScanner.getSsid()), "");
			Array ipArray = StringExt.split(prefIps, NetworkScanManagerMobileImpl.SSID_TRANSCODER_IP_SEPARATOR);

			// Add transcoders to the ip list (if we do not already have it)
			if ((ipArray.length > 0) && (this.mSavedIpAddresses != null))
			{
				// Matches are tested against the stored list while new IPs go into the copy, which
				// replaces the list after the loop.
				Array<String> copy = this.mSavedIpAddresses.copy();
				{
					int index = 0;
					while ((index < ipArray.length))
					{
						String ip = (String) ipArray.__get(index);
						++index;
						// An IP is appended only when Lambda.exists finds no saved entry accepted
						// by a SavedIpMatcher for it and the IP is not empty.
						if (!haxe.lang.Runtime.toBool(Lambda.exists(this.mSavedIpAddresses, new SavedIpMatcher(ip))) && !haxe.lang.Runtime.valEq(ip, ""))
						{
							haxe.lang.Runtime.callField(Logger.get(), "log",
									new Array(new Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ("NetworkScanManager:setupScanner transcoder prefIp=" + ip)}));
							copy.push(ip);
						}

					}

				}

				this.mSavedIpAddresses = copy;
			}

			// Clear transcoder ips if we're above max limit
			if (ipArray.length > NetworkScanManagerMobileImpl.SSID_TRANSCODER_MAX_PREF_SIZE)
			{
				PreferencesEditor prefEditor = AppPreferences.getSharedPreferences().getEditor();
				prefEditor.putString((NetworkScanManagerMobileImpl.SSID_TSN_TRANSCODER_IP_PREF_KEY_PREFIX + NetworkScanManagerMobileImpl.mScanner.getSsid()), "", false);
				prefEditor.commit();
			}

		}

	}

	/**
	 * Replaces any earlier listener; passing null stops reportDevice from notifying anyone.
	 */
	@Override
	public void setScannerListener(NetworkScannerListener listener)
	{
		Log.trace.__hx_invoke2_o(0.0, "NetworkScanManager setScannerListener", 0.0,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.net.NetworkScanManagerMobileImpl", "NetworkScanManagerMobileImpl.hx",
				"setScannerListener"}, new String[]{"lineNumber"}, new double[]{328.0}));

		this.mNetworkScannerListener = listener;
	}

	/**
	 * Stores, names and announces one discovered device. Non-transcoding devices go to device
	 * storage under the current SSID; for transcoders only the LAN server IP is kept, appended
	 * once to that SSID's preference list. A device with no friendly name gets a default derived
	 * from its body id, and the listener is told through the transcoder or device callback to
	 * match.
	 */
	public void reportDevice(Device device)
	{
		ShimScanner scanner = NetworkScanManagerMobileImpl.mScanner;
		String server = null;
		String ssid = null;
		if (scanner != null)
		{
			// ssid stays null while no scanner is loaded; a transcoder report then saves no IP,
			// and a non-transcoder is stored with a null SSID.
			ssid = scanner.getSsid();
		}

		String bodyId = device.getBodyId();
		if (!device.supportsTranscoding())
		{
			DeviceStorage.storeScannedDeviceInfo(device, ssid, this.mDbHelper);
		}
		else
		{
			if (device.getDeviceNetworkInfo().getLanServiceInfo() != null)
			{
				server = device.getDeviceNetworkInfo().getLanServiceInfo().getServer();
			}

			// Remember unique transcoder ip addresses in a pref for the ssid. Ip addresses of real dvrs are not saved.
			if ((ssid != null) && (server != null))
			{
				String prefIps = AppPreferences.getSharedPreferences().getString(NetworkScanManagerMobileImpl.SSID_TSN_TRANSCODER_IP_PREF_KEY_PREFIX + ssid, "");
				boolean isInIpStr = haxe.lang.Runtime.toBool(Lambda.exists(StringExt.split(prefIps, NetworkScanManagerMobileImpl.SSID_TRANSCODER_IP_SEPARATOR), new SavedIpMatcher(server)));
				if (isInIpStr == false)
				{
					PreferencesEditor prefEditor = AppPreferences.getSharedPreferences().getEditor();
					prefEditor.putString(NetworkScanManagerMobileImpl.SSID_TSN_TRANSCODER_IP_PREF_KEY_PREFIX + ssid, ((prefIps + NetworkScanManagerMobileImpl.SSID_TRANSCODER_IP_SEPARATOR) + server), false);
					prefEditor.commit();
				}

			}

		}

		// Runs after storage, so a non-transcoder's record is written before any default name is
		// set on the device object.
		if (this.isEmptyString(device.getFriendlyName()))
		{
			if (device.supportsTranscoding())
			{
				((Device) device).getDeviceInfo().setFriendlyName(FriendlyNames.getDefaultTranscoderFriendlyName(bodyId));
			}
			else
			{
				((Device) device).getDeviceInfo().setFriendlyName(FriendlyNames.getDefaultDVRFriendlyName(bodyId));
			}

		}

		if (this.mNetworkScannerListener != null)
		{
			if (device.supportsTranscoding())
			{
				this.mNetworkScannerListener.onTransCoderDiscovered(device);
			}
			else
			{
				this.mNetworkScannerListener.onDeviceDiscovered(device);
			}

		}

	}

	/**
	 * Affects only the static DVR reported list, not the transcoder one.
	 */
	@Override
	public void clearReportedDevice(Device device)
	{
		NetworkScanManagerMobileImpl.mReportedDevices.remove(device.getBodyId());
	}

	/**
	 * The task takes tsn first while FoundTranscoderTask takes server first, so argument order
	 * differs between the two.
	 */
	@Override
	public void foundDvrDevice(String server, String swVersion, String tsn)
	{
		CoreThreadDispatcher.transferToCoreThread(new BonjourDeviceFoundClosure(tsn, server, swVersion, this));
	}

	@Override
	public void foundTranscoderDevice(String server, String swVersion, String tsn)
	{
		CoreThreadDispatcher.transferToCoreThread(new FoundTranscoderTask(server, tsn, swVersion, this));
	}

	/**
	 * An out-of-range index is logged through Asserts and the array read still follows; valid
	 * indexes run from 0 to getSavedIpAddressesSize() minus one.
	 */
	@Override
	public String getSavedIpAddressAt(int val)
	{
		if (((val < 0) || (val >= this.getSavedIpAddressesSize())))
		{
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.net.NetworkScanManagerMobileImpl",
					"NetworkScanManagerMobileImpl.hx", "getSavedIpAddressAt"}, new String[]{"lineNumber"},
					new double[]{702.0}));
		}

		return this.mSavedIpAddresses.__get(val);
	}

	/**
	 * setupScanner, updateDevicesMap and reportDevice pass this helper to DeviceStorage, so call
	 * init before them.
	 */
	@Override
	public void init(DatabaseHelper _dbHelper)
	{
		this.mDbHelper = _dbHelper;
	}

	public void storeDevice(Device deviceStorage)
	{
	}

	/**
	 * The listener is handed to a task that runs on the core thread.
	 */
	@Override
	public void startTranscoderScan(ScanStateListener listener)
	{
		CoreThreadDispatcher.transferToCoreThread(new TranscoderScanTask(listener, this));
	}

	/**
	 * Records a reconnect event for sign-in diagnostics and logs the request before queuing the
	 * scan task on the core thread.
	 */
	@Override
	public void startDeviceScan(ScanStateListener listener, boolean priortizeSavedIpAddresses)
	{
		SignInDiagnosticLogger.getInstance().trackBonjourReconnectEvent();
		haxe.lang.Runtime.callField(Logger.get(), "log",
				new Array(new Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl",
				("NetworkScanManager:startDeviceScan priortizeSavedIpAddresses=" + Std.string(Boolean.valueOf(priortizeSavedIpAddresses)))}));
		CoreThreadDispatcher.transferToCoreThread(new DeviceScanTask(listener, this));
	}

	/**
	 * Id of the current scan; sendScanStateEnd treats a matching id as the end of the whole scan.
	 */
	public int mScanId;
	/**
	 * Listeners keyed by id; sendScanStateEnd notifies and drops them.
	 */
	public IntMap<ScanStateListener> mScanStateListeners;

	/**
	 * If id equals mScanId, every stored listener gets onScanEnd and the map is swapped for an
	 * empty one. Otherwise only the listener under id is notified and removed. E.g. with mScanId 3
	 * and listeners under 2 and 3, sendScanStateEnd(3) ends both, while sendScanStateEnd(2) ends
	 * only listener 2. A null map does nothing.
	 */
	public void sendScanStateEnd(int id)
	{
		IntMap<ScanStateListener> listeners = this.mScanStateListeners;
		if (((listeners != null) && ((this.mScanId == id))))
		{
			// The key iterator is driven through dynamic hasNext and next calls, and each listener
			// is read from the field by its key.
			Object listenerIds = listeners.keys();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(listenerIds, "hasNext", null)))
			{
				int listenerId = haxe.lang.Runtime.toInt(haxe.lang.Runtime.callField(listenerIds, "next", null));
				ScanStateListener val = (ScanStateListener) this.mScanStateListeners.get(listenerId);
				if ((val != null))
				{
					val.onScanEnd();
				}

			}

			// Swapping in a new map after the loop avoids removing keys while their iterator is
			// still running.
			this.mScanStateListeners = new IntMap<>();
		}
		else if (((listeners != null) && ((this.mScanId != id))))
		{
			// When no listener is stored under id, the map is left unchanged.
			ScanStateListener val = (ScanStateListener) listeners.get(id);
			if ((val != null))
			{
				val.onScanEnd();
				this.mScanStateListeners.remove(id);
			}

		}

	}

	/**
	 * Replaces the static collections rather than emptying them, so a reference taken earlier
	 * keeps its old contents.
	 */
	public void clearDeviceMaps()
	{
		NetworkScanManagerMobileImpl.mDeviceMap = new StringMap<>();
		NetworkScanManagerMobileImpl.mReportedDevices = new Array<>();
	}

	/**
	 * Queues a reachability-check scan on the core thread.
	 */
	@Override
	public void startDeviceScanForReachabilityCheck()
	{
		CoreThreadDispatcher.transferToCoreThread(new ReachabilityCheckTask(this));
	}

	/**
	 * Replaces the collections, so a map returned earlier by getTranscoderMap keeps its old
	 * entries.
	 */
	public void clearTranscoderMaps()
	{
		NetworkScanManagerMobileImpl.mTranscoderMap = new StringMap<>();
		NetworkScanManagerMobileImpl.mReportedTranscoderDevices = new Array<>();
	}

	public boolean mReachabilityCheck;
	public boolean hasNetworkChangedBeenTriggered;
	/**
	 * Rebuilt by setupScanner for the current SSID; null until then, and getSavedIpAddressesSize
	 * reports 0 while it is null.
	 */
	public Array<String> mSavedIpAddresses;
	public Array<Device> mDvrArray;

	@Override
	public int getSavedIpAddressesSize()
	{
		Array<String> savedIpAddresses = this.mSavedIpAddresses;
		if ((savedIpAddresses == null))
		{
			return 0;
		}

		return savedIpAddresses.length;
	}

	public StringMap<Object> mDvrReachability;

	/**
	 * Queues the shared stop task on the core thread, then ends the current scan for all listeners
	 * through sendScanStateEnd(mScanId) at once, without waiting for the task to run.
	 */
	@Override
	public void stopProbe()
	{
		haxe.lang.Runtime.callField(Logger.get(), "log",
				new Array(new Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", "NetworkScanManager: stopProbe received"}));
		// Shared stop task, created on first use
		StopProbeTask stopTask = StopProbeTask.instance;
		if (stopTask == null)
		{
			stopTask = new StopProbeTask();
			StopProbeTask.instance = stopTask;
		}
		CoreThreadDispatcher.transferToCoreThread(stopTask);
		this.sendScanStateEnd(this.mScanId);
	}

	/**
	 * Returns the live static map held in the field.
	 */
	@Override
	public StringMap<Device> getTranscoderMap()
	{
		return NetworkScanManagerMobileImpl.mTranscoderMap;
	}

	/**
	 * Name-based reads for the Haxe runtime: method names return Closures bound to this, field
	 * names return current values, and any other name goes to HxObject. A new public member needs
	 * a case here, or lookups of it go to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "onScanStart":
				return new Closure(this, "onScanStart");
			case "startDeviceScanForReachabilityCheck":
				return new Closure(this, "startDeviceScanForReachabilityCheck");
			case "startDeviceScan":
				return new Closure(this, "startDeviceScan");
			case "foundDvrDevice":
				return new Closure(this, "foundDvrDevice");
			case "sendScanStateEnd":
				return new Closure(this, "sendScanStateEnd");
			case "addHost":
				return new Closure(this, "addHost");
			case "mMutex":
				return this.mMutex;
			case "mSavedIpAddresses":
				return this.mSavedIpAddresses;
			case "onScanEnd":
				return new Closure(this, "onScanEnd");
			case "getSavedIpAddressesSize":
				return new Closure(this, "getSavedIpAddressesSize");
			case "mScanStateListeners":
				return this.mScanStateListeners;
			case "mReachabilityCheck":
				return this.mReachabilityCheck;
			case "mDvrArray":
				return this.mDvrArray;
			case "updateDevicesMap":
				return new Closure(this, "updateDevicesMap");
			case "startTranscoderScan":
				return new Closure(this, "startTranscoderScan");
			case "setupScanner":
				return new Closure(this, "setupScanner");
			case "isEmptyString":
				return new Closure(this, "isEmptyString");
			case "hasNetworkChangedBeenTriggered":
				return this.hasNetworkChangedBeenTriggered;
			case "init":
				return new Closure(this, "init");
			case "clearDeviceMaps":
				return new Closure(this, "clearDeviceMaps");
			case "getTranscoderMap":
				return new Closure(this, "getTranscoderMap");
			case "reportDevice":
				return new Closure(this, "reportDevice");
			case "mScanId":
				return this.mScanId;
			case "setScannerListener":
				return new Closure(this, "setScannerListener");
			case "clearReportedDevice":
				return new Closure(this, "clearReportedDevice");
			case "getSavedIpAddressAt":
				return new Closure(this, "getSavedIpAddressAt");
			case "mDvrReachability":
				return this.mDvrReachability;
			case "stopProbe":
				return new Closure(this, "stopProbe");
			case "foundTranscoderDevice":
				return new Closure(this, "foundTranscoderDevice");
			case "mNetworkScannerListener":
				return this.mNetworkScannerListener;
			case "clearTranscoderMaps":
				return new Closure(this, "clearTranscoderMaps");
			case "storeDevice":
				return new Closure(this, "storeDevice");
			case "mDbHelper":
				return this.mDbHelper;
			default:
				break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	/**
	 * Dynamic writes for the fields that __hx_getFields lists; boolean and int values go through
	 * Runtime conversion, while other values are cast, so a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mMutex":
				this.mMutex = (Mutex) value;
				return value;
			case "mSavedIpAddresses":
				this.mSavedIpAddresses = (Array) value;
				return value;
			case "mScanStateListeners":
				this.mScanStateListeners = (IntMap) value;
				return value;
			case "mReachabilityCheck":
				this.mReachabilityCheck = haxe.lang.Runtime.toBool(value);
				return value;
			case "mDvrArray":
				this.mDvrArray = (Array) value;
				return value;
			case "hasNetworkChangedBeenTriggered":
				this.hasNetworkChangedBeenTriggered = haxe.lang.Runtime.toBool(value);
				return value;
			case "mScanId":
				this.mScanId = haxe.lang.Runtime.toInt(value);
				return value;
			case "mDvrReachability":
				this.mDvrReachability = (StringMap) value;
				return value;
			case "mNetworkScannerListener":
				this.mNetworkScannerListener = (NetworkScannerListener) value;
				return value;
			case "mDbHelper":
				this.mDbHelper = (DatabaseHelper) value;
				return value;
			default:
				break;
		}

		return super.__hx_setField(field, value, handleProperties);
	}


	/**
	 * Lists instance fields for reflection; static fields and methods are not listed.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mReachabilityCheck");
		baseArr.push("mScanStateListeners");
		baseArr.push("mScanId");
		baseArr.push("hasNetworkChangedBeenTriggered");
		baseArr.push("mDvrReachability");
		baseArr.push("mDvrArray");
		baseArr.push("mSavedIpAddresses");
		baseArr.push("mDbHelper");
		baseArr.push("mMutex");
		baseArr.push("mNetworkScannerListener");
		{
			super.__hx_getFields(baseArr);
		}

	}


	/**
	 * Dynamic method dispatch with arguments taken by position from dynargs; void methods fall
	 * through to return null, and value-returning methods return their result directly.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "onScanStart":
			this.onScanStart();
			break;

			case "startDeviceScanForReachabilityCheck":
			this.startDeviceScanForReachabilityCheck();
			break;

			case "startDeviceScan":
			this.startDeviceScan((ScanStateListener) dynargs.__get(0), haxe.lang.Runtime.toBool(dynargs.__get(1)));
			break;

			case "foundDvrDevice":
			this.foundDvrDevice(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
			break;

			case "sendScanStateEnd":
			this.sendScanStateEnd(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			break;

			case "addHost":
			this.addHost(haxe.lang.Runtime.toString(dynargs.__get(0)));
			break;

			case "onScanEnd":
			this.onScanEnd(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			break;

			case "getSavedIpAddressesSize":
			return this.getSavedIpAddressesSize();

			case "updateDevicesMap":
			return this.updateDevicesMap((StringMap) dynargs.__get(0), (Array) dynargs.__get(1), (Device) dynargs.__get(2));

			case "startTranscoderScan":
			this.startTranscoderScan((ScanStateListener) dynargs.__get(0));
			break;

			case "setupScanner":
			this.setupScanner();
			break;

			case "isEmptyString":
			return this.isEmptyString(haxe.lang.Runtime.toString(dynargs.__get(0)));

			case "init":
			this.init((DatabaseHelper) dynargs.__get(0));
			break;

			case "clearDeviceMaps":
			this.clearDeviceMaps();
			break;

			case "getTranscoderMap":
			return this.getTranscoderMap();

			case "reportDevice":
			this.reportDevice((Device) dynargs.__get(0));
			break;

			case "setScannerListener":
			this.setScannerListener((NetworkScannerListener) dynargs.__get(0));
			break;

			case "clearReportedDevice":
			this.clearReportedDevice((Device) dynargs.__get(0));
			break;

			case "getSavedIpAddressAt":
			return this.getSavedIpAddressAt(haxe.lang.Runtime.toInt(dynargs.__get(0)));

			case "stopProbe":
			this.stopProbe();
			break;

			case "foundTranscoderDevice":
			this.foundTranscoderDevice(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
			break;

			case "clearTranscoderMaps":
			this.clearTranscoderMaps();
			break;

			case "storeDevice":
			this.storeDevice((Device) dynargs.__get(0));
			break;

			default:
			return super.__hx_invokeField(field, dynargs);

		}

		return null;
	}


	/**
	 * Ignores arr and builds a fully initialised manager.
	 */
	public static Object __hx_create(Array arr)
	{
		return new NetworkScanManagerMobileImpl();
	}

	/**
	 * Uses the EmptyObject constructor, which skips initialisation, leaving mutex and maps null
	 * and the static collections untouched.
	 */
	public static Object __hx_createEmpty()
	{
		return new NetworkScanManagerMobileImpl(EmptyObject.EMPTY);
	}


	public NetworkScanManagerMobileImpl(EmptyObject empty)
	{
	}

	/**
	 * Float-typed read for mScanId only; the int is widened to double.
	 */
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		if (field.equals("mScanId"))
		{
			return this.mScanId;
		}

		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}


	/**
	 * The double is cast to int, which truncates toward zero, e.g. 2.9 is stored as 2.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		if (field.equals("mScanId"))
		{
			this.mScanId = (int) value;
			return value;
		}

		return super.__hx_setField_f(field, value, handleProperties);
	}


}
