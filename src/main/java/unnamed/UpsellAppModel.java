package unnamed;

import haxe.lang.IHxObject;

/**
 * The app the user can subscribe to a channel (or an on-demand provider) through: whether there is
 * one, once the model is ready.
 */
public interface UpsellAppModel extends IHxObject {
	void start();

	void stop();

	void destroy();

	boolean isReady();

	boolean hasUpsellAppAction();

	void setListener(ModelListener3 listener);
}
