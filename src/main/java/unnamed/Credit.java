package unnamed;

import haxe.lang.IHxObject;

/**
 * One credit (a person and role) of a content item (also reached as CreditModel and CreditItemModel).
 */
public interface Credit extends IHxObject {
}
