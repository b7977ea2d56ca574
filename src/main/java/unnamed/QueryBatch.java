package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * A batch of items fetched in runs, one PendingFetchQuery per run. Each run fills its slots of the
 * items (and of the responses they came in) relative to the batch's offset, then reports once:
 * complete or failed.
 */
public interface QueryBatch extends IHxObject {
	/** The absolute position of the batch's first slot. */
	int get_offset();

	Array<ITrioObject> get_items();

	Array<ITrioObject> get_responses();

	void oneQueryComplete();

	void oneQueryError(Query query);
}
