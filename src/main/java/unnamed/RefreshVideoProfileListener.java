package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when the video profiles of a content item must be fetched again.
 */
public interface RefreshVideoProfileListener extends IHxObject {
}
