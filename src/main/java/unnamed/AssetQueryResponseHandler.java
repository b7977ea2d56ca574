package unnamed;

import haxe.lang.Function;

/** Answer or error of an IP VOD offer search: the model reads the offer and opens its session. */
public class AssetQueryResponseHandler extends Function {
	public boolean resume;
	public boolean forceBookmark;
	public String assetId;
	public VideoPlayerModelImpl owner;

	public AssetQueryResponseHandler(boolean resume, boolean forceBookmark, String assetId, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.resume = resume;
		this.forceBookmark = forceBookmark;
		this.assetId = assetId;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleIpVodOfferSearchResponse(this.assetId, this.resume, this.forceBookmark);
		return null;
	}
}
