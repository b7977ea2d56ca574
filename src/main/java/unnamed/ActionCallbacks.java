package unnamed;

import haxe.lang.IHxObject;

/** Callbacks a scheduling action may be given by the model that made it. */
public interface ActionCallbacks extends IHxObject {
}
