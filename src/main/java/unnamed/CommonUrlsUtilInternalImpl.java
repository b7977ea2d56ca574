/*
 * Supplies fixed account, support and device-activation web addresses through the
 * AccountUrlProvider getters, each of which returns one of the public static strings declared at
 * the end of the class. The Haxe runtime reaches the same getters by name: __hx_getField hands
 * back a Closure bound to this instance, and __hx_invokeField calls the getter directly. Neither
 * constructor sets any state, so instances differ only by identity.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class CommonUrlsUtilInternalImpl extends HxObject implements AccountUrlProvider
{
	/**
	 * Runtime constructor used by __hx_createEmpty; it skips the __hx_ctor call, which is empty
	 * anyway, so both constructors yield equivalent objects.
	 */
	public CommonUrlsUtilInternalImpl(EmptyObject empty)
	{	}
	
	
	public CommonUrlsUtilInternalImpl()
	{
		__hx_ctor_com_torvatro_uimodels_common_CommonUrlsUtilInternalImpl(this);
	}
	
	
	public static   void __hx_ctor_com_torvatro_uimodels_common_CommonUrlsUtilInternalImpl(CommonUrlsUtilInternalImpl __hx_this)
	{
	}
	
	
	public static  Object __hx_createEmpty()
	{
		return new CommonUrlsUtilInternalImpl(EmptyObject.EMPTY);
	}
	
	
	/**
	 * The argument array is not read because the only real constructor takes no arguments.
	 */
	public static  Object __hx_create(Array arr)
	{
		return new CommonUrlsUtilInternalImpl();
	}
	
	
	@Override
	public  String getMMAForgotPasswordUrlForTablet()
	{
		return CommonUrlsUtilInternalImpl.MMA_LOGIN_FORGOT_PASSWORD_URL_TABLET;
	}
	
	
	@Override
	public  String getSilverStreakCustomerSupportUrl()
	{
		return CommonUrlsUtilInternalImpl.SILVERSTREAK_CUSTOMER_SUPPORT_LINK;
	}
	
	
	/**
	 * Returns the same text as getMMAForgotPasswordUrlForTablet, because both constants are
	 * initialized to an identical string.
	 */
	@Override
	public  String getMMAAccountUrl()
	{
		return CommonUrlsUtilInternalImpl.TIVO_MMA_ACCOUNT_URL;
	}
	
	
	/**
	 * The returned string ends with an empty query parameter, so it is a prefix rather than a
	 * complete address.
	 */
	@Override
	public  String getStreamingDeviceActivateUrl()
	{
		return CommonUrlsUtilInternalImpl.STREAMING_ACTIVATE_DEVICE_URL;
	}
	
	
	@Override
	public  String getActivationConfirmationUrl()
	{
		return CommonUrlsUtilInternalImpl.STREAMING_PART_OF_ACTIVATION_CONFIRMATION_URL;
	}
	
	
	@Override
	public  String getMMAForgotPasswordUrlForPhone()
	{
		return CommonUrlsUtilInternalImpl.MMA_LOGIN_FORGOT_PASSWORD_URL_PHONE;
	}
	
	
	@Override
	public  Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Only the six exact getter names are matched; any other name, including a different
		// letter case, goes to the HxObject lookup after the switch.
		switch (field)
		{
			case "getMMAForgotPasswordUrlForPhone":
			{
				return new Closure(this, "getMMAForgotPasswordUrlForPhone");
			}
			
			
			case "getMMAAccountUrl":
			{
				return new Closure(this, "getMMAAccountUrl");
			}
			
			
			case "getMMAForgotPasswordUrlForTablet":
			{
				return new Closure(this, "getMMAForgotPasswordUrlForTablet");
			}
			
			
			case "getSilverStreakCustomerSupportUrl":
			{
				return new Closure(this, "getSilverStreakCustomerSupportUrl");
			}
			
			
			case "getStreamingDeviceActivateUrl":
			{
				return new Closure(this, "getStreamingDeviceActivateUrl");
			}
			
			
			case "getActivationConfirmationUrl":
			{
				return new Closure(this, "getActivationConfirmationUrl");
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public  Object __hx_invokeField(String field, Array dynargs)
	{
		// dynargs is never read because every getter takes no arguments; each case calls straight
		// through, and unmatched names go to the superclass.
		switch (field)
		{
			case "getMMAForgotPasswordUrlForPhone":
			{
				return this.getMMAForgotPasswordUrlForPhone();
			}
			
			
			case "getMMAAccountUrl":
			{
				return this.getMMAAccountUrl();
			}
			
			
			case "getMMAForgotPasswordUrlForTablet":
			{
				return this.getMMAForgotPasswordUrlForTablet();
			}
			
			
			case "getSilverStreakCustomerSupportUrl":
			{
				return this.getSilverStreakCustomerSupportUrl();
			}
			
			
			case "getStreamingDeviceActivateUrl":
			{
				return this.getStreamingDeviceActivateUrl();
			}
			
			
			case "getActivationConfirmationUrl":
			{
				return this.getActivationConfirmationUrl();
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * These constants are static but not final, so any code may reassign them, and every getter
	 * returns whatever value is current at the time of the call.
	 */
	public static  String MMA_LOGIN_FORGOT_PASSWORD_URL_PHONE = "https://www.vendor.example/cyril-app-ui/#/signin";
	
	/**
	 * Starts with the same text as TIVO_MMA_ACCOUNT_URL, but reassigning one field does not change
	 * the other.
	 */
	public static  String MMA_LOGIN_FORGOT_PASSWORD_URL_TABLET = "https://www.vendor.example/vendor-mma/login/show.do";
	
	public static  String TIVO_MMA_ACCOUNT_URL = "https://www.vendor.example/vendor-mma/login/show.do";
	
	public static  String SILVERSTREAK_CUSTOMER_SUPPORT_LINK = "http://www.vendor.example/contact";
	
	public static  String STREAMING_ACTIVATE_DEVICE_URL = "http://vendor.example/vendor-mma/activate.do?tsn=";
	
	public static  String STREAMING_PART_OF_ACTIVATION_CONFIRMATION_URL = "=www.vendor.example/vendor-mma/ssshowconfirmation.do";
	
}
