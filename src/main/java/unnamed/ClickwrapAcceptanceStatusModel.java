package unnamed;

import com.torvatro.uimodels.model.clickwrap.ClickwrapAgreementType;

import haxe.lang.HxObject;

/**
 * The acceptance status of one click-through agreement, as the shared preferences keep it under
 * "clickwrapAccepted." and the agreement name. start reports the status as known (ready).
 */
public class ClickwrapAcceptanceStatusModel extends HxObject implements TivoPlusStatusModel {
	public static final String ACCEPTED_KEY_PREFIX = "clickwrapAccepted.";

	public ClickwrapAgreementType mAgreementType;
	public ModelListener3 mListener;

	public ClickwrapAcceptanceStatusModel(ClickwrapAgreementType agreementType) {
		this.mAgreementType = agreementType;
	}

	@Override
	public boolean isAccepted() {
		return AppPreferences.getSharedPreferences().getBool(ACCEPTED_KEY_PREFIX + this.mAgreementType.name(), false);
	}

	@Override
	public void start() {
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	@Override
	public void stop() {
	}

	@Override
	public void destroy() {
		this.mListener = null;
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}
}
