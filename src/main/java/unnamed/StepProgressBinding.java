package unnamed;

import android.view.View;

/**
 * Binding for a step's progress view, included in the streaming setup steps.
 */
public final class StepProgressBinding {
	private final View rootView;

	private StepProgressBinding(View rootView) {
		this.rootView = rootView;
	}

	public static StepProgressBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new StepProgressBinding(rootView);
	}
}
