package unnamed;

import android.content.Context;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;

/**
 * The spoken descriptions of the start-over and catch-up icons. A null context reads the
 * application's resources.
 */
public final class CatchUpUtils {

	private CatchUpUtils() {
	}

	public static String getStartoverDescription(Context context) {
		return (context != null ? context : TivoApplication.getInstance()).getString(R.string.ACCESSIBILITY_STARTOVER_ICON);
	}

	public static String getCatchUpDescription(Context context) {
		return (context != null ? context : TivoApplication.getInstance()).getString(R.string.ACCESSIBILITY_CATCHUP_ICON);
	}
}
