/*
 * Describes one Firebase Performance setting, the foreground memory-capture interval in
 * milliseconds, as a lazily created singleton. The three key getters give its name for each source
 * the ConfigParameter base consults, and getDefaultValue supplies 100.
 */
package unnamed;

public final class SessionMemoryCaptureFrequencyForegroundMs extends ConfigParameter<Long>
{
	private static SessionMemoryCaptureFrequencyForegroundMs instance = null;
	
	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized SessionMemoryCaptureFrequencyForegroundMs getInstance()
	{
		if (SessionMemoryCaptureFrequencyForegroundMs.instance == null)
		{
			SessionMemoryCaptureFrequencyForegroundMs.instance = new SessionMemoryCaptureFrequencyForegroundMs();
		}
		
		return SessionMemoryCaptureFrequencyForegroundMs.instance;
	}
	
	
	private SessionMemoryCaptureFrequencyForegroundMs()
	{
	}
	
	
	@Override
	protected String getFullKey()
	{
		return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
	}
	
	
	@Override
	protected String getConfigKey()
	{
		return "sessions_memory_capture_frequency_fg_ms";
	}
	
	
	@Override
	protected String getRemoteConfigKey()
	{
		return "fpr_session_gauge_memory_capture_frequency_fg_ms";
	}
	
	
	protected Long getDefaultValue()
	{
		return 100L;
	}
	
	
}
