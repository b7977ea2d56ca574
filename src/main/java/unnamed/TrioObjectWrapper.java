/*
 * Wraps one Trio record as an action target. The one-argument constructor and __hx_create set it
 * through the static constructor body, while the EmptyObject form leaves it unset.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/** A Trio record (a recording, an offer, a channel...) as the target of an action. */
public class TrioObjectWrapper extends HxObject implements ActionTarget {
	public ITrioObject mTrioObject;

	/**
	 * Leaves mTrioObject null; __hx_createEmpty builds its instances this way.
	 */
	public TrioObjectWrapper(EmptyObject empty) {
	}

	public TrioObjectWrapper(ITrioObject trioObject) {
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_TrioObjectWrapper(this, trioObject);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_TrioObjectWrapper(TrioObjectWrapper self, ITrioObject trioObject) {
		self.mTrioObject = trioObject;
	}

	public static Object __hx_createEmpty() {
		return new TrioObjectWrapper(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new TrioObjectWrapper((ITrioObject) arr.__get(0));
	}
}
