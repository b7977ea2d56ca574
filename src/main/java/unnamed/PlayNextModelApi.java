package unnamed;

import haxe.lang.IHxObject;

/**
 * What to play after a content item, found from the list it was played from.
 */
public interface PlayNextModelApi extends IHxObject {
	CollectionActivityParams getPlayNextArguments();

	void destroy();

	/** The content to play next, once known; null while none is. */
	ContentModel getContentModel();
}
