/*
 * A zero-argument callback run when Bonjour discovery finds a device with a TSN, an address and a
 * name; it updates the shared state of the NetworkScanManagerMobileImpl it holds. When a
 * reachability check is active and a DVR list exists, it finds the matching DVR, marks it
 * reachable and removes it from the list. On the first such change it also stops probing and fires
 * a network change. Otherwise it marks the device reachable, builds a Device from the discovery
 * data, merges it into the static device map and reports it once per body id under the manager's
 * mutex.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Lambda;

public class BonjourDeviceFoundClosure extends Function
{
	public BonjourDeviceFoundClosure(String tsn, String address, String name, NetworkScanManagerMobileImpl mgr) 
	{
		super(0, 0);
		this.tsn = tsn;
		this.address = address;
		this.name = name;
		this.manager = mgr;
	}
	
	
public NetworkScanManagerMobileImpl manager;
 public String name;
 public String address;
 public String tsn;

	@Override
	public java.lang.Object __hx_invoke0_o()
	{
		// Nothing happens unless both the TSN and the address are known; the name may be null.
		if (( this.tsn != null ) && ( this.address != null ))
		{
			// While a reachability check runs, a discovery only confirms a DVR already in the
			// probe list; this branch never reports a new device.
			if (( this.manager.mReachabilityCheck ) && ( this.manager.mDvrArray != null ))
			{
				{
					int index = 0;
					Array dvrArray = this.manager.mDvrArray;
					// Compares each DVR's body id with the TSN converted to a body id. The loop
					// breaks right after handling the first match, so removing that DVR from the
					// array inside the loop does not disturb the scan.
					while (( index < dvrArray.length ))
					{
						Device dvr = ((Device) (dvrArray.__get(index)) );
						{

							index++;
							if (haxe.lang.Runtime.valEq(dvr.getBodyId(), FriendlyNames.convertTsnToBodyId(this.tsn)))
							{
								java.lang.String key = dvr.getBodyId();
								boolean btmp;
								// A DVR counts as newly reachable when it has no reachability
								// entry yet or its entry is false; an entry that is already true
								// skips the log and the state change.
								if (( ! (this.manager.mDvrReachability.exists(key)) )) 
								{
									btmp = true;
								}
								else 
								{
									java.lang.String key1 = dvr.getBodyId();
									btmp = haxe.lang.Runtime.eq(this.manager.mDvrReachability.get(key1), false);
								}
								if (( btmp ))
								{
									haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ( "Bonjour: TSN is IH. OOH to IH state change: " + dvr.getBodyId() )}));
									java.lang.String key2 = dvr.getBodyId();
									this.manager.mDvrReachability.set(key2, true);
									// Only a newly reachable DVR found while
									// hasNetworkChangedBeenTriggered is false stops the probe and
									// fires the network change. Setting the flag first keeps later
									// matches from firing it again.
									if (( ! (this.manager.hasNetworkChangedBeenTriggered) ))
									{
										this.manager.hasNetworkChangedBeenTriggered = true;

									NetworkConnectionManagerImpl networkConnectionManager = ((NetworkConnectionManagerImpl) (AppPreferences.getNetworkConnectionManager()) );
											haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ( "Bonjour: foundDvrDevice triggered network change" )}));

										if (this.manager.mDvrArray != null)
										{
											haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ( "Bonjour: removing device from DvrDevice array" )}));
											this.manager.mDvrArray.remove(dvr);
										}
										else
										{
											haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ( "Bonjour: DvrDevice array is null" )}));
										}
										this.manager.stopProbe();
										networkConnectionManager.fireNetworkChanged();
										break;
									}

								}
									// Reached for a matching DVR that was already reachable, or
									// once the network change has been fired; the DVR is still
									// taken off the list being probed.
									if (this.manager.mDvrArray != null)
									{
										haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ( "Bonjour: removing device from DvrDevice array" )}));
										this.manager.mDvrArray.remove(dvr);
									}
									else
									{
										haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.INFO, "NetworkScanManagerMobileImpl", ( "Bonjour: DvrDevice array is null" )}));
									}
									break;
							}

						}
						 
					}

				}

			}
			else 
			{
				// With no check in progress, the device is recorded as reachable and turned into a
				// Device whose connection targets the discovered address on TIVO_LOCALMIND_PORT.
				java.lang.String key3 = FriendlyNames.convertTsnToBodyId(this.tsn);
				this.manager.mDvrReachability.set(key3, true);

			DeviceInfo deviceInfo = new DeviceInfo(FriendlyNames.convertTsnToBodyId(this.tsn), this.name, "", null);
			ServerAddress dvrAddress = new ServerAddress(this.address, TransCoderDeviceUtils.TIVO_LOCALMIND_PORT);
			TransCoderConnection connection = new TransCoderConnection(dvrAddress, true);

			DeviceGlobalData store = new DeviceGlobalData(deviceInfo.getBodyId(), null, null);

			Device device = new Device(deviceInfo, connection, store);
				// The Device returned by updateDevicesMap, not the one just built, is the one
				// checked for a friendly name and reported.
				Device cachedDevice = this.manager.updateDevicesMap(NetworkScanManagerMobileImpl.mDeviceMap, NetworkScanManagerMobileImpl.mReportedDevices, device);
				if (( ! (this.manager.isEmptyString(cachedDevice.getFriendlyName())) ))
				{
					// Holding the mutex makes the lookup in mReportedDevices and the push one
					// step, so concurrent discoveries of the same body id report it only once. A
					// device with an empty friendly name is not reported here.
					this.manager.mMutex.acquire();
					if (( Lambda.indexOf(NetworkScanManagerMobileImpl.mReportedDevices, FriendlyNames.convertTsnToBodyId(this.tsn)) == -1 ))
					{
						NetworkScanManagerMobileImpl.mReportedDevices.push(FriendlyNames.convertTsnToBodyId(this.tsn));
						this.manager.reportDevice(cachedDevice);
					}
					this.manager.mMutex.release();
				}
			}
		}
		return null;
	}
}
