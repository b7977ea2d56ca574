/*
 * A one-argument function used as a filter, which compares a configuration's provider type with
 * TIVO_DBS.
 */
package unnamed;

import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.lang.Function;

/**
 * True for a device assignment (TIVO_DBS) configuration; ExternalSsoPredicate matches the SAML one.
 */
public class DbsConfigurationMatcher extends Function {
	public static DbsConfigurationMatcher instance;

	public DbsConfigurationMatcher() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object arg) {
		// The argument arrives in arg, or in the double slot when arg is the undefined marker.
		AuthenticationConfigurationModel model = (AuthenticationConfigurationModel) (arg == haxe.lang.Runtime.undefined ? (Object) d : arg);
		return model.getAuthenticationProviderType() == UserAuthenticationProviderType.TIVO_DBS;
	}
}
