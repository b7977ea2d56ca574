/*
 * Haxe function of zero arguments whose invocation does nothing and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class NoOpFunction2 extends Function
{

	public NoOpFunction2()
	{
		super(0, 0);
	}

	@Override
	public Object __hx_invoke0_o()
	{
		return null;
	}
	public static NoOpFunction2 INSTANCE;
}
