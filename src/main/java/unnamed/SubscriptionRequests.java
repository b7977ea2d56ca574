package unnamed;

import com.torvatro.core.trio.DatabaseName;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.SyncRequest;
import com.torvatro.core.trio.Unsubscribe;

/**
 * Builds the subscription requests: unsubscribe (80 the body, 159 the subscription id), and the
 * sync of one of a body's databases (80 the body, 9313 the database).
 */
public class SubscriptionRequests {
	public static Unsubscribe createUnsubscribeRequest(Id bodyId, Id subscriptionId) {
		return Unsubscribe.create(bodyId, subscriptionId);
	}

	public static SyncRequest createSyncRequestForDatabase(Id bodyId, DatabaseName database) {
		return BookmarkRequests.set(BookmarkRequests.set(new SyncRequest(), 80, bodyId), 9313, database);
	}
}
