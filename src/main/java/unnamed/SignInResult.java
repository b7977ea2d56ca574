package unnamed;

import haxe.lang.IHxObject;

/**
 * The result of a sign-in, as received by ModelCallbacks.
 */
public interface SignInResult extends IHxObject {
}
