/*
 * Listener contract that receives search sort, filter, selection, category, range and response
 * updates, plus reset, clear and apply actions.
 */
package unnamed;

public interface SearchFilterListener
{
	
	void setSortOrder(unnamed.Channel2 order);
	
	
	void setFilter(com.torvatro.uimodels.model.search.FilterSetting filter);
	
	
	void setSelection(unnamed.SearchSelection selection);
	
	
	void setCategory(unnamed.SearchCategory category);
	
	
	void setRange(unnamed.SearchRange range);
	
	
	void reset();
	
	
	void clear();
	
	
	void setResponse(unnamed.ModelError response);
	
	
	void removeCategory(unnamed.SearchCategory category);
	
	
	void apply();
	
	
}
