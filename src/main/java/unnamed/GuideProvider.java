package unnamed;

/**
 * The lineup as a list of channel rows, each with what is on now, and the channel that is tuned.
 */
public interface GuideProvider extends ListModel {
	/** The row at the index; null while its data loads. */
	GuideListItemModel getGuideListItemModel(int index, boolean prefetch);

	int getSelectedChannelIndex();

	/** Brings the rows up to date again, e.g. when the list shows after a pause. */
	void resumeGuide(boolean refresh);
}
