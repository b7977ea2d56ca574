/*
 * Declares the account feature switches that screens read as booleans, plus one numeric message
 * level, a refresh call, and two signals for readiness and change. The interface holds no logic,
 * so what each switch means, and when the signals fire, is up to its implementations.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface FeatureProvider extends IHxObject {
	public void doRefresh();
	public boolean get_autoRecordWishlistFeature();
	public boolean get_browseByChannelFeature();
	public boolean get_browseByTimeFeature();
	public ReadySignal2 get_changedSignal();
	public boolean get_channelBannerNormal();
	public boolean get_isReady();
	public boolean get_liveTvRecordingAllowed();
	public boolean get_manualRecordingFeature();
	/**
	 * This is the only getter that returns a number rather than a switch, and this interface sets
	 * no range for it.
	 */
	public int get_messageLevel();
	public boolean get_newRecordingsAllowed();
	public boolean get_nonDvrUpsellMessageFeature();
	public ReadySignal2 get_readySignal();
	public boolean get_searchByTitleFeature();
	public boolean get_seasonPassFeature();
	public boolean get_seasonPassManagerFeature();
	public boolean get_singleExplicitFeature();
	public boolean get_thirdPartyExternalDriveAllowed();
	public boolean get_thumbRatingAllowed();
	public boolean get_tivoCentralShortcutsFeature();
	public boolean get_toDoListFeature();
	public boolean get_trickPlayAllowedFeature();
	public boolean get_wishlistFeature();
	public boolean get_xSecondSkipFeature();
}
