package unnamed;

import haxe.lang.IHxObject;

/**
 * Whether the body offers video on demand; refreshed with the video partners.
 */
public interface VodBrowseModel extends IHxObject, PeriodicRefreshable {
	void start();

	void stop();
}
