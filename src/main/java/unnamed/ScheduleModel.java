package unnamed;

/**
 * One channel's offers for one day, in start order; it can step to the previous and next channel
 * and to another day, and tells its ScheduleEventListener.
 */
public interface ScheduleModel extends ListModel {
	/** The offer at the index; null while it loads. */
	OfferModel getOfferModel(int index);

	Channel2 getChannelItemModel();

	/** Shows the day that holds the given time (milliseconds). */
	void setDate(double millis);

	void prevChannel();

	void nextChannel();
}
