/*
 * Builds an on-demand ViewWhat from the id of one offer.
 */
package com.torvatro.core.trio;

public class ViewOnDemand extends ViewWhat {
	public static ViewOnDemand create(Id offerId) {
		ViewOnDemand o = new ViewOnDemand();
		put(o, 153, offerId);
		return o;
	}
}
