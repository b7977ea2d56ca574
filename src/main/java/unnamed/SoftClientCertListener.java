/*
 * Receives software update check outcomes: up to date, optional or forced update, retry start,
 * failure.
 */
package unnamed;

public interface SoftClientCertListener
{
	void onSoftwareIsUpToDate();
	void onOptionalUpdateAvailable( String url, String currentVersion);
	void onForcedUpdateRequired(String currentVersion);
	void onSoftwareUpdateFirstRetryStarted();
	void onSoftwareUpdateCheckFailed(String nextAttemptUrl);
}
