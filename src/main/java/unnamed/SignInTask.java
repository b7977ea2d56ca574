/*
 * Zero-argument deferred task that captures credentials and the sign-in manager. When run, it
 * writes them onto the manager, marks a server SIGNIN state and records the login time. It then
 * creates the default MMA context and adds a context listener only if installing the SSL
 * certificate succeeds.
 */
package unnamed;

import java.util.GregorianCalendar;

public class SignInTask extends haxe.lang.Function {
	public SignInTask(java.lang.String userName, java.lang.String password, DefaultSignInManager signInManager) {
		super(0, 0);
		this.userName = userName;
		this.password = password;
		this.signInManager = signInManager;
	}
	
	
	@Override public java.lang.Object __hx_invoke0_o() {
		{
			this.signInManager.mUserName = this.userName;
			this.signInManager.mPassword = this.password;
			this.signInManager.mSignInState = SignInState.SERVER(com.torvatro.uimodels.common.ServerState.SIGNIN);
			this.signInManager.mLastSignInAsLocal = false;
			// The login time comes from the local calendar, so it is filled from the UTC one first
			// when absent.
			haxe.root.Date dt = TimeUtil.getNowTime();
			// the local calendar is built lazily from the UTC one
			if (dt.calendar == null) {
				dt.calendar = new GregorianCalendar();
				dt.calendar.setTimeInMillis(dt.utcCalendar.getTimeInMillis());
			}
			// Milliseconds since the epoch, stored as a double.
			this.signInManager.mLoginTime = haxe.lang.Runtime.toDouble(dt.calendar.getTimeInMillis());
			// If this returns false, the credentials, state and login time set above stay in
			// place, but no context is created and no listener is added.
			if (this.signInManager.setMmaContextSslCert(CertificateConstants.MMA_CERT)) {
				ContextManager.getInstance().createDefaultMmaContext(this.signInManager, this.signInManager.getDefaultConfigXml(), this.signInManager.getSignInServerRequest(), this.signInManager.getMiddlemindAuthenticationVersion(), null, null, null);
				this.signInManager.addContextListener();
				// Cleared after the new context and listener are set up.
				this.signInManager.mLastSamlContextServiceInfo = null;
			}
			
		}
		
		return null;
	}
	
	
	public java.lang.String userName;
	
	public java.lang.String password;
	
	public DefaultSignInManager signInManager;
	
}
