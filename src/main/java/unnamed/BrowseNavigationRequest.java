/*
 * Carries a mix and the listener that asked for it, in the Haxe runtime's object shape. One
 * constructor sets both fields through a static initializer, another makes an empty instance, and
 * two static factories build either kind.
 */
package unnamed;

import com.torvatro.core.trio.Mix;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/** A request to open the browse view of a mix, answered to the listener that made it. */
public class BrowseNavigationRequest extends HxObject {
	public Mix mMix;
	public BrowseListItemListener mListener;

	/**
	 * Leaves both fields null; __hx_createEmpty uses this.
	 */
	public BrowseNavigationRequest(EmptyObject empty) {
	}

	public BrowseNavigationRequest(Mix mix, BrowseListItemListener listener) {
		__hx_ctor_com_torvatro_uimodels_model_browse_BrowseNavigationRequest(this, mix, listener);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_browse_BrowseNavigationRequest(BrowseNavigationRequest self, Mix mix,
			BrowseListItemListener listener) {
		self.mMix = mix;
		self.mListener = listener;
	}

	public static Object __hx_createEmpty() {
		return new BrowseNavigationRequest(EmptyObject.EMPTY);
	}

	/**
	 * Element 0 must be a Mix and element 1 a BrowseListItemListener, or the casts throw
	 * ClassCastException.
	 */
	public static Object __hx_create(Array arr) {
		return new BrowseNavigationRequest((Mix) arr.__get(0), (BrowseListItemListener) arr.__get(1));
	}
}
