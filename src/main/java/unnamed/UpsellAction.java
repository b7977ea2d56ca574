package unnamed;

import haxe.lang.IHxObject;

/**
	An extended action type that can have the upsell app launched for a particular ActionType 
**/
public interface UpsellAction extends IHxObject, Action {
	/**
	 * True when this ActionType has an upsell app to launch.
	 */
	public boolean hasUpsellApp();
	public void executeActionForSubscribe(SubscribeActionListener data);
	public void launchUpsellApp();
}
