/*
 * Names a Future of V as its own type, adding no methods.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
