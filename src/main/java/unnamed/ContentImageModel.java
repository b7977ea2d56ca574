package unnamed;

import haxe.lang.IHxObject;

/**
 * The image chosen to show a content item at a size: its URL and its real size.
 */
public interface ContentImageModel extends IHxObject {
	String getImageUrl();

	int getWidth();

	int getHeight();
}
