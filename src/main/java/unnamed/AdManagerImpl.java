/*
 * Fetches the guide's ads only when a device is known and the feature is on. preCache stores the
 * device's body id, then calls start. createRequest builds the search from that body id, and
 * parseResponse replaces mAdItems with the returned list.
 */
package unnamed;

import com.torvatro.core.trio.AdItemSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Array;

/**
 * The guide's advertisements, fetched ahead (AdItemSearch, 80 body id; FeedItemResults 1289 the
 * items) when the body's feature status has "guideAds".
 */
public class AdManagerImpl extends DeviceQueryModel implements AdManager {
	public FeatureStatusModel mFeatureStatusModel;
	public Array<Object> mAdItems = new Array<Object>();

	public AdManagerImpl(FeatureStatusModel featureStatusModel) {
		super(null, "AdManagerImpl");
		this.mFeatureStatusModel = featureStatusModel;
	}

	@Override
	public void preCache() {
		Device device = DeviceManager.get();
		// Only a FeatureStatusModelImpl is asked, so any other implementation, or null, counts as
		// ads off.
		boolean adsOn = this.mFeatureStatusModel instanceof FeatureStatusModelImpl && ((FeatureStatusModelImpl) this.mFeatureStatusModel).hasFeature("guideAds");
		if (device == null || !adsOn) {
			// Drops earlier ads, so none stay once the device is gone or the feature is off.
			this.mAdItems = new Array<Object>();
			return;
		}
		// Set before start, since createRequest reads mBodyId.
		this.mBodyId = device.getBodyId();
		this.start();
	}

	@Override
	protected ITrioObject createRequest() {
		AdItemSearch search = AdItemSearch.create();
		put(search, 80, new Id(this.mBodyId));
		return search;
	}

	@Override
	protected void parseResponse(TrioObject response) {
		this.mAdItems = list(response, 1289);
	}
}
