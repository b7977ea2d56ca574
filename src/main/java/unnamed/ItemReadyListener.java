package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when the model of an item is ready to be shown in its view.
 */
public interface ItemReadyListener extends IHxObject {
	void onItemReady(ModelHost item, ItemView itemView);
}
