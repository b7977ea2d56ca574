package unnamed;

import com.torvatro.uimodels.model.setup.SignInResponseCode;

import haxe.lang.Function;
import haxe.root.Std;

/**
 * The device refused the domain token and no retry is left: the sign-in fails, and the saved
 * password and domain token are cleared (the SAML token is kept).
 */
public class FailDomainTokenSignInCallback extends Function {
	public DefaultSignInManager owner;

	public FailDomainTokenSignInCallback(DefaultSignInManager owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleLoginFailure(SignInResponseCode.CREDENTIALS_FAILED, "Invalid Login",
				"The device refused the domain token in " + Std.string(this.owner.mSignInState), true, false);
		return null;
	}
}
