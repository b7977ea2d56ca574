/*
 * A no-argument task that starts a subscription database sync for its owner query, then inspects
 * the owner's unsubscribe response. A SubscribeResult whose subscription has field 711 present and
 * false also starts a fire-and-forget candidate database sync. A plain Success reports true to
 * successCallback at once.
 */
package unnamed;

import com.torvatro.core.trio.DatabaseName;
import com.torvatro.core.trio.SubscribeResult;
import com.torvatro.core.trio.Subscription;
import com.torvatro.core.trio.Success;
import com.torvatro.core.trio.SyncRequest;

import haxe.lang.Function;

public class SubscribeTask extends Function {
    public QueryOptions answerHandler;
    public Function successCallback;
    public SubscriptionQuery owner;

    public SubscribeTask(QueryOptions options, Function successCallback, SubscriptionQuery parentRef) {
        // Arity 0 for the Haxe function runtime.
        super(0, 0);
        this.answerHandler = options;
        this.successCallback = successCallback;
        this.owner = parentRef;
    }

    @Override
    public Object __hx_invoke0_o() {
        SyncRequest request = SubscriptionRequests.createSyncRequestForDatabase(this.owner.mBodyId, DatabaseName.SUBSCRIPTION);

        // The sync query is stored on the owner, replacing any earlier one, before its listener is
        // added and it is started.
        this.owner.mSyncQuery = this.owner.createQuestionAnswer(request, "CollectionTaskModel", answerHandler);

        this.owner.mSyncQuery.get_responseSignal().add(new ResponseListener(successCallback));

        this.owner.mSyncQuery.start(null, null);

        // The unsubscribe response is read right after start; the sync's own answer goes to the
        // ResponseListener.
        if (this.owner.mUnsubscribeQuery.get_response() instanceof SubscribeResult) {
            Object r2 = ((SubscribeResult) this.owner.mUnsubscribeQuery.get_response()).mFields.get(146);
            Subscription sub = (r2 == null) ? null : (Subscription) r2;
            boolean fc = false;
            boolean hasField = false;
            boolean isCleared = false;
            if (sub != null) {
                fc = true;
                // Field 711 is marked as read before its value is fetched.
                sub.mHasCalled.set(711, Boolean.TRUE);
                hasField = sub.mFields.get(711) != null;
                if (hasField) {
                    sub.mDescriptor.auditGetValue(711, sub.mHasCalled.exists(711), sub.mFields.exists(711));
                    isCleared = !haxe.lang.Runtime.toBool(sub.mFields.get(711));
                }
            }

            // Field 711 present and false: also sync the candidate database
            if (fc && hasField && isCleared) {
                SyncRequest subRq = SubscriptionRequests.createSyncRequestForDatabase(this.owner.mBodyId, DatabaseName.CANDIDATE);
                this.owner.createFireAndForget(subRq, "CollectionTaskModel").start(null, null);
            }
        } else if (this.owner.mUnsubscribeQuery.get_response() instanceof Success) {
            // Reports success with true through the float-and-object call slot.
            successCallback.__hx_invoke1_o(0.0, Boolean.TRUE);
        }
        return null;
    }
}
