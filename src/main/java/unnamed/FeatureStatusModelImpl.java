package unnamed;

import com.torvatro.core.trio.FeatureList;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MultiFeatureSearch;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Array;

/**
 * The features the service has turned on for a body: a MultiFeatureSearch (80 body id) answered
 * by a FeatureList whose 1177 holds the feature names ("cloudRecording", "clientSocu",
 * "guideAds", ...).
 * A feature status push starts it again.
 */
public class FeatureStatusModelImpl extends DeviceQueryModel implements FeatureStatusModel {
	public Array<Object> mFeatureNames = new Array<Object>();

	public FeatureStatusModelImpl(String bodyId) {
		super(bodyId, "FeatureStatusModelImpl");
	}

	@Override
	protected ITrioObject createRequest() {
		MultiFeatureSearch search = new MultiFeatureSearch();
		put(search, 80, new Id(this.mBodyId));
		return search;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void parseResponse(TrioObject response) {
		Object names = response instanceof FeatureList ? field(response, 1177) : null;
		this.mFeatureNames = names instanceof Array ? (Array<Object>) names : new Array<Object>();
	}

	public boolean hasFeature(String name) {
		return this.mFeatureNames.indexOf(name, null) >= 0;
	}

	@Override
	public boolean isCloudRecordingSupported() {
		return this.hasFeature("cloudRecording");
	}

	@Override
	public boolean isClientSocuSupported() {
		return this.hasFeature("clientSocu");
	}
}
