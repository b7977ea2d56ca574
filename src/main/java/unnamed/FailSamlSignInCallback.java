package unnamed;

import com.torvatro.uimodels.model.setup.SignInResponseCode;

import haxe.lang.Function;
import haxe.root.Std;

/**
 * The service refused the account's credentials and no retry is left: the sign-in fails, and the
 * saved password, domain token and SAML token are cleared, so the next sign-in starts afresh.
 */
public class FailSamlSignInCallback extends Function {
	public DefaultSignInManager owner;

	public FailSamlSignInCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleLoginFailure(SignInResponseCode.CREDENTIALS_FAILED, "Invalid Login",
				"The service refused the credentials in " + Std.string(this.owner.mSignInState), true, true);
		return null;
	}
}
