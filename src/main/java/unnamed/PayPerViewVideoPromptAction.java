package unnamed;

import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptActionType;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * One action of a pay-per-view prompt (a PromptAction, as DeletePromptAction is for a delete
 * prompt): running it calls the action's handler with the action's type.
 */
public class PayPerViewVideoPromptAction extends HxObject implements PromptAction {
	public Function mCallback;
	public PayPerViewVideoPromptActionType mActionType;

	public PayPerViewVideoPromptAction(EmptyObject empty) {
	}

	public PayPerViewVideoPromptAction(Function callback, PayPerViewVideoPromptActionType actionType) {
		this.mCallback = callback;
		this.mActionType = actionType;
	}

	public static Object __hx_createEmpty() {
		return new PayPerViewVideoPromptAction(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new PayPerViewVideoPromptAction((Function) arr.__get(0), (PayPerViewVideoPromptActionType) arr.__get(1));
	}

	@Override
	public PayPerViewVideoPromptActionType getActionType() {
		return this.mActionType;
	}

	@Override
	public void execute() {
		this.mCallback.__hx_invoke1_o(0.0, this.mActionType);
	}
}
