/*
 * Compares two app minder IDs by the default priority that the AppPriorityProvider reports for
 * each. The result is negative when the first ID's priority is lower, so lower-priority IDs sort
 * first.
 */
package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class AppPriorityComparator extends Function {
	public AppPriorityComparator(final AppPriorityProvider appList) {
		super(2, 1);
		this.appList = appList;
	}
	
	
	@Override public double __hx_invoke2_f(double firstNum, final Object first, double secondNum, final Object second) {
		final String appMinderID1 = (second == Runtime.undefined ? Runtime.toString(secondNum) : Runtime.toString(second));
		final String appMinderID2 = (first == Runtime.undefined ? Runtime.toString(firstNum) : Runtime.toString(first));
		final double p1 = this.appList.getDefaultAppPriority(appMinderID2);
		final double p2 = this.appList.getDefaultAppPriority(appMinderID1);
		// Equal priorities return 1.0, never 0, so a tie is treated as if the first argument were
		// greater.
		return ((p1 < p2) ? -1.0 : 1.0);
	}
	
	
	
	public AppPriorityProvider appList;
}
