package unnamed;

import com.torvatro.uimodels.model.scheduling.TunerConflictBodyTextType;

import haxe.lang.IHxObject;

/**
 * The text of a tuner conflict: its kind and, for a recording about to start, when, what and on
 * which channel.
 */
public interface TunerConflictBodyTextModel extends IHxObject {
	TunerConflictBodyTextType getBodyTextType();

	/** The start of the recording, in milliseconds since the epoch. */
	double getStartingTime();

	TitleModel getTitleModel();

	String getChannelNumber();
}
