/*
 * Zero-argument callback that, when invoked, copies the stored partner access token from
 * preferences into the sign-in manager, defaulting to an empty string when none is stored.
 */
package unnamed;

public class PartnerAccessTokenUpdater extends haxe.lang.Function
{
	public PartnerAccessTokenUpdater(PreferenceStore2 preferences, unnamed.DefaultSignInManager bodyInfo)
	{
		super(0, 0);
		this.preferences = preferences;
		this.bodyInfo = bodyInfo;
	}
	
	
	@Override public  java.lang.Object __hx_invoke0_o()
	{
		this.bodyInfo.mAccessToken = this.preferences.getString("partnerBodyInfoAccessToken", "");
		return null;
	}
	
	
	public PreferenceStore2 preferences;
	
	public unnamed.DefaultSignInManager bodyInfo;
	
}
