/*
 * Haxe-visible object that exposes an OpaqueData value through a getter and a setter.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface OpaqueDataHolder extends IHxObject {
	public OpaqueData getOpaqueData();
	public void setOpaqueData(OpaqueData data);
}
