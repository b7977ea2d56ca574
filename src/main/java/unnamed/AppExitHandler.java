/*
 * Zero-argument callable that shuts down an AppContext's models on exit. It stops the suspend
 * timer and destroys the hospitality and messaging models only when their flags are on. It then
 * exits the application model and destroys the HDMI model, each only if present.
 */
package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Function;

public class AppExitHandler extends Function {
	public AppExitHandler(AppContext owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.onSuspendTimer(null);
		if (AppPreferences.getSharedPreferences().getBool("EnableHospitalityMode", false)) {
			this.owner.mHospitalityModel.destroy();
		}

		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_USER_MESSAGING_BASED_ON_FIREBASE_REMOVE_IN_IPTV_18207, null,
				null)) {
			this.owner.mMessageListModel.destroy();
			this.owner.mPushNotificationModel.destroy();
		}

		if (this.owner.mApplicationModel != null) {
			this.owner.mApplicationModel.appExit();
		}

		if (this.owner.mHdmiModel != null) {
			this.owner.mHdmiModel.destroy();
		}

		return null;
	}

	public AppContext owner;
}
