package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a model from one screen to the next: addObject keeps it under a new key, which goes in
 * the intent, and the screen opened takes it back with getObject.
 */
public final class ViewModelWrapper {
	private static final Map<Integer, Object> OBJECTS = new HashMap<>();
	private static int nextKey = 1;

	private ViewModelWrapper() {
	}

	public static synchronized int addObject(Object object) {
		int key = nextKey++;
		OBJECTS.put(key, object);
		return key;
	}

	/** The object under the key, removed from the wrapper; null for an unknown key. */
	public static synchronized Object getObject(int key) {
		return OBJECTS.remove(key);
	}
}
