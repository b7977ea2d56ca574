package unnamed;

import haxe.lang.IHxObject;

/** A handler whose request type is listed among the supported operations (SupportedOperationsRegistry). */
public interface SupportedOperationHandler extends IHxObject {
}
