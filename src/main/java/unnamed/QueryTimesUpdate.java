/*
 * Lets other code change entries of the shared QueryTimeouts.gTimeouts table at run time through
 * the static updateTimeout method. Instances carry no state, and the constructors are there only
 * for the Haxe runtime.
 */
package unnamed;

import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.LogLevel;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class QueryTimesUpdate extends HxObject
{
	public QueryTimesUpdate(EmptyObject empty)
	{	}
	
	
	public QueryTimesUpdate()
	{
		__hx_ctor_com_torvatro_core_trio_mindrpc_QueryTimesUpdate(this);
	}
	
	
	public static   void __hx_ctor_com_torvatro_core_trio_mindrpc_QueryTimesUpdate(QueryTimesUpdate __hx_this)
	{
	}
	
	
	public static  Object __hx_createEmpty()
	{
		return new QueryTimesUpdate(EmptyObject.EMPTY);
	}
	
	
	public static  Object __hx_create(Array arr)
	{
		return new QueryTimesUpdate();
	}
	
	
	/**
	 * Rejects the ONE_SECOND and DEFAULT keys and any ms outside 1 to 14400000, which is four
	 * hours. For example, ms 0 or 14400001 returns false with no log and no change, while 30000
	 * for another key is logged at debug level, stored, and returns true.
	 */
	public static  boolean updateTimeout(QueryTimeoutValue idx, int ms)
	{
		if ((idx != QueryTimeoutValue.ONE_SECOND) && (idx != QueryTimeoutValue.DEFAULT) && (ms >= 1) && (ms <= 14400000))
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel._DEBUG, "QueryTimesUpdate", ("Update QueryTimeoutValue " + Std.string(idx) + " = " + ms)}));
			QueryTimeouts.gTimeouts.set(idx, ms);
			return true;
		}
		
		return false;
	}
	
	
	public static  String TAG = "QueryTimesUpdate";
	
}
