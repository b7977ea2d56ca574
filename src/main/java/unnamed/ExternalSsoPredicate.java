/*
 * One-argument Haxe function that returns whether an AuthenticationConfigurationModel's provider
 * type is EXTERNAL_SSO.
 */
package unnamed;

import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.lang.Function;

public class ExternalSsoPredicate extends Function {
	public static ExternalSsoPredicate instance;
	
	public ExternalSsoPredicate() {
		// Declares arity 1 to the Haxe runtime.
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		return UserAuthenticationProviderType.EXTERNAL_SSO == ((arg == haxe.lang.Runtime.undefined) ? ((AuthenticationConfigurationModel) ((Object) d)) : (AuthenticationConfigurationModel) (arg)).getAuthenticationProviderType();
	}
}
