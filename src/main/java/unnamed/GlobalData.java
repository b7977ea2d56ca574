package unnamed;

import haxe.ds.StringMap;

/**
 * App-wide named values, such as "streamSetupPerformed", kept while the app runs.
 */
public class GlobalData {
	public static final StringMap<String> sValues = new StringMap<String>();

	public static void setGlobalData(String key, String value) {
		sValues.set(key, value);
	}
}
