package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The confirmation that a schedule flow posts when it has finished: what was done, and the object
 * it was done to (the stored wishlist, for one; null when the flow has nothing to show).
 */
public class SubscribeConfirmEvent extends HxObject {
	public ITrioObject mSubject;
	public SubscribeConfirmType mSubscribeType;

	public SubscribeConfirmEvent(EmptyObject empty) {
	}

	public SubscribeConfirmEvent(ITrioObject subject, SubscribeConfirmType subscribeType) {
		__hx_ctor_com_torvatro_uimodels_model_scheduling_SubscribeConfirmEvent(this, subject, subscribeType);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_SubscribeConfirmEvent(SubscribeConfirmEvent self,
			ITrioObject subject, SubscribeConfirmType subscribeType) {
		self.mSubject = subject;
		self.mSubscribeType = subscribeType;
	}

	public static Object __hx_createEmpty() {
		return new SubscribeConfirmEvent(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new SubscribeConfirmEvent((ITrioObject) arr.__get(0), (SubscribeConfirmType) arr.__get(1));
	}

	public SubscribeConfirmType getSubscribeType() {
		return this.mSubscribeType;
	}
}
