package unnamed;

/**
 * Where a remote mind environment came from: SERVICE_LOGIN is the one the SLS service-login
 * endpoint search found.
 */
public enum RemoteMindEnvironmentType {
	SERVICE_LOGIN
}
