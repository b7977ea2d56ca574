// Stand-in for a piece of the image-loading library bundled in the app (Glide; not served here): collection helpers.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

final class CollectionUtils {
	private CollectionUtils() {
	}

	static <T> Queue<T> createQueue(int size) {
		return new ArrayDeque<>(size);
	}

	/** A copy of the collection, without its null elements (a weak set may yield them). */
	static <T> List<T> getSnapshot(Collection<T> other) {
		List<T> result = new ArrayList<>(other.size());
		for (T item : other) {
			if (item != null) {
				result.add(item);
			}
		}
		return result;
	}
}
