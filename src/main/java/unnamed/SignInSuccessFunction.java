/*
 * One-argument Haxe callback that reports a completed sign-in to a SignInListener. It picks the
 * LAN or WAN success method using the lanSignIn flag captured at construction, together with the
 * sign-in info and the manager. On the WAN path it first logs an error when all three hold: the
 * manager has made no service-login request, a runtime flag enables the check, and this is the
 * first app start since the device rebooted.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Function;
import haxe.lang.StringExt;
import haxe.root.Type;

public class SignInSuccessFunction extends Function
{
	public SignInSuccessFunction(NetworkUpEvent signInInfo, boolean lanSignIn, DefaultSignInManager serviceSession)
	{
		super(1, 0);
		this.signInInfo = signInInfo;
		this.lanSignIn = lanSignIn;
		this.serviceSession = serviceSession;
	}
	
	
	@Override
	public  Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// The listener normally comes in the dynamic argument; the float slot is used only when
		// that argument is undefined.
		SignInListener listener = ((__fn_dyn1 == haxe.lang.Runtime.undefined) ? ((SignInListener) ((Object) (__fn_float1) ) ) : ((SignInListener) (__fn_dyn1) ));
		if (this.lanSignIn)
		{
			listener.signInLanSuccessful(this.signInInfo);
		}
		else
		{
			if ((this.serviceSession.mServiceLoginRequestCounter == 0) && RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_LOGIN_ON_FIRST_APP_START_AFTER_DEVICE_REBOOT_REMOVE_IN_IPTV_21340, null, null) && DeviceBootState.isFirstAppStartAfterDeviceReboot())
			{
				// The full class name of the manager is cut below to the part after the last dot
				// for use as the log tag; for example, a.b.Manager becomes Manager.
				String className = ((this.serviceSession == null) ? "null" : Type.getClassName(Type.getClass(this.serviceSession)));
				// Logs the short class name of the session as the tag
				Logger.feedLogger(LogLevel.ERROR, ((this.serviceSession == null) ? "null" : StringExt.substr(className, (StringExt.lastIndexOf(className, ".", null) + 1), null)), "streamer device signed in without calling serviceLogin request during first start after device reboot, this should be analyzed");
			}
			
			// The listener is told of success whether or not the diagnostic was logged.
			listener.signInWanSuccessful(this.signInInfo);
		}
		
		return null;
	}
	
	
	public NetworkUpEvent signInInfo;
	
	public boolean lanSignIn;
	
	public DefaultSignInManager serviceSession;
	
}
