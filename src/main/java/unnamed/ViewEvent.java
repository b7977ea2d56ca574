package unnamed;

import haxe.lang.IHxObject;

/** An event that a view's model sends to it (see ViewStateListener). */
public interface ViewEvent extends IHxObject {
}
