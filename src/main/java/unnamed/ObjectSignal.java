/*
 * Specializes ReadySignal2 into a signal that dispatches a single typed value to Haxe function
 * listeners. dispatch wraps that value in a one-element Haxe Array and hands it to the inherited
 * doDispatch. The named constructor passes the empty marker to the Java superclass and then runs
 * the base signal initializer, so the real setup happens there. The __hx_* overrides expose
 * dispatch to dynamic callers.
 */
package unnamed;

public class ObjectSignal<DispatchedType> extends unnamed.ReadySignal2<haxe.lang.Function, DispatchedType>
{
	public    ObjectSignal(final haxe.lang.EmptyObject empty)
	{
		// Forwards the empty marker so no superclass initialization runs for runtime-created blank
		// instances.
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public    ObjectSignal(java.lang.String signalName)
	{
		// Skips superclass setup here because the static initializer below performs it once with
		// the signal name.
		super(haxe.lang.EmptyObject.EMPTY);
		unnamed.ObjectSignal.__hx_ctor_com_torvatro_core_pf_signals_ObjectSignal(this, signalName);
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new unnamed.ObjectSignal<>(haxe.lang.Runtime.toString(arr.__get(0)));
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new unnamed.ObjectSignal<>(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public static <DispatchedType_c> void __hx_ctor_com_torvatro_core_pf_signals_ObjectSignal(unnamed.ObjectSignal<DispatchedType_c> signal, java.lang.String signalName)
	{
		unnamed.ReadySignal2.__hx_ctor_com_torvatro_core_pf_signals_BaseSignal(signal, signalName);
	}
	
	
	public  void dispatch(DispatchedType arg)
	{
		// For example, dispatch(x) becomes doDispatch([x]), which matches the one-argument
		// listener shape.
		this.doDispatch(new haxe.root.Array<>(new java.lang.Object[]{arg}));
	}
	
	
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "dispatch":
			{
				return new haxe.lang.Closure(this, "dispatch");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * For dispatch, the first dynamic argument is cast to the value type unchecked, and the method
	 * returns null because dispatch is void. Other names go to the superclass.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "dispatch":
			{
				this.dispatch(( (DispatchedType) (dynargs.__get(0)) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
}
