package unnamed;

import haxe.lang.Function;

/**
 * Hands a failed authentication configuration query (its TrioError) to the sign-in manager,
 * which fails the sign-in.
 */
public class AuthenticationConfigurationErrorHandler extends Function {
	public DefaultSignInManager owner;

	public AuthenticationConfigurationErrorHandler(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.parseAuthenticationConfigurationResponse();
		return null;
	}
}
