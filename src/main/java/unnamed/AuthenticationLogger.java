/*
 * Formats sign-in events into single text lines and sends them at INFO level to the feed logger.
 * Each public method names a step, and log writes it with key and value pairs after it. Devices
 * appear only by body id, and the BodyAuthenticate response appears only as whether it was
 * present. SAML and domain tokens appear only as their lengths. A single instance, made on the
 * first getInstance call, is shared by every caller.
 */
package unnamed;

import com.torvatro.core.trio.AuthenticationType;
import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.setup.SignInResponseCode;

import haxe.lang.HxObject;
import haxe.root.Std;

/**
 * Writes one log line for each step of the sign-in flow, with the state it ran in. Calls that name
 * their caller (className, methodName, lineNumber; null, null and -1 when not given) add it.
 */
public class AuthenticationLogger extends HxObject {
	/**
	 * Tag under which every line goes to the feed logger.
	 */
	public static final String TAG = "AuthenticationLogger";

	private static AuthenticationLogger sInstance;

	/**
	 * Lazy creation: the first call makes the instance and every later call returns that same
	 * object, with no locking around the null check.
	 */
	public static AuthenticationLogger getInstance() {
		if (sInstance == null) {
			sInstance = new AuthenticationLogger();
		}
		return sInstance;
	}

	/**
	 * Reads values as alternating key and value, so log(null, null, -1, "cancelSignIn", "state",
	 * s) gives "cancelSignIn: state=" followed by s as text. If no values are given, the line is
	 * just the step name.
	 */
	void log(String className, String methodName, int lineNumber, String step, Object... values) {
		StringBuilder line = new StringBuilder(step);
		// Stepping by two while i + 1 is still in range drops a trailing key that has no value.
		// With five values, i takes 0 and 2 and the fifth is never written; ": " comes before the
		// first pair and ", " before each later one.
		for (int i = 0; i + 1 < values.length; i += 2) {
			// Keys are written by StringBuilder.append, and values go through Std.string, so a
			// null value shows as Haxe's string for null.
			line.append(i == 0 ? ": " : ", ").append(values[i]).append('=').append(Std.string(values[i + 1]));
		}
		// Adds the caller when either name is given, as " (Cls.meth:42)". A missing name among the
		// two shows as "null", and lineNumber is written as given, including -1.
		if (className != null || methodName != null) {
			line.append(" (").append(className).append('.').append(methodName).append(':').append(lineNumber).append(')');
		}
		Logger.feedLogger(LogLevel.INFO, TAG, line.toString());
	}

	public void logCancelSignIn(SignInState state) {
		// Like logSignOut and logOnSignInQueryResponse, this method never adds a caller, so its
		// line stops after the pairs.
		log(null, null, -1, "cancelSignIn", "state", state);
	}

	public void logOnContextError(ServiceContextError error, SignInState state, int samlLoginWith, Device device,
			boolean shouldRetryOnCredentialFailed, String className, String methodName, int lineNumber) {
		// Writes the device as its body id only, or null when there is no device, so that a Device
		// object is never turned into text.
		log(className, methodName, lineNumber, "onContextError", "error", error, "state", state, "samlLoginWith", samlLoginWith,
				"device", device == null ? null : device.getBodyId(), "retryOnCredentialFailed", shouldRetryOnCredentialFailed);
	}

	public void logOnContextSetupSuccess(SignInState state, int samlLoginWith, Device device, BodyAuthenticateResponse response,
			int samlTokenLength, String className, String methodName, int lineNumber) {
		// Writes the response only as true or false for whether it is there, and the SAML token
		// only as its length.
		log(className, methodName, lineNumber, "onContextSetupSuccess", "state", state, "samlLoginWith", samlLoginWith,
				"device", device == null ? null : device.getBodyId(), "bodyAuthenticateResponse", response != null,
				"samlTokenLength", samlTokenLength);
	}

	public void logOnLostInternetConnection(SignInState state, int samlLoginWith, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "onLostInternetConnection", "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logOnSamlToken(String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "onSamlToken");
	}

	public void logOnSignInQueryError(ServiceContextError error, SignInState state, int samlLoginWith, SignInResponseCode failureCode,
			String message, boolean signOut, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "onSignInQueryError", "error", error, "state", state, "samlLoginWith", samlLoginWith,
				"failureCode", failureCode, "message", message, "signOut", signOut);
	}

	public void logOnSignInQueryResponse(SignInState state) {
		log(null, null, -1, "onSignInQueryResponse", "state", state);
	}

	public void logOnSlsModelReadyOrError(SignInState state, int samlLoginWith, String className, String methodName, int lineNumber,
			boolean ready, QueryResponse model, String serviceInfo) {
		// One method serves both outcomes: ready picks the step name "onSlsEndpointSuccess" or
		// "onSlsEndpointFailure", and the pairs are the same either way.
		log(className, methodName, lineNumber, ready ? "onSlsEndpointSuccess" : "onSlsEndpointFailure", "state", state,
				"samlLoginWith", samlLoginWith, "model", model, "serviceInfo", serviceInfo);
	}

	public void logOnSoftClientCertGetError(ErrorCode errorCode, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "onSoftClientCertGetError", "errorCode", errorCode);
	}

	public void logOnSoftClientCertGetResponse(String bodyId, SignInState state, int samlLoginWith, String className, String methodName,
			int lineNumber) {
		log(className, methodName, lineNumber, "onSoftClientCertGetResponse", "bodyId", bodyId, "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logOnUserAccountDevicesCreated(SignInState state, int samlLoginWith, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "onUserAccountDevicesCreated", "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logParseAuthenticationConfigurationResponse(ITrioObject response, int samlLoginWith, SignInState state, String className,
			String methodName, int lineNumber, int samlTokenLength, int domainTokenLength) {
		// Writes the SAML and domain tokens only as the lengths the caller passes, while the
		// response object itself goes through Std.string.
		log(className, methodName, lineNumber, "parseAuthenticationConfigurationResponse", "response", response, "samlLoginWith",
				samlLoginWith, "state", state, "samlTokenLength", samlTokenLength, "domainTokenLength", domainTokenLength);
	}

	public void logParseServiceLoginResponse(ITrioObject response, SignInState state, int samlLoginWith, String className,
			String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "parseServiceLoginResponse", "response", response, "state", state, "samlLoginWith",
				samlLoginWith);
	}

	public void logSignOut(boolean fullSignOut, AuthenticationType type) {
		log(null, null, -1, "signOut", "fullSignOut", fullSignOut, "authenticationType", type);
	}

	public void logStartAuthenticationConfigurationQuery(SignInState state, int samlLoginWith, String className, String methodName,
			int lineNumber) {
		log(className, methodName, lineNumber, "startAuthenticationConfigurationQuery", "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logStartSamlSignIn(SignInState state, int samlLoginWith, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "startSamlSignIn", "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logStartSamlTokenLogin(SignInState state, int samlLoginWith, int samlTokenLength, String serviceInfo, String className,
			String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "startSamlTokenLogin", "state", state, "samlLoginWith", samlLoginWith, "samlTokenLength",
				samlTokenLength, "serviceInfo", serviceInfo);
	}

	public void logStartSlsServiceLoginEndpointSearch(SignInState state, int samlLoginWith, String className, String methodName,
			int lineNumber) {
		log(className, methodName, lineNumber, "startSlsServiceLoginEndpointSearch", "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logStartSoftClientCertGetQuery(String bodyId, SignInState state, int samlLoginWith, String className, String methodName,
			int lineNumber) {
		log(className, methodName, lineNumber, "startSoftClientCertGetQuery", "bodyId", bodyId, "state", state, "samlLoginWith", samlLoginWith);
	}

	public void logGlobalInfoReady(String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "globalInfoReady");
	}

	public void logHandleLoginFailure(SignInState state, int samlLoginWith, boolean backOffStarted, boolean clearSavedPassword,
			SignInResponseCode code, String message, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "handleLoginFailure", "state", state, "samlLoginWith", samlLoginWith, "backOffStarted",
				backOffStarted, "clearSavedPassword", clearSavedPassword, "code", code, "message", message);
	}

	public void logHandleLoginFailureAndStartBackOffIfNeeded(String reason, SignInResponseCode code, String message, SignInState state,
			int samlLoginWith, boolean clearSavedPassword, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "handleLoginFailureAndStartBackOffIfNeeded", "reason", reason, "code", code, "message",
				message, "state", state, "samlLoginWith", samlLoginWith, "clearSavedPassword", clearSavedPassword);
	}

	public void logLoginWithSavedSamlToken(String serviceInfo, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "loginWithSavedSamlToken", "serviceInfo", serviceInfo);
	}

	public void logDoSignInWithDeviceAfterCheckingMultiFeature(String bodyId, SignInState state, String className, String methodName,
			int lineNumber) {
		log(className, methodName, lineNumber, "doSignInWithDeviceAfterCheckingMultiFeature", "bodyId", bodyId, "state", state);
	}

	public void logSamlTokenLogin(int samlTokenLength, String className, String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "samlTokenLogin", "samlTokenLength", samlTokenLength);
	}

	public void logServerSignInDomainToken(int domainTokenLength, SignInState state, String serviceInfo, String className,
			String methodName, int lineNumber) {
		log(className, methodName, lineNumber, "serverSignInDomainToken", "domainTokenLength", domainTokenLength, "state", state,
				"serviceInfo", serviceInfo);
	}
}
