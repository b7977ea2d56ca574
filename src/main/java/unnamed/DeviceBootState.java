/*
 * Static sign-in helpers that keep their state in shared preferences. createDeviceConfiguration
 * gathers platform and app facts into a configuration object. Three checks decide whether a
 * service login should run, and each returns false when its runtime flag is off. The login
 * throttle works across calls: storeStartingTimeServiceLoginIsPermitted writes the earliest
 * permitted time, the frequency check reads and clears it, and a detected version change clears it
 * early.
 */
package unnamed;

import com.torvatro.core.trio.DeviceConfiguration;
import com.torvatro.core.trio.StbConfiguration;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class DeviceBootState extends HxObject
{
	/**
	 * Constructor that runs no initialisation; __hx_createEmpty uses it.
	 */
	public DeviceBootState(EmptyObject empty)
	{
	}
	
	
	/**
	 * Runs the static init hook, which has an empty body, so both constructors leave the object in
	 * the same empty state.
	 */
	public DeviceBootState()
	{
		__hx_ctor_com_torvatro_shared_util_SignInUtils(this);
	}
	
	
	public static  void __hx_ctor_com_torvatro_shared_util_SignInUtils(DeviceBootState instance)
	{
	}
	
	
	/**
	 * Builds a DeviceConfiguration for the UI's streaming device type and fills it from platform
	 * and app queries. Each value, null included, is passed to the descriptor's auditSetValue and
	 * then stored in mFields under the same key; a new field should follow the same pair.
	 */
	public static  DeviceConfiguration createDeviceConfiguration()
	{
		DeviceConfiguration deviceConfig = DeviceConfiguration.create(StreamingDeviceUtil.getStreamingDeviceTypeForUi());
		
		
		String friendlyName = null;
		friendlyName = AppInstaller.getFriendlyName();
		deviceConfig.mDescriptor.auditSetValue(513, friendlyName);
		deviceConfig.mFields.set(513, friendlyName);
		String deviceManufacturerName = null;
		deviceManufacturerName = AppInstaller.getDeviceManufacturer();
		deviceConfig.mDescriptor.auditSetValue(1165, deviceManufacturerName);
		deviceConfig.mFields.set(1165, deviceManufacturerName);
		String deviceModelName = null;
		deviceModelName = AppInstaller.getDeviceModel();
		deviceConfig.mDescriptor.auditSetValue(1166, deviceModelName);
		deviceConfig.mFields.set(1166, deviceModelName);
		String osVersion = null;
		osVersion = AppInstaller.getOsVersion();
		deviceConfig.mDescriptor.auditSetValue(1167, osVersion);
		deviceConfig.mFields.set(1167, osVersion);
		String wifiMacAddress = null;
		wifiMacAddress = AppInstaller.getWifiMacAddress();
		deviceConfig.mDescriptor.auditSetValue(1164, wifiMacAddress);
		deviceConfig.mFields.set(1164, wifiMacAddress);
		Integer screenDPI = null;
		screenDPI = AppInstaller.getScreenDpi();
		deviceConfig.mDescriptor.auditSetValue(1168, screenDPI);
		deviceConfig.mFields.set(1168, screenDPI);
		String applicationId = null;
		applicationId = AppPreferences.getCore().getApplicationModel().getApplicationInfo().getApplicationId();
		deviceConfig.mDescriptor.auditSetValue(1172, applicationId);
		deviceConfig.mFields.set(1172, applicationId);
		String applicationVersion = null;
		applicationVersion = AppPreferences.getCore().getApplicationModel().getApplicationInfo().getApplicationVersionString();
		deviceConfig.mDescriptor.auditSetValue(1173, applicationVersion);
		deviceConfig.mFields.set(1173, applicationVersion);
		Integer screenResHeight = null;
		screenResHeight = AppInstaller.getScreenResolutionHeightInPixels();
		deviceConfig.mDescriptor.auditSetValue(1169, screenResHeight);
		deviceConfig.mFields.set(1169, screenResHeight);
		Integer screenResWidth = null;
		screenResWidth = AppInstaller.getScreenResolutionWidthInPixels();
		deviceConfig.mDescriptor.auditSetValue(1170, screenResWidth);
		deviceConfig.mFields.set(1170, screenResWidth);
		
		// The hardware serial is kept on a nested STB configuration, which is filled first and
		// then attached to the device configuration under key 1171.
		TrioObject stbConfig = StbConfiguration.create();
		String hardwareSerialNumber = null;
		hardwareSerialNumber = AppInstaller.getHardwareSerialNumber();
		stbConfig.mDescriptor.auditSetValue(833, hardwareSerialNumber);
		stbConfig.mFields.set(833, hardwareSerialNumber);
		deviceConfig.mDescriptor.auditSetValue(1171, stbConfig);
		deviceConfig.mFields.set(1171, stbConfig);
		
		
		return deviceConfig;
	}
	
	
	/**
	 * Reports true once per new device boot. It derives the boot moment as wall-clock seconds
	 * minus the time since boot, then compares it with the boot moment stored at the previous
	 * detection.
	 */
	public static  boolean isFirstAppStartAfterDeviceReboot()
	{
		if (!RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_LOGIN_ON_FIRST_APP_START_AFTER_DEVICE_REBOOT_REMOVE_IN_IPTV_21340, null, null))
		{
			return false;
		}
		
		double lastBootTimeInSeconds = AppPreferences.getSharedPreferences().getFloat("previousDeviceBootTime", 0.0);
		double timeFromLastBootInSeconds = AppInstaller.elapsedTimeIncludingSleepSinceBoot();
		Date currentTime = TimeUtil.getNowTime();
		// The local calendar is built lazily from the UTC calendar; the same step appears wherever
		// this class reads the current time.
		if (currentTime.calendar == null)
		{
			(currentTime.calendar = new GregorianCalendar()).setTimeInMillis(currentTime.utcCalendar.getTimeInMillis());
		}
		
		//Convert to seconds and subtract time from device boot till now 
		double currentBootTimeInSeconds = ((haxe.lang.Runtime.toDouble(currentTime.calendar.getTimeInMillis()) / 1000.0) - timeFromLastBootInSeconds);
		// Example: now at 1,000,000 s with 300 s since boot gives a boot time of 999,700. A stored
		// 999,697 is within the 5 s tolerance, so this is the same boot and false is returned. A
		// stored 0 means nothing was recorded, so true is returned. A zero or negative time since
		// boot always yields false and stores nothing.
		if ((timeFromLastBootInSeconds > 0) && ((lastBootTimeInSeconds == 0.0) || (currentBootTimeInSeconds > (lastBootTimeInSeconds + DEVICE_BOOT_TIME_DISCREPANCY))))
		{
			// Storing the new boot moment is what makes later calls during the same boot return
			// false.
			AppPreferences.getSharedPreferences().getEditor().putFloat("previousDeviceBootTime", currentBootTimeInSeconds).commit();
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	/**
	 * Compares the current app version, ignoring case, with the one saved by
	 * storePreviousApplicationVersion; an empty current version counts as unchanged. This method
	 * does not save the new version, so it keeps returning true until that store call runs.
	 */
	public static  boolean isApplicationSoftwareVersionUpdated()
	{
		if (!RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONTROL_SERVICE_LOGIN_FREQUENCY_REMOVE_IN_IPTV_21456, null, null))
		{
			return false;
		}
		
		String PreviousApplicationVersion = AppPreferences.getSharedPreferences().getString("previousApplicationVersionString", "");
		String currentApplicationVersion = AppPreferences.getCore().getApplicationModel().getApplicationInfo().getApplicationVersionString();
		if ((!StringUtils.isEmpty(currentApplicationVersion)) && (!haxe.lang.Runtime.valEq(currentApplicationVersion.toLowerCase(), PreviousApplicationVersion.toLowerCase())))
		{
			// A new version drops the saved throttle time, so the next frequency check allows a
			// login at once.
			AppPreferences.getSharedPreferences().getEditor().removeByKey("startingTimeServiceLoginIsPermitted").commit();
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	/**
	 * Returns true while the current time in milliseconds is not past the saved permitted time.
	 * With no saved time, the default of 0.0 lets any positive current time through.
	 */
	public static  boolean isServiceLoginFrequencyThresholdExceeded()
	{
		if (!RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONTROL_SERVICE_LOGIN_FREQUENCY_REMOVE_IN_IPTV_21456, null, null))
		{
			return false;
		}
		
		double startingTimeServiceLoginIsPermitted = AppPreferences.getSharedPreferences().getFloat("startingTimeServiceLoginIsPermitted", 0.0);
		Date currentTime = TimeUtil.getNowTime();
		if (currentTime.calendar == null)
		{
			(currentTime.calendar = new GregorianCalendar()).setTimeInMillis(currentTime.utcCalendar.getTimeInMillis());
		}
		double currentTimeinMilliseconds = haxe.lang.Runtime.toDouble(currentTime.calendar.getTimeInMillis());
		
		if (currentTimeinMilliseconds > startingTimeServiceLoginIsPermitted)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, DeviceBootState.TAG, "serviceLogin allowed"}));
			// Once the wait has passed, the saved time is removed so it no longer applies.
			AppPreferences.getSharedPreferences().getEditor().removeByKey("startingTimeServiceLoginIsPermitted").commit();
			return false;
		}
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, DeviceBootState.TAG, "serviceLogin frequency exceeded"}));
			return true;
		}
	}
	
	
	/**
	 * With the configuration-search flag on, picks the authentication configuration that matches
	 * the saved provider type and returns its domain; with the flag off, returns the SAML domain
	 * runtime value.
	 */
	public static  String getProvisioningDomainName()
	{
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CONFIGURATION_SEARCH_REMOVE_IN_JIRA_IPTV_6992, null, null))
		{
			UserAuthenticationProviderType currentAuthProvider = getCurrentUserAuthenticationProviderType();
			if (currentAuthProvider == null)
			{
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, DeviceBootState.TAG, "Current UserAuthenticationProviderType is null, can not get authConfModel and domainName"}));
				return null;
			}
			
			
			AuthenticationConfigurationModel currAuthConfModel = null;
			// Only two provider constants map to a configuration; any other provider leaves the
			// model null, so the method logs an error and returns null.
			switch (currentAuthProvider)
			{
				case EXTERNAL_SSO:
				{
					currAuthConfModel = AppPreferences.getAuthenticationConfigurationProvider().getExternalSsoAuthenticationConfiguration();
					break;
				}
				
				
				case TIVO_DBS:
				{
					currAuthConfModel = AppPreferences.getAuthenticationConfigurationProvider().getDbsAuthenticationConfiguration();
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
			
			if (currAuthConfModel == null)
			{
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, DeviceBootState.TAG, ("Authentication Configuration model is null for current type: " + Std.string(currentAuthProvider))}));
				return null;
			}
			
			else
			{
				String domainName = null;
				domainName = currAuthConfModel.getDomain();
				// Report an empty domain name; the value is still returned
				if (StringUtils.isEmpty(domainName))
				{
					Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.util.SignInUtils", "SignInUtils.hx", "getProvisioningDomainName"}, new String[]{"lineNumber"}, new double[]{126.0}));
				}
				
				return domainName;
			}
		}
		
		else
		{
			return RuntimeValues.getString(RuntimeValueEnum.SAML_DOMAIN_NAME, null, null);
		}
		
	}
	
	
	/**
	 * Reads the provider type saved by setCurrentUserAuthenticationProviderType as a constructor
	 * name and rebuilds the enum value from that name; a missing or empty entry gives null.
	 */
	public static  UserAuthenticationProviderType getCurrentUserAuthenticationProviderType()
	{
		String currentAuthProviderInt = AppPreferences.getSharedPreferences().getString("CurrentUserAuthenticationProviderType", null);
		if (StringUtils.isEmpty(currentAuthProviderInt))
		{
			return null;
		}
		else
		{
			return (UserAuthenticationProviderType) (Type.createEnum(UserAuthenticationProviderType.class, currentAuthProviderInt, null));
		}
		
	}
	
	
	/**
	 * Saves the provider's string form, which getCurrentUserAuthenticationProviderType turns back
	 * into the enum; a null argument leaves any stored value in place.
	 */
	public static  void setCurrentUserAuthenticationProviderType(UserAuthenticationProviderType currentAuthProvider)
	{
		if (currentAuthProvider != null)
		{
			PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
			editor.putString("CurrentUserAuthenticationProviderType", Std.string(currentAuthProvider), false);
			editor.commit();
		}
		
	}
	
	
	/**
	 * Returns a template rather than a finished request. Three %s placeholders remain for the
	 * caller, in this order: the request ID, the IssueInstant and the Issuer. The consumer service
	 * URL is joined into the text as given.
	 */
	public static  String getSamlLoginPostDataFormat(String assertionConsumerServiceUrl)
	{
		/*
				* Generate the following post xml data to send to server.
				* <?xml version="1.0" encoding="UTF-8"?>
				* <samlp:AuthnRequest xmlns:samlp="urn:oasis:names:tc:SAML:2.0:protocol" ForceAuthn="true" ID="%s" IsPassive="false" IssueInstant="%s" ProtocolBinding="urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST" Version="2.0" AssertionConsumerServiceURL="assertionConsumerServiceUrl">
				* <samlp:Issuer xmlns:samlp="urn:oasis:names:tc:SAML:2.0:assertion">%s</samlp:Issuer>
				* <saml2p:NameIDPolicy xmlns:saml2p="urn:oasis:names:tc:SAML:2.0:protocol" AllowCreate="true" Format="urn:oasis:names:tc:SAML:2.0:nameid-format:transient"/>
				* </samlp:AuthnRequest>
				*/
		
		String samlLoginPostData = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><samlp:AuthnRequest xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" " + "ForceAuthn=\"true\" ID=\"%s\" IsPassive=\"false\" IssueInstant=\"%s\" ProtocolBinding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Version=\"2.0\" AssertionConsumerServiceURL=\"" + assertionConsumerServiceUrl + "\">" + "<samlp:Issuer xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:assertion\">%s</samlp:Issuer><saml2p:NameIDPolicy " + "xmlns:saml2p=\"urn:oasis:names:tc:SAML:2.0:protocol\" AllowCreate=\"true\" Format=\"urn:oasis:names:tc:SAML:2.0:nameid-format:transient\"/></samlp:AuthnRequest>";
		return samlLoginPostData;
	}
	
	
	/**
	 * Saves the current time as text, through Date.toString, under lastServiceLoginDate; if no
	 * editor is available, it only logs a warning.
	 */
	public static  void storeLastServiceLoginDate()
	{
		Date serviceLoginDate = TimeUtil.getNowTime();
		
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		if (editor != null)
		{
			editor.putString("lastServiceLoginDate", serviceLoginDate.toString(), false).commit();
		}
		
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, DeviceBootState.TAG, "Failed to save Service Login timestamp"}));
		}
		
	}
	
	
	/**
	 * Records the running app version so that isApplicationSoftwareVersionUpdated stops reporting
	 * a change.
	 */
	public static  void storePreviousApplicationVersion()
	{
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		if (editor != null)
		{
			editor.putString("previousApplicationVersionString", AppPreferences.getCore().getApplicationModel().getApplicationInfo().getApplicationVersionString(), false).commit();
			new DynamicObject(new String[]{}, new Object[]{}, new String[]{}, new double[]{});
		}
		
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, DeviceBootState.TAG, "Failed to store previous application version"}));
		}
		
	}
	
	
	/**
	 * Sets the earliest time the next service login is allowed: now, plus a fixed interval, plus a
	 * random spread.
	 */
	public static  void storeStartingTimeServiceLoginIsPermitted()
	{
		Date currentTime = TimeUtil.getNowTime();
		
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		if (editor != null)
		{
			if (currentTime.calendar == null)
			{
				(currentTime.calendar = new GregorianCalendar()).setTimeInMillis(currentTime.utcCalendar.getTimeInMillis());
			}
			double startTimeServiceLoginPermittedInMilliseconds = haxe.lang.Runtime.toDouble(currentTime.calendar.getTimeInMillis());
			
			// Math.random is in [0, 1), so the spread is a whole number from 0 to 179,999 ms.
			// Example: now at 1,000,000 ms and a random value of 0.5 give 1,000,000 + 1,800,000 +
			// 90,000 = 2,890,000.
			int RandomNumber = (int) (Math.floor(SERVICE_LOGIN_PROHIBITED_INTERVAL_SPREADING * (java.lang.Math.random())));
			startTimeServiceLoginPermittedInMilliseconds += (SERVICE_LOGIN_PROHIBITED_INTERVAL + RandomNumber);
			editor.putFloat("startingTimeServiceLoginIsPermitted", startTimeServiceLoginPermittedInMilliseconds);
			editor.commit();
		}
		
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, DeviceBootState.TAG, "Failed to save next allowed Service Login time"}));
		}
		
	}
	
	
	/**
	 * Seconds of tolerance allowed when comparing a derived boot time with the stored one.
	 */
	public static double DEVICE_BOOT_TIME_DISCREPANCY = 5.0;
	
	/**
	 * Base wait after a service login, in milliseconds; 1.8E06 ms is 30 minutes.
	 */
	public static double SERVICE_LOGIN_PROHIBITED_INTERVAL = 1.8E06;
	
	/**
	 * Exclusive upper bound of the random extra wait, in milliseconds, which is three minutes.
	 */
	public static int SERVICE_LOGIN_PROHIBITED_INTERVAL_SPREADING = 180000;
	
	public static String TAG = "SignInUtils";
	
	public static DebugEnvironment gDebugEnv;
	
	/**
	 * Reflection factory that builds an instance through the empty constructor, skipping
	 * initialisation.
	 */
	public static Object __hx_createEmpty()
	{
		return new DeviceBootState(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * Reflection factory that ignores its argument array and uses the no-argument constructor.
	 */
	public static Object __hx_create(Array arr)
	{
		return new DeviceBootState();
	}
	
	
}
