package unnamed;

import com.torvatro.uimodels.common.BackoffState;

import haxe.lang.IHxObject;

/**
 * Hears the outcome of each attempt of a backoff.
 */
public interface BackoffListener extends IHxObject {
	void onOperationCompleted(BackoffState state);
}
