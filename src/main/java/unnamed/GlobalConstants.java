/*
 * Holds two static string constants, a test stream address and a JSON version tag name, which the
 * static initializer assigns when the class loads. The constructors and the two create factories
 * build instances that carry no state of their own.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class GlobalConstants extends HxObject
{
	public GlobalConstants() {
		__hx_ctor_com_torvatro_uimodels_common_GlobalConstants(this);
	}
	
	
	public static void __hx_ctor_com_torvatro_uimodels_common_GlobalConstants(GlobalConstants __hx_this) {
	}
	
	
	public static Object __hx_createEmpty() {
		return new GlobalConstants(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	public static Object __hx_create(Array arr) {
		return new GlobalConstants();
	}
	
	
	public  GlobalConstants(EmptyObject empty) {
	}
	
	
	public static String PUBLIC_TEST_STREAMING_URL;
	
	public static String JSON_DATA_VERSION_TAG;
	
	static {
		GlobalConstants.PUBLIC_TEST_STREAMING_URL = "http://test-stream.example/index.m3u8";
		GlobalConstants.JSON_DATA_VERSION_TAG = "snapshotVersion";
	}
	
}
