package unnamed;

import haxe.lang.Function;

/**
 * Hands the authentication configuration answer to the sign-in manager.
 */
public class AuthenticationConfigurationResponseHandler extends Function {
	public DefaultSignInManager owner;

	public AuthenticationConfigurationResponseHandler(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.parseAuthenticationConfigurationResponse();
		return null;
	}
}
