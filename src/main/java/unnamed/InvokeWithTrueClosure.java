/*
 * Adapts a one-argument callback so that invoking it with no arguments calls that callback with
 * true.
 */
package unnamed;

import haxe.lang.Function;

public class InvokeWithTrueClosure extends Function
{
	public InvokeWithTrueClosure(Function callback) 
	{
		super(0, 0);
		this.callback = callback;
	}
	
	
 public Function callback;

	@Override
	public java.lang.Object __hx_invoke0_o()
	{
		this.callback.__hx_invoke1_o(0.0, true);
		return null;
	}
}
