package unnamed;

import android.content.Context;

import com.torvatro.android.buckeye.R;
import com.torvatro.shared.util.ResolutionType;

/**
 * The icon and spoken text of a channel's resolution. Standard definition has no icon.
 */
public final class ResolutionUtils {

	private ResolutionUtils() {
	}

	/** The icon's drawable id, or 0 for none. */
	public static Integer getResolutionIconResId(ResolutionType type) {
		if (type == null) {
			return 0;
		}
		switch (type) {
			case HD:
				return R.drawable.ic_resolution_hd;
			case UHD:
				return R.drawable.ic_resolution_uhd;
			default:
				return 0;
		}
	}

	public static String getResolutionDescription(Context context, ResolutionType type) {
		if (type == null) {
			return "";
		}
		switch (type) {
			case HD:
				return context.getString(R.string.ACCESSIBILITY_RESOLUTION_HD);
			case UHD:
				return context.getString(R.string.ACCESSIBILITY_RESOLUTION_UHD);
			default:
				return context.getString(R.string.ACCESSIBILITY_RESOLUTION_SD);
		}
	}
}
