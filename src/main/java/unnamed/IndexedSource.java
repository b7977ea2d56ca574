package unnamed;

/**
 * A source of values of type T, reached by index.
 */
public interface IndexedSource<T> {
	IndexedSource<T> at(int i);
}
