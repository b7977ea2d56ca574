/*
 * Converts between session-state text and SeaChangeSessionState values through two static methods
 * that keep no state. The constructors and the __hx_create and __hx_createEmpty factories only
 * produce HxObject instances.
 */
package unnamed;

import com.torvatro.uimodels.stream.SeaChangeSessionState;

import haxe.lang.HxObject;

public class SeaChangeSessionStateMapper extends HxObject
{
	public SeaChangeSessionStateMapper( )
	{
		unnamed.SeaChangeSessionStateMapper.__hx_ctor_com_torvatro_uimodels_stream_SeaChangeSessionStateUtil(this);
	}
	
	
	public static   void __hx_ctor_com_torvatro_uimodels_stream_SeaChangeSessionStateUtil(SeaChangeSessionStateMapper __hx_this)
	{
	}
	
	
	public static   SeaChangeSessionState fromString(String s)
	{
		// NOT_CREATED is the fallback. A null string, or any text not matched below, keeps it.
		SeaChangeSessionState state = SeaChangeSessionState.NOT_CREATED;
		
		if (s != null)
		{
			// Each comparison lowercases the input first, so matching ignores case: "PAUSED"
			// becomes "paused" and yields PAUSED.
			if (haxe.lang.Runtime.valEq(s.toLowerCase(), "created"))
			{
				state = SeaChangeSessionState.CREATED;
			}
			else if (haxe.lang.Runtime.valEq(s.toLowerCase(), "playing"))
			{
				state = SeaChangeSessionState.PLAYING;
			}
			else if (haxe.lang.Runtime.valEq(s.toLowerCase(), "paused"))
			{
				state = SeaChangeSessionState.PAUSED;
			}
			else if (haxe.lang.Runtime.valEq(s.toLowerCase(), "entitlementtimedout"))
			{
				state = SeaChangeSessionState.ENTITLEMENT_TIMED_OUT;
			}
			else if (haxe.lang.Runtime.valEq(s.toLowerCase(), "unauthorised"))
			{
				state = SeaChangeSessionState.UNAUTHORISED;
			}
			else if (haxe.lang.Runtime.valEq(s.toLowerCase(), "deleted"))
			{
				state = SeaChangeSessionState.DELETED;
			}
		}
		
		return state;
	}
	
	
	public static   String toString(SeaChangeSessionState state)
	{
		// Switching on a null state throws NullPointerException. The output is capitalized, yet
		// fromString(toString(PLAYING)) still gives PLAYING because fromString lowercases.
		switch (state)
		{
			case CREATED:
			return "Created";
			
			case PLAYING:
			return "Playing";
			
			case PAUSED:
			return "Paused";
			
			case ENTITLEMENT_TIMED_OUT:
			return "EntitlementTimedOut";
			
			case UNAUTHORISED:
			return "Unauthorised";
			
			case DELETED:
			return "Deleted";
			
			default:
			break;
		}
		
		// NOT_CREATED has no case and lands here, returning null; fromString(null) maps that back
		// to NOT_CREATED.
		return null;
	}
	
	
	/**
	 * Skips the shared constructor body; __hx_createEmpty builds instances this way.
	 */
	public  SeaChangeSessionStateMapper(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * The array argument is ignored.
	 */
	public static   java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new SeaChangeSessionStateMapper();
	}
	
	
	public static   java.lang.Object __hx_createEmpty()
	{
		return new SeaChangeSessionStateMapper(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
}
