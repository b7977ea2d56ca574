package unnamed;

import haxe.lang.IHxObject;

/**
 * The download (side-loading) state of a content item: its download options (also reached as
 * SideLoadingOptionsModel).
 */
public interface SideLoadingContentViewModel extends IHxObject, SideLoadingOptionsModel {
}
