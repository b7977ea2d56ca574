package unnamed;

/**
 * @param <V> Type of object this source supplies
 */
public interface ValueSource<V> extends Supplier<V> {

}
