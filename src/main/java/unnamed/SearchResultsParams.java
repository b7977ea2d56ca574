package unnamed;

import haxe.lang.IHxObject;

/**
 * Declares only getters; nothing here changes the search parameters.
 */
public interface SearchResultsParams extends IHxObject{
	public String getInvokedFromScreen();
	/**
	 * How many search results were returned in this page.
	 */
	public int getNumSearchResults();
	/**
	 * How many search results the desired page should have.
	 */
	public int getPageSize();
	public String getPreviousSearchTerm();
	public String getSearchTerm();
	public boolean getIsRefinement();
}
