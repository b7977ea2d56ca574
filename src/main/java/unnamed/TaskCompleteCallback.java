/*
 * A zero-argument callback that has its cloud-core context destroy the current task once that task
 * has finished.
 */
package unnamed;

import haxe.lang.Function;

/**
 * Drops a cloud-core context's finished task.
 */
public class TaskCompleteCallback extends Function {
	public CloudCoreContextImpl context;

	public TaskCompleteCallback(CloudCoreContextImpl context) {
		super(0, 0);
		this.context = context;
	}

	@Override
	public Object __hx_invoke0_o() {
		// Any other task type, or one not yet complete, is left in place.
		if (context.mTask instanceof CloudCoreTaskImpl && ((CloudCoreTaskImpl) context.mTask).mComplete) {
			context.destroyTask();
		}
		return null;
	}
}
