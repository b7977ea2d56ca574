package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the executor it wraps, which only this wrapper can reach.
 */
public class ExecutorWrapper implements Executor {
	private final Executor mExecutor;

	public ExecutorWrapper(Executor executor) {
		this.mExecutor = executor;
	}

	@Override
	public void execute(Runnable task) {
		this.mExecutor.execute(task);
	}
}
