package unnamed;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The providers a content item can be got from: the broadband offers found for it, for the
 * content model that owns it and the screen item (host) that shows it. The feature area names the
 * part of the app the launches start from.
 */
public class GetFromModel extends HxObject implements GetFromModelApi {
	public Array<Object> mOffers;
	public ContentViewModel mContentViewModel;
	public boolean mIsOnDevice;
	public ModelHost mModelHost;
	public String mApplicationFeatureArea;

	public GetFromModel(Array<Object> offers, ContentViewModel contentViewModel, boolean isOnDevice, ModelHost modelHost, Object unused1,
			Object unused2) {
		this.mOffers = offers == null ? new Array<Object>() : offers;
		this.mContentViewModel = contentViewModel;
		this.mIsOnDevice = isOnDevice;
		this.mModelHost = modelHost;
	}

	public void setApplicationFeatureArea(String featureArea) {
		this.mApplicationFeatureArea = featureArea;
	}

	@Override
	public void destroy() {
		this.mOffers = new Array<Object>();
		this.mContentViewModel = null;
		this.mModelHost = null;
	}
}
