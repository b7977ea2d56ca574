package unnamed;

import haxe.lang.IHxObject;

/**
 * The providers a content item can be got from (watched on), as the content screen lists them.
 */
public interface GetFromModelApi extends IHxObject {
	void destroy();
}
