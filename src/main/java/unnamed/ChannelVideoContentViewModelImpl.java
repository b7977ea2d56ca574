package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Offer;

import haxe.lang.EmptyObject;

/**
 * The content view model of what a channel row of a list shows: the channel's on-now offer (or the
 * recording in progress on it), on the channel item the row is for. It reads the seed's title,
 * times and channel at once; start() fetches the rest as any VideoContentViewModel does.
 */
public class ChannelVideoContentViewModelImpl extends VideoContentViewModel {
	public ChannelVideoContentViewModelImpl(ITrioObject seed, ChannelItemModel channelItem) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_watchvideo_ChannelVideoContentViewModelImpl(this, seed, channelItem);
	}

	public ChannelVideoContentViewModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_ChannelVideoContentViewModelImpl(ChannelVideoContentViewModelImpl self,
			ITrioObject seed, ChannelItemModel channelItem) {
		VideoContentViewModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoContentViewModelImpl(self, seed);
		self.mChannelItemModel = channelItem;
		if (channelItem != null && channelItem.getChannel() != null) {
			self.applyChannelData(channelItem.getChannel());
			self.setChannelDataFromChannel(channelItem.getChannel());
		}
		if (seed instanceof Offer) {
			self.setAiringInfoForOffer((Offer) seed);
		}
	}
}
