// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): the native crash handler, which keeps the files of each session.
package unnamed;

public interface NativeCrashComponent {
	void logMessage(String message);

	CrashReportFiles getReportFiles(String sessionId);

	boolean isAvailable();

	boolean hasSession(String sessionId);

	void openSession(String sessionId, String startedAt, long firstLaunchTimestamp, SessionInfo sessionInfo);
}
