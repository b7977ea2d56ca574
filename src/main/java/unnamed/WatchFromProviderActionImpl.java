package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Watching an offer from its video provider: in the provider's app on this device
 * (WATCH_FROM_PROVIDER_ON_DEVICE), or on the TV through the DVR. Executing it starts a
 * WatchFromProviderTaskModelImpl for the offer; the action listener hears it start, then pass
 * when the app or the DVR was sent there, or fail.
 */
public class WatchFromProviderActionImpl extends ActionImpl implements WatchFromProviderAction, ModelListener3 {
	public Offer mOffer;
	public ProviderListener mProviderListener;
	public WatchFromProviderTaskModelImpl mTaskModel;

	public WatchFromProviderActionImpl(ActionType actionType, ActionListener postExecuteAction, Offer offer) {
		super(EmptyObject.EMPTY);
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, actionType, true, postExecuteAction, new TrioObjectWrapper(offer));
		this.mOffer = offer;
	}

	@Override
	public boolean isExtendedAction() {
		return true;
	}

	@Override
	public void setProviderListener(ProviderListener providerListener) {
		this.mProviderListener = providerListener;
	}

	@Override
	public void executeAction() {
		if (this.mTaskModel != null) {
			this.mTaskModel.destroy();
		}
		this.mTaskModel = new WatchFromProviderTaskModelImpl(this.mOffer, this.mActionType == ActionType.WATCH_FROM_PROVIDER_ON_DEVICE, null, null, null, null);
		this.mTaskModel.setListener(this);
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionStarted(this.mActionType);
		}
		this.mTaskModel.start();
	}

	@Override
	public void onModelStarted(boolean started) {
	}

	@Override
	public void onModelReady() {
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionPassed(this.mActionType);
		}
	}

	@Override
	public void onModelError(ModelError error) {
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionFailed(this.mActionType);
		}
	}
}
