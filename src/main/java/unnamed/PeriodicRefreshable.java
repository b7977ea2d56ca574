package unnamed;

import haxe.lang.IHxObject;

/**
 * An interface for objects that can do a periodic refresh.
 *
 */
public interface PeriodicRefreshable extends IHxObject
{
	/**
	 * Give the opportunity to do a periodic refresh.
	 */
	
	public boolean periodicRefresh(CallbackPolicyEvent which);
}
