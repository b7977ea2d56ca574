/*
 * A zero-argument callback that tells its DeviceBindingStatusManager to destroy its device binding
 * status query, then returns null.
 */
package unnamed;

import haxe.lang.Function;

public class DestroyDeviceBindingStatusClosure extends Function
{
	public DestroyDeviceBindingStatusClosure(DeviceBindingStatusManager owner) 
	{
		super(0, 0);
		this.owner = owner;
	}
	
	
 public DeviceBindingStatusManager owner;

	@Override
	public java.lang.Object __hx_invoke0_o()
	{
		this.owner.destroyDeviceBindingStatusQuery();
		return null;
	}
}
