package unnamed;

import com.torvatro.core.trio.ContentLocator;

import haxe.lang.HxObject;

/**
 * Runs the queries of a content item: a precursory query, then the offer query, which its query
 * group tracker follows, and the add-to-My-Shows query, whose answer is the content's locator.
 */
public abstract class QueryController extends HxObject {
	public ContentLocator mLocator;

	public Query mPrecursoryQuery;

	public Query mAddToMyShowsQuery;

	public QueryGroupTracker mQueryGroupTracker;

	/** Stops and lets go of one of the controller's queries. */
	public abstract void cleanupQuery(Query query);
}
