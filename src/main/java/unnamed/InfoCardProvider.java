package unnamed;

import haxe.lang.IHxObject;

/** Gives the info card of a list item. */
public interface InfoCardProvider extends IHxObject {
	InfoCardModel getInfoCardModel();
}
