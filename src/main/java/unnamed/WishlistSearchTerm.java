/*
 * Contract for one wishlist search term: its operator can be read and replaced, its string read
 * raw or formatted, it may have a person model, and it can delete itself.
 */
package unnamed;

import com.torvatro.uimodels.model.wishlist.WishlistSearchOperator;

import haxe.lang.IHxObject;

public interface WishlistSearchTerm extends IHxObject
{
	WishlistSearchOperator getSearchOperator();

	void setSearchOperator(final WishlistSearchOperator p0);

	String getSearchString();

	String getFormattedSearchString();

	PersonItemModel getPersonItemModel();

	void deleteSearchTerm();
}
