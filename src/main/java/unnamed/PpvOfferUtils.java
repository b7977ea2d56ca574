package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Offer;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.payperview.PpvType;

/**
 * What this app supports of pay-per-view (also reached as PpvSupport). Buying on impulse is
 * switched on by the runtime value IMPULSE_PPV_SUPPORTED; without it a pay-per-view showing can
 * only be ordered by calling ahead.
 */
public final class PpvOfferUtils {
	private PpvOfferUtils() {
	}

	public static boolean isPpvEnabled() {
		return RuntimeValues.getBool(RuntimeValueEnum.IMPULSE_PPV_SUPPORTED, null, null);
	}

	public static boolean isOnlyCallAheadSupported() {
		return !isPpvEnabled();
	}

	/** How the channel sells pay-per-view: DATA_ERROR without a channel, else IMPULSE or CALL_AHEAD as supported. */
	public static PpvType getPpvType(Channel channel) {
		if (channel == null) {
			return PpvType.DATA_ERROR;
		}
		return isPpvEnabled() ? PpvType.IMPULSE : PpvType.CALL_AHEAD;
	}

	/** An impulse purchase needs PPV support and an entitled channel. */
	public static boolean isImpulsePurchaseSupported(Channel2 channelItem) {
		return isPpvEnabled() && channelItem instanceof ChannelItemModel && ((ChannelItemModel) channelItem).isEntitled();
	}

	/** A bought showing can be watched on a channel the device receives. */
	public static boolean isWatchSupported(Channel2 channelItem) {
		return channelItem instanceof ChannelItemModel && ((ChannelItemModel) channelItem).isReceived();
	}

	/** A pay-per-view offer whose price can be looked up: it has a channel (133) and a start time (248). */
	public static boolean isWatchOfferSupported(Offer offer) {
		return isPpvEnabled() && AssetUtils.isPpv(offer) && offer.mFields.get(133) != null && offer.mFields.get(248) != null;
	}
}
