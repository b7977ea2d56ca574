package unnamed;

import haxe.lang.IHxObject;

/** The model of an offer on now or coming up (an item of a list). */
public interface LiveOfferItemModel extends IHxObject {
}
