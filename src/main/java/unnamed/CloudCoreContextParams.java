/*
 * Context parameters that carry parental settings listeners and a cloud config, with all setup
 * done by the ServiceContextParams initializer. The public two-argument constructor first builds
 * an uninitialized base through the EmptyObject path and then runs that initializer. __hx_create
 * does the same from a two-element argument array, while __hx_createEmpty leaves the instance
 * uninitialized.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * Extends from ServiceContextParams and is used to set Cloud specific parameters.
 */
public class CloudCoreContextParams extends ServiceContextParams {
	public CloudCoreContextParams(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	public CloudCoreContextParams(Array<ParentalSettingsListener> parentalSettingsListeners, CloudCoreConfig config)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_core_cloudcore_http_CloudCoreContextParams(this, parentalSettingsListeners, config);
	}

	public static Object __hx_create(Array args)
	{
		return new CloudCoreContextParams((Array) args.__get(0), (CloudCoreConfig) args.__get(1));
	}

	public static Object __hx_createEmpty()
	{
		return new CloudCoreContextParams(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_core_cloudcore_http_CloudCoreContextParams(CloudCoreContextParams instance,
			Array<ParentalSettingsListener> parentalSettingsListeners, CloudCoreConfig config)
	{
		ServiceContextParams.__hx_ctor_com_torvatro_core_service_transport_ServiceContextParams(instance, parentalSettingsListeners, config);
	}
}
