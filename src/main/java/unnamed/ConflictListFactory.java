package unnamed;

import haxe.lang.HxObject;

/**
 * The conflict row maker the scheduling models hand to ConflictItemListBuilder.
 */
public class ConflictListFactory extends HxObject implements ConflictItemCreator {
	public ConflictListFactory() {
	}
}
