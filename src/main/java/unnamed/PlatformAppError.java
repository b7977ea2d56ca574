package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * An error value of the app (thrown through HaxeException.wrap), with its message.
 */
public class PlatformAppError extends HxObject {
	public String message;

	public PlatformAppError(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_platform_app_PlatformAppError(PlatformAppError self, String message) {
		self.message = message;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ": " + message;
	}
}
