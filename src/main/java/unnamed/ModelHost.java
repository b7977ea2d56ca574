package unnamed;

import haxe.lang.IHxObject;

/**
 * What hosts a model on screen (also reached as GetFromContext): the item a list or screen shows
 * the model for.
 */
public interface ModelHost extends IHxObject {
}
