/*
 * A player contract that restates the inherited lifecycle and listener methods and adds a listener
 * for video input events.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface VideoPlayer2 extends IHxObject, ImpulsePpvInfoModelInterface
{

	@Override
	void setListener(ModelListener3 listener);

	@Override
	void start();

	@Override
	void stop();

	@Override
	void destroy();

	void setVideoInputEventListener(VideoInputEventListener listener);
}
