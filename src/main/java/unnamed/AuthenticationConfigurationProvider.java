package unnamed;

import haxe.lang.IHxObject;

/**
 * Gives the authentication configurations the service offered at sign-in, by provider type
 * (AppPreferences.getAuthenticationConfigurationProvider()).
 */
public interface AuthenticationConfigurationProvider extends IHxObject {
	/** The external SSO (SAML) configuration, or null. */
	SamlAuthenticationModel getExternalSsoAuthenticationConfiguration();

	/** The device assignment (DBS) configuration, or null. */
	AuthenticationConfigurationModel getDbsAuthenticationConfiguration();
}
