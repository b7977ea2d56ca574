/*
 * Zero-argument Haxe function object that calls destroyEamQuery on the EamModel it was built with,
 * then returns null.
 */
package unnamed;

public class DestroyEamQueryFunction extends haxe.lang.Function
{
	public DestroyEamQueryFunction(unnamed.EamModel controller)
	{
		super(0, 0);
		this.controller = controller;
	}
	
	
	public unnamed.EamModel controller;
	@Override public java.lang.Object __hx_invoke0_o()
	{
		this.controller.destroyEamQuery();
		return null;
	}
	
	
}
