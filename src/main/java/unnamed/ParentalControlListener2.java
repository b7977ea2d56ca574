package unnamed;

import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;

import haxe.lang.IHxObject;

/**
 * Hears the parental control settings model's responses.
 */
public interface ParentalControlListener2 extends IHxObject {
	void onParentalControlResponse(ParentalControlsSettingsResponse response);
}
