package unnamed;

/**
 * A configuration parameter for the CPU data capture frequency while the app is in the foreground.
 */
public final class SessionCpuCaptureFrequency extends ConfigParameter<Long> {
	/**
	 * Created lazily under the class lock in getInstance, so every caller shares one instance.
	 */
	private static SessionCpuCaptureFrequency instance;

	private SessionCpuCaptureFrequency() {
	}

	/**
	 * Returns an instance of this class.
	 *
	 * @return An instance of this class.
	 */
	public static synchronized SessionCpuCaptureFrequency getInstance() {
		if (SessionCpuCaptureFrequency.instance == null) {
			SessionCpuCaptureFrequency.instance = new SessionCpuCaptureFrequency();
		}
		return SessionCpuCaptureFrequency.instance;
	}

	/**
	 * The default is 100; the key names give the unit as milliseconds.
	 */
	protected Long getDefaultValue() {
		return 100L;
	}

	@Override
	protected String getRemoteKey() {
		return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
	}

	@Override
	protected String getLocalKey() {
		return "sessions_cpu_capture_frequency_fg_ms";
	}

	@Override
	protected String getFallbackKey() {
		return "fpr_session_gauge_cpu_capture_frequency_fg_ms";
	}
}
