package unnamed;

import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptActionType;

import haxe.lang.IHxObject;

/**
 * Told when the player must prompt about a pay-per-view showing.
 */
public interface PayPerViewVideoPromptListener extends IHxObject {
	/** A pay-per-view prompt to show over the video. */
	void onPayPerViewPrompt(PromptActionList videoPrompt);

	/** One of the prompt's actions ran. */
	void onPayPerViewPromptAction(PayPerViewVideoPromptActionType promptActionType);
}
