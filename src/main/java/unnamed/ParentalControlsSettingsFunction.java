/*
 * Zero-argument function object that installs the captured ParentalSettings into the model. It
 * then runs, in fixed order, storing internal ratings, cloning the settings, post-parsing, and
 * notifying listeners with PC_DATA_RECEIVED.
 */
package unnamed;

public class ParentalControlsSettingsFunction extends haxe.lang.Function
{
	public ParentalControlsSettingsFunction(com.torvatro.core.trio.ParentalSettings settings, unnamed.ParentalControlSettingsModel2 model)
	{
		super(0, 0);
		this.settings = settings;
		this.model = model;
	}
	
	
	public com.torvatro.core.trio.ParentalSettings settings;
	public unnamed.ParentalControlSettingsModel2 model;
	@Override public java.lang.Object __hx_invoke0_o()
	{
		this.model.mPcSettingsData = this.settings;
		this.model.storeInternalRatings();
		this.model.clonePcSettingsData();
		this.model.postParseResponse(null, null);
		this.model.notifyListeners(com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse.PC_DATA_RECEIVED);
		return null;
	}
	
	
}
