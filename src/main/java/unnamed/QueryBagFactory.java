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

	public QueryBag createQueryBag(String name, QuiesceActivityLevel level) {
		return new QueryBag(name, level);
	}
}
