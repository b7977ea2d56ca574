package unnamed;

import haxe.lang.IHxObject;

/**
 * The life cycle every model shares: start, stop, destroy, and the listener told when it is ready.
 */
public interface ImpulsePpvInfoModelInterface extends IHxObject {
	void start();

	void stop();

	void destroy();

	void setListener(ModelListener3 listener);
}
