/*
 * Lazily builds one branding bundle, shared by every caller, from two string resources looked up
 * by name.
 */
package unnamed;

import android.content.Context;

import com.torvatro.android.TivoApplication;

/**
 * Builds the branding bundle from the app's resources (strings standalone_app_name and
 * standalone_app_id; null where absent).
 */
public class BrandingProvider {
	private static BrandingUiBundle sBundle;

	/**
	 * synchronized, so concurrent first calls build only one bundle.
	 */
	public static synchronized BrandingUiBundle getBrandingUiBundleModel() {
		if (sBundle == null) {
			sBundle = new BrandingUiBundle(new BrandingUiBundle.MobileApplicationInfo(string("standalone_app_name"), string("standalone_app_id")));
		}
		return sBundle;
	}

	private static String string(String name) {
		Context context = TivoApplication.getInstance();
		// With no application instance, or no resource of that name, id is 0 and the value is
		// null.
		int id = context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}
}
