package unnamed;

import haxe.lang.IHxObject;

/**
 * What a screen is opened with (a recording, an offer, a channel to play): a model the screen
 * starts and waits on before it shows.
 */
public interface ScreenArgumentModel extends IHxObject {
	void setListener(ModelListener3 listener);

	void start();

	void stop();

	void destroy();
}
