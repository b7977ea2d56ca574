/*
 * An interface pairing an info card model with its content item model.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface InfoCardViewModel extends IHxObject, InfoCardProvider {
	@Override
	InfoCardModel getInfoCardModel();
	ContentItemModel2 getViewModel();
	
}
