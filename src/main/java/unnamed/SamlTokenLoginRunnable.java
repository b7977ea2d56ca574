package unnamed;

import haxe.lang.Function;

/**
 * Keeps the SAML token the IdP gave (with the time it came) and logs in with it.
 */
public class SamlTokenLoginRunnable extends Function {
	public String samlToken;
	public DefaultSignInManager owner;

	public SamlTokenLoginRunnable(String samlToken, DefaultSignInManager owner) {
		super(0, 0);
		this.samlToken = samlToken;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mSAMLToken = this.samlToken;
		AppPreferences.getSharedPreferences().getEditor().putString("samlToken", this.samlToken, false)
				.putFloat("samlTokenStoredTime", TimeUtil.getUTCTimeAsLong()).commit();
		new LoginWithSavedSamlTokenAction(this.owner).__hx_invoke0_o();
		return null;
	}
}
