package unnamed;

import haxe.lang.IHxObject;

/**
 * A value of type T that a step delivers later, or a reason it was rejected.
 */
public interface Promise<T> extends IHxObject {
}
