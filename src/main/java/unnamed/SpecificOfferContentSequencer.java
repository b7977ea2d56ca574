package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioObject;

/**
 * First fetches the seed's own offer (OfferSearch: 80 body id, 153 offer id), whose answer is kept
 * as it came (get_specificOfferResponse), then the on-demand offers of its content.
 */
public class SpecificOfferContentSequencer extends OnDemandContentSequencer {
	public Object mSpecificOfferResponse;

	public SpecificOfferContentSequencer(ITrioObject seed, Id bodyId) {
		super(seed, bodyId);
	}

	public Object get_specificOfferResponse() {
		return this.mSpecificOfferResponse;
	}

	@Override
	public void runFirstSearch() {
		Object offerId = this.mSeed instanceof TrioObject ? ((TrioObject) this.mSeed).mFields.get(153) : null;
		if (offerId == null) {
			this.runOnDemandSearch();
			return;
		}
		this.send(BookmarkRequests.set(BookmarkRequests.set(new OfferSearch(), 80, this.mBodyId), 153, offerId), "onSpecificOfferResponse");
	}

	public void onSpecificOfferResponse() {
		this.mSpecificOfferResponse = this.takeResponse();
		this.runOnDemandSearch();
	}
}
