package unnamed;

import haxe.ds.StringMap;

/** Instances shared between screens, by key; dropped when playback changes or the app goes to the background. */
public final class SharedInstanceCache {
	private static final SharedInstanceCache INSTANCE = new SharedInstanceCache();

	private StringMap<Object> mInstances = new StringMap<Object>();

	private SharedInstanceCache() {
	}

	public static SharedInstanceCache get() {
		return INSTANCE;
	}

	public void clear() {
		this.mInstances = new StringMap<Object>();
	}
}
