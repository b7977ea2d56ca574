package unnamed;

import com.torvatro.core.trio.ImageType;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElement;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Reading assets (images) out of Trio records.
 */
public final class AssetUtils {
	private AssetUtils() {
	}

	/**
	 * The partner's image of the type (PartnerInfo 269 the Image records: 420 URL, 2535 type, 2536
	 * width, 2537 height): the smallest at least minWidth by minHeight, else the largest; null when
	 * the partner has none of that type.
	 */
	public static TrioObject getImageFromPartnerInfoByImageType(PartnerInfo partnerInfo, int minWidth, int minHeight, ImageType imageType, Object unused) {
		Array<Object> images = DeviceQueryModel.list(partnerInfo, 269);
		TrioObject best = null;
		boolean bestFits = false;
		int bestArea = 0;
		for (int i = 0; i < images.length; i++) {
			TrioObject image = (TrioObject) images.__get(i);
			if (DeviceQueryModel.field(image, 2535) != imageType) {
				continue;
			}
			int width = Runtime.toInt(DeviceQueryModel.field(image, 2536));
			int height = Runtime.toInt(DeviceQueryModel.field(image, 2537));
			boolean fits = width >= minWidth && height >= minHeight;
			int area = width * height;
			if (best == null || (fits && (!bestFits || area < bestArea)) || (!fits && !bestFits && area > bestArea)) {
				best = image;
				bestFits = fits;
				bestArea = area;
			}
		}
		return best;
	}

	/** Partners in display order: by name (749, ignoring case), then by partner id (39). */
	public static int comparePartners(PartnerInfo left, PartnerInfo right) {
		int byName = String.valueOf(DeviceQueryModel.field(left, 749)).compareToIgnoreCase(String.valueOf(DeviceQueryModel.field(right, 749)));
		return byName != 0 ? byName : String.valueOf(DeviceQueryModel.field(left, 39)).compareTo(String.valueOf(DeviceQueryModel.field(right, 39)));
	}

	/** A UI element of the first-time-user area (2519): a tutorial video. */
	public static boolean isFirstTimeUserTutorialVideo(UiElement uiElement) {
		return uiElement != null && DeviceQueryModel.field(uiElement, 2519) == UiDisplayArea.FIRST_TIME_USER_EXPERIENCE;
	}

	/** A UI element of the My Shows area (2519): a provider's optional folder. */
	public static boolean isMyShowsOptionalVideoProviderFolder(UiElement uiElement) {
		return uiElement != null && DeviceQueryModel.field(uiElement, 2519) == UiDisplayArea.MY_SHOWS;
	}
}
