package unnamed;

import java.util.function.Supplier;

/**
 * @param <V> Type of object this source supplies
 */
public interface ValueSource<V> extends Supplier<V> {

}
