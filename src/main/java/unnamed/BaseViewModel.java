package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A model run as a chain of steps, from its start step.
 */
public class BaseViewModel {
	protected int mStartStep;
	protected final List<Object> mSteps = new ArrayList<>();

	public void setStartStep(int startStep) {
		this.mStartStep = startStep;
	}

	/** Adds the step after those added before; returns this model, so that adds chain. */
	public BaseViewModel addStep(Object step) {
		this.mSteps.add(step);
		return this;
	}
}
