package unnamed;

import haxe.lang.HxObject;

/**
 * Runs a subscription query for a model.
 */
public abstract class SubscriptionQuery extends HxObject {
	public Query mSubscriptionQuery;
	/** The unsubscribe query, and the sync of the body's databases that follows it. */
	public Query mUnsubscribeQuery;
	public Query mSyncQuery;
	/** The body the subscription is on. */
	public com.torvatro.core.trio.Id mBodyId;

	/** Stops and lets go of one of its queries. */
	public abstract void cleanupQuery(Query query);

	public Query createQuestionAnswer(com.torvatro.core.trio.ITrioObject request, String name, QueryOptions options) {
		return QueryFactory2.get_factory().createQuestionAnswer(request, name, null, options);
	}

	public QueryHandle createFireAndForget(com.torvatro.core.trio.ITrioObject request, String name) {
		return QueryFactory2.get_factory().createFireAndForget(request, name, null);
	}
}
