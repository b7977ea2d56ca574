package unnamed;

import haxe.lang.IHxObject;

/**
 * The download (side-loading) state of a content item.
 */
public interface SideLoadingContentViewModel extends IHxObject {
}
