/*
 * Abstract base that joins Resource2 with Closeable and adds no members of its own.
 */
package unnamed;

import java.io.Closeable;

public abstract class AbstractCloseableResource extends Resource2 implements Closeable {
}
