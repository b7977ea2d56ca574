/*
 * A logger that takes any number of arguments through its log field and discards them. The
 * constructor wraps logArray with Reflect.makeVarArgs, so calling log gathers all its arguments
 * into one Array and hands it to logArray, which does nothing. The __hx_ overrides expose log and
 * logArray by name to the runtime.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;

/**
 * A logger that discards everything it is given.
 *
 */
public class NullLogger extends HxObject implements ModelListener
{
	public NullLogger() 
	{
		NullLogger.__hx_ctor_com_torvatro_core_util_NullLogger(this);
	}
	
	
	public static void __hx_ctor_com_torvatro_core_util_NullLogger(NullLogger instance)
	{
		// log is a field rather than a method, so it can be read or replaced by name; replacing it
		// also replaces the discarding behaviour.
		instance.log = Reflect.makeVarArgs(new Closure(instance, "logArray"));
	}


	public java.lang.Object log;
	
	/**
	 * This constructor skips the helper, so log stays null until something sets it.
	 */
	public  NullLogger(EmptyObject empty)
	{
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new NullLogger(EmptyObject.EMPTY);
	}
	
	
	public static java.lang.Object __hx_create(Array arr)
	{
		return new NullLogger();
	}
	

	public void logArray(Array args)
	{
	}
	
	
	@Override
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "logArray":
				return new Closure(this, "logArray");
			case "log":
				return this.log;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (!field.equals("log"))
		{
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
		return haxe.lang.Runtime.toDouble(this.log);
	}
	
	
	@Override
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if (!field.equals("log"))
		{
			return super.__hx_setField(field, value, handleProperties);
		}
		this.log = value;
		return value;
	}
	
	
	@Override
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		if (!field.equals("log"))
		{
			return super.__hx_setField_f(field, value, handleProperties);
		}
		// The float setter stores the number itself in log, replacing the varargs function.
		this.log = value;
		return value;
	}
	
	
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		if (!field.equals("logArray"))
		{
			return super.__hx_invokeField(field, dynargs);
		}
		// The first dynamic argument must be the Array of log arguments; anything else throws
		// ClassCastException.
		this.logArray(((Array) (dynargs.__get(0)) ));
		return null;
	}
	
	
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("log");
		super.__hx_getFields(baseArr);
	}
	
	
}
