package unnamed;

import haxe.lang.IHxObject;

/**
 * The sign-in screen's side of SAML sign-in: told where to open the IdP's page (with the issuer
 * and logout page, and whether the IdP's certificate errors may be ignored), and when the chosen
 * provider type changes.
 */
public interface SignInAuthenticationConfigurationListener extends IHxObject {
	void onAuthenticationConfigurationReceived(String url, String issuer, String logoutUrl, DeviceManagementModel deviceManagementModel,
			boolean ignoreSslCertError);

	void onAuthenticationProviderTypeChanged();
}
