/*
 * Singleton Long configuration parameter. It supplies the three key names the base class looks up
 * and a default of 0.
 */
package unnamed;

public final class SessionMemoryCaptureFrequencyBgConfig extends ConfigParameter<Long> {
	private static SessionMemoryCaptureFrequencyBgConfig instance;

	private SessionMemoryCaptureFrequencyBgConfig() {
	}

	/**
	 * synchronized, so threads racing on the first call still get a single instance.
	 */
	public static synchronized SessionMemoryCaptureFrequencyBgConfig getInstance() {
		if (instance == null) {
			instance = new SessionMemoryCaptureFrequencyBgConfig();
		}
		return instance;
	}

	@Override
	protected String getFirebaseName() {
		return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
	}

	@Override
	protected String getRemoteKey() {
		return "sessions_memory_capture_frequency_bg_ms";
	}

	@Override
	protected String getLocalKey() {
		return "fpr_session_gauge_memory_capture_frequency_bg_ms";
	}

	protected Long getDefaultValue() {
		return 0L;
	}
}
