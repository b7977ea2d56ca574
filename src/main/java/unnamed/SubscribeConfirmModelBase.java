package unnamed;

import com.torvatro.core.trio.Subscription;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The confirmation of a change to a subscription (a OnePass, a series recording...): what was
 * done, to which subscription. Subclasses give the title shown.
 */
public abstract class SubscribeConfirmModelBase extends HxObject {
	public Subscription mBaseSubscription;
	public SubscribeConfirmType mBaseConfirmType;

	public SubscribeConfirmModelBase(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_SubscribeConfirmModelBase(SubscribeConfirmModelBase self,
			Subscription subscription, SubscribeConfirmType confirmType) {
		self.mBaseSubscription = subscription;
		self.mBaseConfirmType = confirmType;
	}

	public abstract String getTitle();
}
