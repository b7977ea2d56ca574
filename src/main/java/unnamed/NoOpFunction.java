/*
 * One-argument function that converts its argument to a boolean, using the float slot when the
 * argument is undefined. It discards that result and returns null.
 */
package unnamed;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class NoOpFunction extends Function
{
	public NoOpFunction() {
		super(1, 0);
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object isSelected) {
		if (isSelected == Runtime.undefined) {
			Runtime.toBool((Double.valueOf(__fn_float1)));
		}
		else {
			Runtime.toBool((isSelected));
		}
		
		return null;
	}
	
	
	public static NoOpFunction INSTANCE;
}
