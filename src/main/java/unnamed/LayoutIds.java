/*
 * Holds one Android layout resource id as a compile-time constant.
 */
package unnamed;

public final class LayoutIds {
	public static final int layoutId = 2130969229;
}
