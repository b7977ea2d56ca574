/*
 * Haxe-style enum whose constants are identified by an index into TAGS. Eight parameterless
 * constants are shared statics, while SOCU, index 3, is built per call by ofSocu and carries one
 * argument.
 */
package unnamed;

import haxe.lang.ParamEnum;

/**
 * Haxe enum of content source types; SOCU carries a parameter.
 */
public class ContentSourceType extends ParamEnum {
	public static final String[] TAGS;

	public static final ContentSourceType IP_LINEAR;
	public static final ContentSourceType IP_VOD;
	public static final ContentSourceType NETWORK_PVR;
	public static final ContentSourceType MRS;
	public static final ContentSourceType LINEAR;
	public static final ContentSourceType VOD;
	public static final ContentSourceType REMOTE_VOD;
	public static final ContentSourceType LOCAL_PVR;

	/**
	 * n must be a valid TAGS index, since getTag reads TAGS at that index.
	 */
	public ContentSourceType(final int n, final Object[] array) {
		super(n, array);
	}

	public static ContentSourceType ofSocu(final Object o) {
		return new ContentSourceType(3, new Object[]{o});
	}

	@Override
	public String getTag() {
		return ContentSourceType.TAGS[super.index];
	}

	static {
		// The order here must match the indices given to the constructors; index 3 returns SOCU
		// from getTag.
		TAGS = new String[]{"IP_LINEAR", "IP_VOD", "NETWORK_PVR", "SOCU", "MRS", "LINEAR", "VOD", "REMOTE_VOD", "LOCAL_PVR"};
		IP_LINEAR = new ContentSourceType(0, null);
		IP_VOD = new ContentSourceType(1, null);
		NETWORK_PVR = new ContentSourceType(2, null);
		MRS = new ContentSourceType(4, null);
		LINEAR = new ContentSourceType(5, null);
		VOD = new ContentSourceType(6, null);
		REMOTE_VOD = new ContentSourceType(7, null);
		LOCAL_PVR = new ContentSourceType(8, null);
	}
}
