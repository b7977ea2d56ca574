package unnamed;

import haxe.lang.ParamEnum;

/** How a VOD asset is delivered: QAM (its locator) on the cable tuner, or HLS, DASH or Smooth Streaming. */
public class VodAssetInfo extends ParamEnum {
	public static final String[] TAGS = new String[] {"QAM", "HLS", "DASH", "SMOOTH_STREAMING"};
	public static final VodAssetInfo HLS = new VodAssetInfo(1, null);
	public static final VodAssetInfo DASH = new VodAssetInfo(2, null);
	public static final VodAssetInfo SMOOTH_STREAMING = new VodAssetInfo(3, null);

	public VodAssetInfo(int index, Object[] params) {
		super(index, params);
	}

	public static VodAssetInfo qam(Object locator) {
		return new VodAssetInfo(0, new Object[] {locator});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
