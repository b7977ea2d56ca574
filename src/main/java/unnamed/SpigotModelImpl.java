/*
 * Answers feature questions about the device from its followed body config. Each feature getter
 * passes a fixed name to the inherited hasFeature, and the message level is read from a numeric
 * config field. A refresh calls updateBodyConfigTimezone(true) on the followed model, so later
 * getter calls read whatever that model holds then.
 */
package unnamed;

import haxe.lang.Runtime;

/**
 * The feature flags of the current device, from the names its body config enables (field 2510:
 * "wishlist", "seasonPass", "toDoList", ... each flag's name without "get_" and "Feature") and its
 * message level (2511).
 */
public class SpigotModelImpl extends BodyConfigFollower implements FeatureProvider {
	/**
	 * Hands the follower base the body config model that is current when this instance is built,
	 * together with this class's name.
	 */
	public SpigotModelImpl() {
		super(BodyConfigFollower.currentBodyConfigModel(), "SpigotModelImpl");
	}

	@Override
	public void doRefresh() {
		// Without a followed model, a refresh does nothing.
		if (this.mBodyConfigModel != null) {
			this.mBodyConfigModel.updateBodyConfigTimezone(true);
		}
	}

	@Override
	public int get_messageLevel() {
		// The field is read untyped, and Runtime.toInt converts it to an int.
		return Runtime.toInt(DeviceQueryModel.field(this.getBodyConfig(), 2511));
	}

	@Override
	public boolean get_autoRecordWishlistFeature() {
		return this.hasFeature("autoRecordWishlist");
	}

	@Override
	public boolean get_browseByChannelFeature() {
		return this.hasFeature("browseByChannel");
	}

	@Override
	public boolean get_browseByTimeFeature() {
		return this.hasFeature("browseByTime");
	}

	/**
	 * Getters whose names have no Feature suffix pass their name minus get_ only, as here and in
	 * the Allowed getters.
	 */
	@Override
	public boolean get_channelBannerNormal() {
		return this.hasFeature("channelBannerNormal");
	}

	@Override
	public boolean get_liveTvRecordingAllowed() {
		return this.hasFeature("liveTvRecordingAllowed");
	}

	@Override
	public boolean get_manualRecordingFeature() {
		return this.hasFeature("manualRecording");
	}

	@Override
	public boolean get_newRecordingsAllowed() {
		return this.hasFeature("newRecordingsAllowed");
	}

	@Override
	public boolean get_nonDvrUpsellMessageFeature() {
		return this.hasFeature("nonDvrUpsellMessage");
	}

	@Override
	public boolean get_searchByTitleFeature() {
		return this.hasFeature("searchByTitle");
	}

	@Override
	public boolean get_seasonPassFeature() {
		return this.hasFeature("seasonPass");
	}

	@Override
	public boolean get_seasonPassManagerFeature() {
		return this.hasFeature("seasonPassManager");
	}

	@Override
	public boolean get_singleExplicitFeature() {
		return this.hasFeature("singleExplicit");
	}

	@Override
	public boolean get_thirdPartyExternalDriveAllowed() {
		return this.hasFeature("thirdPartyExternalDriveAllowed");
	}

	@Override
	public boolean get_thumbRatingAllowed() {
		return this.hasFeature("thumbRatingAllowed");
	}

	@Override
	public boolean get_tivoCentralShortcutsFeature() {
		return this.hasFeature("tivoCentralShortcuts");
	}

	@Override
	public boolean get_toDoListFeature() {
		return this.hasFeature("toDoList");
	}

	/**
	 * Only the final Feature is dropped, so the name looked up is trickPlayAllowed, not trickPlay.
	 */
	@Override
	public boolean get_trickPlayAllowedFeature() {
		return this.hasFeature("trickPlayAllowed");
	}

	@Override
	public boolean get_wishlistFeature() {
		return this.hasFeature("wishlist");
	}

	@Override
	public boolean get_xSecondSkipFeature() {
		return this.hasFeature("xSecondSkip");
	}
}
