/*
 * Zero-argument function that starts sign-in for its DefaultSignInManager owner. It first puts the
 * owner in the SAML auth-config state and prepares the app context, then either logs in with the
 * saved SAML service info or, when no info is saved or a reconnect is forced, creates a new SAML
 * context, adds a listener and stores the default service info.
 */
package unnamed;

import com.torvatro.uimodels.common.SamlState;

import haxe.lang.Function;

public class SignInStarter extends Function
{
	public SignInStarter(final unnamed.DefaultSignInManager owner){ super(0, 0); this.owner = owner; }
	
	@Override
	public java.lang.Object __hx_invoke0_o()
	{
		this.owner.mSignInState = unnamed.SignInState.SAML(SamlState.AUTH_CONFIG_GET);
		this.owner.mSamlLoginWith = unnamed.DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_GET;
		this.owner.mLastSignInAsLocal = false;
		(unnamed.AppContext.getInstanceInternal()).prepareForServiceSignIn();
		if ((this.owner.mLastSamlContextServiceInfo != null) && (!(this.owner.mForceReconnectAtStart)))
		{
			this.owner.samlTokenLogin();
		}
		else
		{
			// Reached on a forced reconnect while saved info exists, so the login mode switches to
			// the configuration-done constant.
			if (this.owner.mLastSamlContextServiceInfo != null)
			{
				this.owner.mSamlLoginWith = unnamed.DefaultSignInManager.SAML_LOGIN_AUTHENTICATION_CONFIGURATION_DONE;
			}
			
			// instantiate saml context
			(unnamed.ContextManager.getInstance()).createSAMLContextWithConfig(this.owner, this.owner.getDefaultConfigXml());
			
			// Add our listener
			this.owner.addContextListener();
			
			// Report query to diagnostic logger
			this.owner.mSignInDiagnosticLogger.trackQuery(unnamed.ServiceRequestType.BODY_AUTHENTICATE);
			
			this.owner.mLastSamlContextServiceInfo = this.owner.getDefaultServiceInfo();
		}
		
		return null;
	}
	
	public unnamed.DefaultSignInManager owner;
	
}
