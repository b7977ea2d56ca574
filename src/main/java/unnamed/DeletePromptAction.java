package unnamed;

import com.torvatro.uimodels.model.scheduling.DeletePromptActionType;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * One choice of a delete prompt: running it calls the action's handler with the choice's type.
 */
public class DeletePromptAction extends HxObject {
	public Function mCallback;
	public DeletePromptActionType mActionType;

	public DeletePromptAction(EmptyObject empty) {
	}

	public DeletePromptAction(Function callback, DeletePromptActionType actionType) {
		__hx_ctor_com_torvatro_uimodels_model_scheduling_DeletePromptAction(this, callback, actionType);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_DeletePromptAction(DeletePromptAction self, Function callback,
			DeletePromptActionType actionType) {
		self.mCallback = callback;
		self.mActionType = actionType;
	}

	public static Object __hx_createEmpty() {
		return new DeletePromptAction(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new DeletePromptAction((Function) arr.__get(0), (DeletePromptActionType) arr.__get(1));
	}

	public DeletePromptActionType getActionType() {
		return this.mActionType;
	}

	/** Runs the choice: the handler gets the choice's type. */
	public void execute() {
		this.mCallback.__hx_invoke1_o(0.0, this.mActionType);
	}
}
