package unnamed;

import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.lang.IHxObject;

/**
 * One way of signing in that the service offered (an AuthenticationConfiguration of the list).
 */
public interface AuthenticationConfigurationModel extends IHxObject {
	UserAuthenticationProviderType getAuthenticationProviderType();

	/** The domain the user's account is in (field 69). */
	String getDomain();
}
