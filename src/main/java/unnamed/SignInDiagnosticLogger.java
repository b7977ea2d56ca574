/*
 * Writes timestamped sign-in diagnostics through one shared instance. Each on…Start method opens a
 * named phase and records when it began. Every later line carries that phase name and the
 * milliseconds since its start. trackQuery and trackResponse pair up through mQueryStartTimes,
 * keyed by the request type's string form, so a response can report its round-trip time.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.root.Std;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows one sign-in for diagnosis: when each phase started, how long each request took, and
 * the events and errors along the way, each written as a log line with the time since the phase
 * started.
 */
public class SignInDiagnosticLogger extends HxObject {
	public static final String TAG = "SignInDiagnostics";

	private static SignInDiagnosticLogger sInstance;

	/**
	 * The instance is created on the first call, so every caller shares one current phase and one
	 * map of pending queries.
	 */
	public static SignInDiagnosticLogger getInstance() {
		if (sInstance == null) {
			sInstance = new SignInDiagnosticLogger();
		}
		return sInstance;
	}

	/**
	 * Before any phase starts, lines are tagged "none" and timed from when the logger was
	 * constructed.
	 */
	public String mPhase = "none";
	public long mPhaseStartTime = TimeUtil.getUTCTimeAsLong();
	/**
	 * A second trackQuery of the same type before its response overwrites the earlier start, so
	 * the duration is measured from the latest send.
	 */
	public final Map<String, Long> mQueryStartTimes = new HashMap<>();

	void startPhase(String phase) {
		mPhase = phase;
		mPhaseStartTime = TimeUtil.getUTCTimeAsLong();
		Logger.feedLogger(LogLevel.INFO, TAG, phase + " started");
	}

	void event(LogLevel level, String text) {
		// Example: a phase starting at 1000 and an event at 1250 gives "SAML token received
		// [samlSignIn +250 ms]".
		Logger.feedLogger(level, TAG, text + " [" + mPhase + " +" + (TimeUtil.getUTCTimeAsLong() - mPhaseStartTime) + " ms]");
	}

	public void onSamlSignInStart() {
		startPhase("samlSignIn");
	}

	public void onServiceLoginStart() {
		startPhase("serviceLogin");
	}

	public void onServerSignInStart() {
		startPhase("serverSignIn");
	}

	public void onDeviceSignInStart() {
		startPhase("deviceSignIn");
	}

	public void onCollectGlobalDataStart() {
		startPhase("collectGlobalData");
	}

	public void onCollectExtraGlobalDataStart() {
		startPhase("collectExtraGlobalData");
	}

	public void onReconnectingStart() {
		startPhase("reconnecting");
	}

	public void onDeviceSwitch() {
		startPhase("deviceSwitch");
	}

	public void onShowSamlWebViewRequest() {
		event(LogLevel.INFO, "SAML web page requested");
	}

	public void onSamlTokenReceived() {
		event(LogLevel.INFO, "SAML token received");
	}

	public void onDomainTokenReceived() {
		event(LogLevel.INFO, "domain token received");
	}

	public void trackQuery(ServiceRequestType type) {
		mQueryStartTimes.put(Std.string(type), TimeUtil.getUTCTimeAsLong());
		event(LogLevel.INFO, Std.string(type) + " sent");
	}

	/** A response without a tracked query is logged without its duration. */
	public void trackResponse(ServiceRequestType type) {
		// Removing the entry means a start time is used only once, so a second response of the
		// same type is logged without a duration.
		Long sent = mQueryStartTimes.remove(Std.string(type));
		event(LogLevel.INFO, Std.string(type) + " answered" + (sent == null ? "" : " in " + (TimeUtil.getUTCTimeAsLong() - sent) + " ms"));
	}

	public void trackEvent(String name, String state, String message) {
		event(LogLevel.INFO, name + " in " + state + ": " + message);
	}

	public void trackError(String code, String state, String message, boolean clearSavedPassword, boolean clearSavedSamlToken) {
		event(LogLevel.ERROR, "error " + code + " in " + state + ": " + message + " (clear password " + clearSavedPassword
				+ ", clear SAML token " + clearSavedSamlToken + ")");
	}

	public void trackLoginFailedEvent() {
		event(LogLevel.ERROR, "login failed");
	}

	public void trackLoginDoneEvent(boolean localMode) {
		event(LogLevel.INFO, "login done " + (localMode ? "on the LAN" : "through the service"));
	}

	/** tokenAge (ms) is null when unknown. */
	public void trackSamlTokenClearedEvent(String reason, String state, String method, Double tokenAge) {
		// The age is cut to whole milliseconds, so 1500.9 is logged as 1500.
		event(LogLevel.INFO, reason + " in " + state + " by " + method + (tokenAge == null ? "" : ", token age " + tokenAge.longValue() + " ms"));
	}

	public void trackDomainTokenClearedEvent(String reason, String state, String method, double tokenAge, double validateInterval) {
		// Both values are cast to long, which drops any fraction of a millisecond.
		event(LogLevel.INFO, reason + " in " + state + " by " + method + ", token age " + (long) tokenAge + " ms of " + (long) validateInterval);
	}

	public void trackBonjourReconnectEvent() {
		event(LogLevel.INFO, "reconnecting after the device was found on the LAN");
	}

	public void trackGlobalExtraInfoEvent(double durationMs) {
		event(LogLevel.INFO, "extra global info collected in " + (long) durationMs + " ms");
	}
}
