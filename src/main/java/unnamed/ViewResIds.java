/*
 * Holds one Android view resource id as a compile-time constant.
 */
package unnamed;

public final class ViewResIds {
	public static final int viewId = 2131492881;
}
