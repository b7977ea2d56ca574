/*
 * Turns wish-list search term groups and selected categories into one comma-separated display
 * string. formatAllSearchTerms walks the groups and calls getSearchTerms on each non-empty one.
 * getSearchTerms in turn calls formatSearchTerm on every term to add operator markers. Category
 * labels are appended after the groups, and the trailing separator is cut at the end. All methods
 * are static and keep no state.
 */
package unnamed;

/**
 * Formatting search terms
 */
public class WishListSearchTermsFormatter extends haxe.lang.HxObject
{
	public WishListSearchTermsFormatter(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public WishListSearchTermsFormatter()
	{
		unnamed.WishListSearchTermsFormatter.__hx_ctor_com_torvatro_uimodels_model_wishlist_WishListSearchTermsFormatter(this);
	}
	
	
	public static   void __hx_ctor_com_torvatro_uimodels_model_wishlist_WishListSearchTermsFormatter(unnamed.WishListSearchTermsFormatter self)
	{
	}
	
	
	public static   java.lang.String formatAllSearchTerms(haxe.root.Array<unnamed.WishlistSearchTermGroup> groups, unnamed.WishlistCategorySelection categorySelection)
	{
		if (( groups == null ))
		{
			// The check only logs, and the next line reads groups.length, so groups must not be
			// null.
			com.torvatro.core.util.Asserts.INTERNAL_log(2, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.wishlist.WishListSearchTermsFormatter", "WishListSearchTermsFormatter.hx", "formatAllSearchTerms"}, new java.lang.String[]{"lineNumber"}, new double[]{62.0}));
		}
		
		int l = groups.length;
		java.lang.String allSearchTerms = "";
		if ((l > 0))
		{
			int index = 0;
			while ((index < l))
			{
				int i1 = index++;
				// Null and empty groups are skipped, so they add no separator.
				if ((( ( groups.__get(i1) ) != null ) && (( ( groups.__get(i1) ) ).getCount() > 0)))
				{
					// Every group and every label is followed by ", "; for example, groups "a, b"
					// and "-c" with the label Movies give "a, b, -c, Movies, " before trimming.
					allSearchTerms = allSearchTerms + unnamed.WishListSearchTermsFormatter.getSearchTerms(( ( groups.__get(i1) ) )) + ", ";
				}
				
			}
			
		}
		
		
		if (( ( categorySelection != null ) && (categorySelection.getSelectedCategoriesCount() > 0) ))
		{
			int catLength = categorySelection.getSelectedCategoriesCount();
			int index = 0;
			while ((index < catLength))
			{
				int i1 = index++;
				allSearchTerms += categorySelection.getSelectedCategoryLabel(i1) + ", ";
			}
			
		}
		
		
		// Drops the last two characters to remove the final ", "; in the example this yields "a,
		// b, -c, Movies".
		allSearchTerms = haxe.lang.StringExt.substring(allSearchTerms, 0, (allSearchTerms.length() - 2));
		return allSearchTerms;
	}
	
	
	public static   java.lang.String formatSearchTerm(unnamed.WishlistSearchTerm wishlistSearchTermItem)
	{
		if (( wishlistSearchTermItem == null ))
		{
			com.torvatro.core.util.Asserts.INTERNAL_log(2, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.wishlist.WishListSearchTermsFormatter", "WishListSearchTermsFormatter.hx", "formatSearchTerm"}, new java.lang.String[]{"lineNumber"}, new double[]{15.0}));
		}
		
		com.torvatro.uimodels.model.wishlist.WishlistSearchOperator op = wishlistSearchTermItem.getSearchOperator();
		java.lang.String wellFormedSearchTerm = "";
		// Excluded terms get a leading minus, optional terms are wrapped in parentheses, and any
		// other operator leaves the string as is; for example, optional "news" becomes "(news)".
		if (( com.torvatro.uimodels.model.wishlist.WishlistSearchOperator.EXCLUDED == op ))
		{
			wellFormedSearchTerm = wellFormedSearchTerm + "-";
		}
		else if (( com.torvatro.uimodels.model.wishlist.WishlistSearchOperator.OPTIONAL == op ))
		{
			wellFormedSearchTerm = wellFormedSearchTerm + "(";
		}
		
		
		wellFormedSearchTerm = wellFormedSearchTerm + wishlistSearchTermItem.getSearchString();
		if (( com.torvatro.uimodels.model.wishlist.WishlistSearchOperator.OPTIONAL == op ))
		{
			wellFormedSearchTerm = wellFormedSearchTerm + ")";
		}
		
		return wellFormedSearchTerm;
	}
	
	
	public static   java.lang.String getSearchTerms(unnamed.WishlistSearchTermGroup groupItem)
	{
		if (( groupItem == null ))
		{
			com.torvatro.core.util.Asserts.INTERNAL_log(2, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.wishlist.WishListSearchTermsFormatter", "WishListSearchTermsFormatter.hx", "getSearchTerms"}, new java.lang.String[]{"lineNumber"}, new double[]{41.0}));
		}
		
		int i = 0;
		// The loop joins every term but the last with ", ", and the last term is then appended
		// without a separator. For a count of 3, the loop covers indexes 0 and 1 and index 2 is
		// added afterwards. A count of 0 gives an empty string.
		int l = ( groupItem.getCount() - 1 );
		java.lang.String searchTerms = "";
		while ((i < l))
		{
			searchTerms = searchTerms + unnamed.WishListSearchTermsFormatter.formatSearchTerm(groupItem.getWishlistSearchTermItem(i)) + ", ";
			++i;
		}
		
		if ((groupItem.getCount() > 0))
		{
			searchTerms = searchTerms + unnamed.WishListSearchTermsFormatter.formatSearchTerm(groupItem.getWishlistSearchTermItem(( groupItem.getCount() - 1 )));
		}
		
		return searchTerms;
	}
	
	
	public static   java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new unnamed.WishListSearchTermsFormatter();
	}
	
	
	public static   java.lang.Object __hx_createEmpty()
	{
		return new unnamed.WishListSearchTermsFormatter(haxe.lang.EmptyObject.EMPTY);
	}
	
	
}
