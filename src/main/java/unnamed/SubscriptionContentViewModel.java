package unnamed;

import haxe.lang.IHxObject;

/**
 * The content view model of a subscription.
 */
public interface SubscriptionContentViewModel extends IHxObject {
}
