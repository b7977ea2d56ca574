package unnamed;

import com.torvatro.uimodels.model.scheduling.ConflictClippedType;
import com.torvatro.uimodels.model.scheduling.ConflictIconType;
import com.torvatro.uimodels.model.scheduling.ConflictListType;

import haxe.lang.IHxObject;

/**
 * One row of a recording-conflict list: the program, its time and channel, how it is clipped,
 * and the offer it loses to. The first row of a section carries the section's header type.
 */
public interface ConflictItem extends IHxObject {
	/** The section this row heads; null for rows that head none. */
	ConflictListType getHeaderType();

	ConflictIconType getIcon();

	String getTitle();

	double getStartTime();

	double getEndTime();

	/** "7 KABC" or similar; null without a channel. */
	String getChannelNumberAndCallSign();

	boolean isClipping();

	ConflictClippedType getClippedType();

	/** The title of the offer this one overlaps and loses to; null when none. */
	String getWinningOfferTitle();
}
