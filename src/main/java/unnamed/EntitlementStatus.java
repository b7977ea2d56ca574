package unnamed;

import haxe.lang.IHxObject;

/**
 * How the user may watch an on-demand item: rented, free, by subscription, or still to be bought.
 */
public interface EntitlementStatus extends IHxObject {
	boolean getIsRented();

	boolean getCanPurchase();

	boolean getIsFree();

	boolean getIsSubscribed();
}
