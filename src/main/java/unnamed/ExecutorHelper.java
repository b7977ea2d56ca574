/*
 * Wraps a single-thread executor from Executors in ExecutorWrapper and returns it as an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorHelper {
    static Executor createSerialExecutor() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
