/*
 * Binds a DeliveredResult to a two-argument function. Invoking this with one argument calls the
 * target with the stored value first and that argument second, then returns the target's Promise.
 */
package unnamed;

import haxe.lang.Function;

public class ValueForwardClosure extends Function
{
	public ValueForwardClosure(Function target, DeliveredResult value) 
	{
		super(1, 0);
		this.target = target;
		this.value = value;
	}
	
	
 public DeliveredResult value;
public Function target;

	@Override
	public java.lang.Object __hx_invoke1_o(double floatValue, java.lang.Object undetermined)
	{
		Promise p;
		java.lang.Object k = ( undetermined == haxe.lang.Runtime.undefined ) ? java.lang.Double.valueOf(floatValue) : undetermined;
		p = ((Promise) (this.target.__hx_invoke2_o(0.0, this.value, 0.0, k)) );
		return p;
	}
}
