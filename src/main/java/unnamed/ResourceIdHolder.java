/*
 * Holds one fixed Android resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIdHolder
{
	public static final int resourceId = 2131034144;
	
}
