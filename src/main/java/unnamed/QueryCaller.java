package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.IHxObject;

/**
 * Builds the request for a run of a QueryBatch and hears each run's answered query.
 */
public interface QueryCaller extends IHxObject {
	/** The request for count items from the absolute position offset, or null when there is none. */
	ITrioObject buildRequest(int offset, int count);

	void queryReady(Query query);
}
