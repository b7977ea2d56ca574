package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the child list of a OnePass folder.
 */
public interface OnePassFolderChildListener extends IHxObject {
}
