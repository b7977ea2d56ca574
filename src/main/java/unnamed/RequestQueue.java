package unnamed;

/** One queued play request (key) with the listener (value) that waits for its result. */
public class RequestQueue<K, V> {
	public final K key;
	public final V value;

	public RequestQueue(K key, V value) {
		this.key = key;
		this.value = value;
	}
}
