package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;

import haxe.lang.HxObject;

/**
 * Makes QueryBags.
 */
public class QueryBagFactory extends HxObject {
	private static final QueryBagFactory FACTORY = new QueryBagFactory();

	public static QueryBagFactory get() {
		return FACTORY;
	}

	/**
	 * A minder over the list that the request finds (at most maxItems of it, all when 0 or less),
	 * sent with the options given; the other arguments are not used by this minder.
	 */
	public ListMinder createIdResolveMinder(com.torvatro.core.trio.ITrioObject request, String name, Object unused1, Boolean unused2,
			Object unused3, QueryOptions options, int maxItems, Object unused4, Object unused5, Object unused6) {
		return new QueryListMinder(request, name, options, maxItems);
	}

	public QueryBag createQueryBag(String name, QuiesceActivityLevel level) {
		return new QueryBag(name, level);
	}
}
