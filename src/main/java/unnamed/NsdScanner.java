/*
 * Finds devices on the local network during timed scan windows and reports each one to the
 * ScanCallbacks. start() registers one Discovery listener per service type. Found services go into
 * a queue, and Resolution callbacks work through that queue by calling resolveNext(), which
 * reports each resolved service. probe() only opens a window: when its timer fires, clear() stops
 * every listener and onScanEnd gets the scan id. Because clear() empties mDiscoveries, start()
 * must run again before another scan can find anything. All shared state is guarded by the
 * scanner's own monitor.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The LAN scanner on Android: DNS-SD discovery (NsdManager) of the services DVRs and transcoders
 * announce. Each service found is resolved, one at a time; its host address, its instance name (the
 * device's name) and the TSN of its TXT record make a found DVR, or a found transcoder for a
 * transcoder's TSN. A service without a TSN is only reported as a host.
 */
public class NsdScanner extends HxObject implements ShimScanner {
	/**
	 * Each type gets its own Discovery listener, so a service announced under both types is queued
	 * and reported once per type.
	 */
	static final String[] SERVICE_TYPES = {"_tivo-mindrpc._tcp", "_tivo-videos._tcp"};
	static final String TSN_KEY = "TSN";
	/**
	 * The window length in milliseconds: 10000 ms ends a probe ten seconds later with clear() and
	 * onScanEnd.
	 */
	static final double SCAN_WINDOW_MS = 10000;

	final Context mContext;
	final NsdManager mNsd;
	ScanEventListener mScanEventListener;
	ScanCallbacks mScanCallbacks;
	/**
	 * Only listeners still in this list may queue services, so callbacks from a listener that was
	 * cleared, or that failed to start, are dropped.
	 */
	final List<NsdManager.DiscoveryListener> mDiscoveries = new ArrayList<>();
	final ArrayDeque<NsdServiceInfo> mToResolve = new ArrayDeque<>();
	/** The resolution under way, or null. */
	Resolution mResolution;
	/**
	 * The pending window timer; it is destroyed on every probe and clear so that only one window
	 * at a time can end the scan.
	 */
	RunningTimer mWindow;

	public NsdScanner(Context context) {
		// The application context is kept so the scanner does not hold on to the caller's context.
		this.mContext = context.getApplicationContext();
		this.mNsd = (NsdManager) this.mContext.getSystemService(Context.NSD_SERVICE);
	}

	@Override
	public void setScanEventListener(ScanEventListener listener) {
		this.mScanEventListener = listener;
	}

	@Override
	public void setScanCallbacks(ScanCallbacks callbacks) {
		this.mScanCallbacks = callbacks;
	}

	@Override
	public synchronized void start() {
		for (String type : SERVICE_TYPES) {
			NsdManager.DiscoveryListener discovery = new Discovery();
			this.mDiscoveries.add(discovery);
			this.mNsd.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, discovery);
		}
	}

	/** The scan window: its end stops the discovery. */
	@Override
	public synchronized void probe(final int scanId) {
		// A second probe replaces the running window, so only the latest scanId gets onScanEnd.
		TimerManager.get().destroyTimer(this.mWindow);
		if (this.mScanEventListener != null) {
			this.mScanEventListener.onScanStart();
		}
		this.mWindow = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				NsdScanner.this.clear();
				if (NsdScanner.this.mScanEventListener != null) {
					NsdScanner.this.mScanEventListener.onScanEnd(scanId);
				}
				return null;
			}
		}, false, "NsdScanner window", SCAN_WINDOW_MS, null);
	}

	@Override
	public synchronized void clear() {
		TimerManager.get().destroyTimer(this.mWindow);
		this.mWindow = null;
		for (NsdManager.DiscoveryListener discovery : this.mDiscoveries) {
			try {
				// The platform throws IllegalArgumentException for a listener it does not have
				// registered.
				this.mNsd.stopServiceDiscovery(discovery);
			} catch (IllegalArgumentException notActive) {
				// its start failed
			}
		}
		this.mDiscoveries.clear();
		this.mToResolve.clear();
		// Nulling this turns any in-flight Resolution's callbacks into no-ops, because they
		// compare themselves with mResolution.
		this.mResolution = null;
	}

	@Override
	public String getSsid() {
		WifiManager wifi = (WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		String ssid = info == null ? null : info.getSSID();
		if (ssid == null || ssid.isEmpty() || ssid.equals(WifiManager.UNKNOWN_SSID)) {
			return null;
		}
		// Quoted SSIDs lose their quotes: "\"Home\"" becomes Home. The length check keeps a lone
		// quote character from reaching substring(1, 0), which would throw.
		return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
	}

	/** Services are resolved one at a time (older platforms refuse a second at once). */
	synchronized void resolveNext() {
		NsdServiceInfo service = this.mToResolve.poll();
		// A null here means no resolution is under way, which lets onServiceFound start the next
		// one itself.
		this.mResolution = service == null ? null : new Resolution();
		if (service != null) {
			this.mNsd.resolveService(service, this.mResolution);
		}
	}

	/** Reports a resolved service to the scan manager. */
	void report(NsdServiceInfo service) {
		ScanCallbacks callbacks = this.mScanCallbacks;
		// A service with no resolved host gives no address, so nothing is reported.
		if (callbacks == null || service.getHost() == null) {
			return;
		}
		String address = service.getHost().getHostAddress();
		callbacks.addHost(address);
		String tsn = null;
		// The key is matched ignoring case, and when several attributes match, the last one wins.
		for (Map.Entry<String, byte[]> attribute : service.getAttributes().entrySet()) {
			if (TSN_KEY.equalsIgnoreCase(attribute.getKey()) && attribute.getValue() != null) {
				tsn = new String(attribute.getValue(), StandardCharsets.UTF_8).trim();
			}
		}
		if (tsn == null || tsn.isEmpty()) {
			return;
		}
		// isSilverStreak on the TSN decides which of the two callbacks receives the device.
		if (FriendlyNames.isSilverStreak(tsn)) {
			callbacks.foundTranscoderDevice(address, service.getServiceName(), tsn);
		} else {
			callbacks.foundDvrDevice(address, service.getServiceName(), tsn);
		}
	}

	class Discovery implements NsdManager.DiscoveryListener {
		@Override
		public void onServiceFound(NsdServiceInfo service) {
			synchronized (NsdScanner.this) {
				if (!NsdScanner.this.mDiscoveries.contains(this)) {
					return;
				}
				NsdScanner.this.mToResolve.add(service);
				// A new resolution starts only when none is running; otherwise the running one's
				// callback calls resolveNext() and picks up this service.
				if (NsdScanner.this.mResolution == null) {
					NsdScanner.this.resolveNext();
				}
			}
		}

		@Override
		public void onServiceLost(NsdServiceInfo service) {
		}

		@Override
		public void onDiscoveryStarted(String serviceType) {
		}

		@Override
		public void onDiscoveryStopped(String serviceType) {
		}

		@Override
		public void onStartDiscoveryFailed(String serviceType, int errorCode) {
			Logger.feedLogger(LogLevel.WARNING, "NsdScanner", "discovery of " + serviceType + " failed: " + errorCode);
			synchronized (NsdScanner.this) {
				// Dropping the listener here means clear() will not try to stop it.
				NsdScanner.this.mDiscoveries.remove(this);
			}
		}

		@Override
		public void onStopDiscoveryFailed(String serviceType, int errorCode) {
		}
	}

	/** A resolution that clear() dropped is ignored. */
	class Resolution implements NsdManager.ResolveListener {
		@Override
		public void onServiceResolved(NsdServiceInfo service) {
			synchronized (NsdScanner.this) {
				if (NsdScanner.this.mResolution == this) {
					NsdScanner.this.report(service);
					NsdScanner.this.resolveNext();
				}
			}
		}

		@Override
		public void onResolveFailed(NsdServiceInfo service, int errorCode) {
			synchronized (NsdScanner.this) {
				if (NsdScanner.this.mResolution == this) {
					// A failed resolution skips that service and moves to the next, so the queue
					// does not stall.
					NsdScanner.this.resolveNext();
				}
			}
		}
	}
}
