/*
 * A zero-argument callback that cleans up the manager's current subscription query and then calls
 * onComplete with false.
 */
package unnamed;

public class QueryCleanupCallback extends haxe.lang.Function {
    public QueryCleanupCallback(haxe.lang.Function onComplete, unnamed.SubscriptionQuery queryManager) {
        super((int)(0), (int)(0));
        this.onComplete = onComplete;
        this.queryManager = queryManager;
    }
    
    
    public haxe.lang.Function onComplete;
    
    public unnamed.SubscriptionQuery queryManager;
    
    @Override public java.lang.Object __hx_invoke0_o() {
        unnamed.SubscriptionQuery queryManager = this.queryManager;
        queryManager.cleanupQuery(queryManager.mSubscriptionQuery);
        // Runs only after cleanup has returned; the value passed is false because the Object slot
        // is not Runtime.undefined.
        this.onComplete.__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (false) ));
        return null;
    }
    
    
}
