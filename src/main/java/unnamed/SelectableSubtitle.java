package unnamed;

/**
 * One entry of the player's subtitle list: a display name, the index of its text track in the
 * stream, and whether it is a closed-caption (CEA-608/708) track.
 */
public interface SelectableSubtitle {
	int getAssetIndex();

	boolean isClosedCaption();
}
