package unnamed;

import haxe.lang.IHxObject;

/** Told when a subscribe action is ready to go on (its upsell app, if any, is known). */
public interface SubscribeActionListener extends IHxObject {
	void onComplete();
}
