/*
 * Static lookup from each QueryTimeoutValue to an integer duration in milliseconds; ONE_SECOND
 * maps to 1000. The table is filled once in the static initializer, and get reads it through
 * Runtime.toInt. The constructors set nothing, so instances carry no state of their own; all data
 * is static.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class QueryTimeouts extends HxObject {
	/**
	 * Reflection path used by __hx_createEmpty. No initialization is skipped, because the class
	 * has no instance fields.
	 */
	public QueryTimeouts(EmptyObject empty) {
		{
		}
		
	}
	
	
	public QueryTimeouts() {
		unnamed.QueryTimeouts.__hx_ctor_com_torvatro_core_trio_mindrpc_QueryTimeouts(this);
	}
	
	
	/**
	 * Empty: the class keeps all of its data in the static map.
	 */
	public static void __hx_ctor_com_torvatro_core_trio_mindrpc_QueryTimeouts(unnamed.QueryTimeouts self) {
	}
	
	
	public static Object __hx_createEmpty() {
		return new unnamed.QueryTimeouts(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * The argument array is not read, because the regular constructor takes no parameters.
	 */
	public static Object __hx_create(haxe.root.Array arr) {
		return new unnamed.QueryTimeouts();
	}
	
	
	/**
	 * Looks up the boxed entry for qtv and converts it to int. For example, STANDARD returns 15000
	 * and DEFAULT returns -1.
	 */
	public static int get(com.torvatro.core.trio.mindrpc.QueryTimeoutValue qtv) {
		return ((int) (haxe.lang.Runtime.toInt(unnamed.QueryTimeouts.gTimeouts.get(qtv))) );
	}
	
	
	/**
	 * Public and non-final, so any code can replace the map or change an entry. get reads whatever
	 * the map holds at the time of the call.
	 */
	public static haxe.ds.EnumValueMap<com.torvatro.core.trio.mindrpc.QueryTimeoutValue,java.lang.Object> gTimeouts;
	
	static {
		unnamed.QueryTimeouts.gTimeouts = new haxe.ds.EnumValueMap<com.torvatro.core.trio.mindrpc.QueryTimeoutValue,java.lang.Object>();
		// Stored as -1, not as a duration, so a caller that asks for DEFAULT receives a negative
		// number.
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.DEFAULT, - 1);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.ONE_SECOND, 1000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.QUICK, 2000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.STANDARD, 15000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.STANDARD_LONG, 20000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.MEDIUM_LONG, 40000);
		// 120000 ms is two minutes, the largest value in the table.
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.VERY_LONG, 120000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.GA_VOICE_SEARCH, 15000);
		// Several keys share 60000 ms (one minute). Each has its own entry, so changing one does
		// not move the others.
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.NETWORK_TROUBLESHOOT_DNS, 60000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.NETWORK_TROUBLESHOOT_PORT, 60000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.WISHLIST_STORE, 60000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.MENU_LANGUAGE_SYNC, 60000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.VOD_BROWSE_NODE_DISCOVERY, 60000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.LOST_LOCAL_MIND_CONNECTION, 15000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.DETECT_LOCAL_MIND_CONNECTION, 30000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.SERVICE_LOGIN, 30000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.PERSON_SEARCH, 65000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.GRIDROW_SEARCH, 35000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.COLLECTION_SEARCH, 30000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.CONTENT_SEARCH, 20000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.OFFER_SEARCH, 15000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.CHANNEL_SEARCH, 12000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.FOLDER_DELETE, 60000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.UNIFIED_SEARCH, 10000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.WALLED_GARDEN_MIX_SEARCH, 10000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.WTW_QUERY_TIMEOUT, 20000);
		// 5000 ms is the smallest positive value, shared with FEED_ITEM_FIND_QUICK.
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.BODY_CONFIG_SEARCH, 5000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.FEED_LIST_MODEL_LONG, 10000);
		unnamed.QueryTimeouts.gTimeouts.set(com.torvatro.core.trio.mindrpc.QueryTimeoutValue.FEED_ITEM_FIND_QUICK, 5000);
	}
	
	
}
