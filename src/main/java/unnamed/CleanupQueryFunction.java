/*
 * Zero-argument callback that cleans up the controller's precursory query, then marks the offer
 * query done in its group tracker with false.
 */
package unnamed;

import haxe.lang.Function;

public class CleanupQueryFunction extends Function {
    public QueryController query;

    public CleanupQueryFunction(QueryController c) {
        super(0, 0);

        this.query = c;
    }


    @Override
    public Object __hx_invoke0_o() {

        this.query.cleanupQuery(this.query.mPrecursoryQuery);

        this.query.mQueryGroupTracker.markOfferQueryDone(false);

        return null;
    }
}
