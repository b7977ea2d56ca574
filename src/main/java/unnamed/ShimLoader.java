package unnamed;

import com.torvatro.android.TivoApplication;

import haxe.lang.HxObject;

/**
 * The platform layer's services for the models (AppContext.get_shimLoader()).
 */
public class ShimLoader extends HxObject {
	/** A new LAN scanner, or null when there is no application to scan from. */
	public ShimScanner loadShimScanner() {
		TivoApplication application = TivoApplication.getInstance();
		return application == null ? null : new NsdScanner(application);
	}

	/** The application's properties. */
	public PropertyStore getPropertyStore() {
		return AppContext.getInstance().getApplicationModel().getProperties();
	}
}
