package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * An error value (thrown through HaxeException.wrap) for an operation its object cannot do now.
 */
public class IllegalOperationError extends HxObject {
	public String message;

	public IllegalOperationError(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_core_errors_IllegalOperationError(IllegalOperationError self, String message) {
		self.message = message;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ": " + message;
	}
}
