package unnamed;

/**
 * Hears the channel picker: the previous and next buttons, and a tap on the channel shown.
 */
public interface ChannelPickerListener {
	void onPreviousClicked();

	void onNextClicked();

	void onSelectedClicked();
}
