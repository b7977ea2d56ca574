package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;

/**
 * Told by ChannelDataStore's cache write that the file at the given path is written.
 */
public class StoreCompleteHandler extends Function {
	public ChannelDataStore mStore;

	public StoreCompleteHandler(ChannelDataStore store) {
		super(1, 0);
		mStore = store;
	}

	@Override
	public Object __hx_invoke1_o(double d1, Object path) {
		Logger.feedLogger(LogLevel.INFO, "ChannelDataStore", "Stored data to " + haxe.lang.Runtime.toString(path));
		return null;
	}
}
