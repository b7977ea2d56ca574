package unnamed;

import haxe.lang.IHxObject;

/**
 * The life cycle of a content model: listeners told when it is started, ready or failed, start,
 * stop and destroy.
 */
public interface ContentItemModelBase extends IHxObject {
	void start();
	void stop();
	void addListener(ModelListener3 listener);
	void removeListener(ModelListener3 listener);
	void setListener(ModelListener3 listener);
	void destroy();
	boolean isReady();
}
