package unnamed;

import haxe.lang.IHxObject;

/**
 * One row of a channel list: the channel and the offer on it now. Either may be null while its
 * data loads.
 */
public interface GuideListItemModel extends IHxObject {
	Channel2 getChannelItemModel();

	OfferModel getOfferModel();
}
