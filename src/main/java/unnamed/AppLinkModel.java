package unnamed;

import haxe.lang.IHxObject;

/**
 * The app links (and ads) the service gives for a place in the app: how many, and each one's data.
 */
public interface AppLinkModel extends IHxObject {
	int getAppLinkCount();

	AppLinkData getAppLinkData(int index);

	boolean isReady();

	void setListener(ModelListener3 listener);

	void start();

	void stop();

	void destroy();
}
