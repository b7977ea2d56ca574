/*
 * Holds a prompt type and a growing list of actions that the player reads by count and index
 * through the PromptActionList methods.
 */
package unnamed;

import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A pay-per-view prompt for the player (a PromptActionList): its type and its actions, in the
 * order they were added.
 */
public class PayPerViewVideoPrompt extends HxObject implements PromptActionList {
	public PayPerViewVideoPromptType mType;
	public Array<PromptAction> mActions = new Array<PromptAction>();

	/**
	 * Used by __hx_createEmpty: the type stays null and the action list is the empty one from its
	 * initializer.
	 */
	public PayPerViewVideoPrompt(EmptyObject empty) {
	}

	public PayPerViewVideoPrompt(PayPerViewVideoPromptType type) {
		this.mType = type;
	}

	public static Object __hx_createEmpty() {
		return new PayPerViewVideoPrompt(EmptyObject.EMPTY);
	}

	/**
	 * Reads only the type from the first array slot; actions are added afterwards with addAction.
	 */
	public static Object __hx_create(Array arr) {
		return new PayPerViewVideoPrompt((PayPerViewVideoPromptType) arr.__get(0));
	}

	public void addAction(PromptAction action) {
		this.mActions.push(action);
	}

	@Override
	public PayPerViewVideoPromptType getType() {
		return this.mType;
	}

	@Override
	public int getActionCount() {
		return this.mActions.length;
	}

	@Override
	public PromptAction getActionAt(int index) {
		return this.mActions.__get(index);
	}
}
