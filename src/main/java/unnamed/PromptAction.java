package unnamed;

import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptActionType;

/**
 * One action of a pay-per-view prompt.
 */
public interface PromptAction {
	PayPerViewVideoPromptActionType getActionType();

	void execute();
}
