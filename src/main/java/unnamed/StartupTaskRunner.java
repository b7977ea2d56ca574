package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.pf.timers.TimerScopeEnum;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.util.Arrays;

/**
 * Started once at app start: samples the Wi-Fi link every minute on the core thread (frequency in
 * GHz, channel, link speed in Mbps, RSSI in dBm) and keeps the statistics the device settings
 * analytics event reports.
 */
public class StartupTaskRunner extends HxObject {
	public static final double SAMPLE_INTERVAL_MS = 60000;
	/** A day of samples. */
	public static final int MAX_RSSI_SAMPLES = 1440;
	public static final double[] RSSI_PERCENTILES = {10, 50, 90};

	private static StartupTaskRunner sInstance;

	public static synchronized StartupTaskRunner getInstance() {
		if (sInstance == null) {
			sInstance = new StartupTaskRunner();
		}
		return sInstance;
	}

	public RunningTimer mSampleTimer;
	public boolean mIsWifiConnected;
	public Double mLastFrequency;
	public Integer mLastChannel;
	public Integer mLastSpeed;
	public int mWifiChanChanges;
	private final int[] mRssiSamples = new int[MAX_RSSI_SAMPLES];
	private int mRssiCount;
	private int mRssiNext;

	/** Takes a first sample now and then one every minute; later calls do nothing. */
	public synchronized void start() {
		if (this.mSampleTimer != null) {
			return;
		}
		this.sampleWifi();
		this.mSampleTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				StartupTaskRunner.this.sampleWifi();
				return null;
			}
		}, true, "StartupTaskRunner.sampleWifi", SAMPLE_INTERVAL_MS, 1);
	}

	public synchronized void sampleWifi() {
		TivoApplication app = TivoApplication.getInstance();
		WifiManager wifi = app == null ? null : (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null || !wifi.isWifiEnabled() ? null : wifi.getConnectionInfo();
		this.mIsWifiConnected = info != null && info.getNetworkId() != -1;
		if (!this.mIsWifiConnected) {
			return;
		}
		int frequencyMhz = info.getFrequency();
		if (frequencyMhz > 0) {
			this.mLastFrequency = frequencyMhz / 1000.0;
			Integer channel = channelOf(frequencyMhz);
			if (channel != null && this.mLastChannel != null && !channel.equals(this.mLastChannel)) {
				this.mWifiChanChanges++;
			}
			if (channel != null) {
				this.mLastChannel = channel;
			}
		}
		if (info.getLinkSpeed() > 0) {
			this.mLastSpeed = info.getLinkSpeed();
		}
		int rssi = info.getRssi();
		// The platform reports -127 when it has no reading.
		if (rssi > -127 && rssi < 0) {
			this.mRssiSamples[this.mRssiNext] = rssi;
			this.mRssiNext = (this.mRssiNext + 1) % MAX_RSSI_SAMPLES;
			this.mRssiCount = Math.min(this.mRssiCount + 1, MAX_RSSI_SAMPLES);
		}
	}

	/** The IEEE 802.11 channel of a centre frequency in MHz (2.4, 5 and 6 GHz bands); null if none. */
	public static Integer channelOf(int frequencyMhz) {
		if (frequencyMhz == 2484) {
			return 14;
		}
		if (frequencyMhz >= 2412 && frequencyMhz < 2484) {
			return (frequencyMhz - 2407) / 5;
		}
		if (frequencyMhz >= 5955 && frequencyMhz <= 7115) {
			return (frequencyMhz - 5950) / 5;
		}
		if (frequencyMhz >= 4910 && frequencyMhz <= 5895) {
			return (frequencyMhz - (frequencyMhz < 5000 ? 4000 : 5000)) / 5;
		}
		return null;
	}

	public synchronized boolean get_isWifiConnected() {
		return this.mIsWifiConnected;
	}

	/** GHz, or null before a connected sample. */
	public synchronized Object get_lastFrequency() {
		return this.mLastFrequency;
	}

	public synchronized Object get_lastChannel() {
		return this.mLastChannel;
	}

	/** Mbps. */
	public synchronized Object get_lastSpeed() {
		return this.mLastSpeed;
	}

	/** The 10th, 50th and 90th percentiles (nearest rank) of the RSSI samples in dBm; empty without samples. */
	public synchronized double[] get_rssiPercentiles() {
		if (this.mRssiCount == 0) {
			return new double[0];
		}
		int[] sorted = Arrays.copyOf(this.mRssiSamples, this.mRssiCount);
		Arrays.sort(sorted);
		double[] result = new double[RSSI_PERCENTILES.length];
		for (int i = 0; i < result.length; i++) {
			int rank = (int) Math.ceil(RSSI_PERCENTILES[i] / 100.0 * sorted.length);
			result[i] = sorted[Math.max(rank, 1) - 1];
		}
		return result;
	}

	/** How often the channel differed from the one sampled before it. */
	public synchronized int get_wifiChanChanges() {
		return this.mWifiChanChanges;
	}
}
