package unnamed;

/**
 * Hears that an offer was chosen: from the channel list (with its row) or from a schedule (with
 * no row, and fromSchedule true).
 */
public interface OfferSelectionListener {
	void onOfferSelected(OfferModel offer, ChannelListItem item, boolean fromSchedule);
}
