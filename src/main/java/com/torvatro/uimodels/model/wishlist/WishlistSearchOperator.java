package com.torvatro.uimodels.model.wishlist;

import haxe.lang.ParamEnum;

/**
 * How a wishlist search term joins the search: EXCLUDED (index 0), it must not match; OPTIONAL
 * (index 1), it may match.
 */
public class WishlistSearchOperator extends ParamEnum {
	public static final String[] TAGS = {"EXCLUDED", "OPTIONAL"};

	public WishlistSearchOperator(int index, Object[] params) {
		super(index, params);
	}

	public static final WishlistSearchOperator EXCLUDED = new WishlistSearchOperator(0, null);
	public static final WishlistSearchOperator OPTIONAL = new WishlistSearchOperator(1, null);

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
