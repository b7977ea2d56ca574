/*
 * Wishlist search term as an item model: it gives access to the search string, its formatted form,
 * its operator and any linked person. It adds a deleted flag and a setter for the raw search
 * string.
 */
package unnamed;

import com.torvatro.uimodels.model.wishlist.WishlistSearchOperator;

import haxe.lang.IHxObject;

public interface WishlistSearchItemModel extends IHxObject, WishlistSearchTerm {
    @Override
    void deleteSearchTerm();

    @Override
    String getFormattedSearchString();

    @Override
    PersonItemModel getPersonItemModel();

    @Override
    WishlistSearchOperator getSearchOperator();

    @Override
    String getSearchString();

    /**
     * Unlike the overridden members, `isDeleted` and `setSearchString` are declared here and not
     * in `WishlistSearchTerm`.
     */
    boolean isDeleted();

    @Override
    void setSearchOperator(WishlistSearchOperator nextSearchOperator);

    void setSearchString(String searchString);
}
