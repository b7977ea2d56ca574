package unnamed;

import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptType;

/**
 * A pay-per-view prompt for the player: its type and the actions its buttons run.
 */
public interface PromptActionList {
	PayPerViewVideoPromptType getType();

	int getActionCount();

	PromptAction getActionAt(int index);
}
