package unnamed;

import com.torvatro.uimodels.model.ScheduleStatusIndicator;

import haxe.lang.IHxObject;

/**
 * One airing of a program on a channel, as the guide rows show it: titles, times, flags, and an
 * opaque slot where a screen keeps what it measured for the row.
 */
public interface OfferModel extends IHxObject {
	TitleModel getProgramTitle();

	String getSubtitle();

	boolean hasSubtitle();

	/** Null when the program has no season and episode. */
	SeasonEpisodeInfo getSeasonInfoOrNull();

	/** Start and end of the airing, in milliseconds. */
	double getDisplayProgramStartTime();

	double getDisplayProgramEndTime();

	boolean isNew();

	boolean isPpv();

	boolean isStartover();

	boolean isCatchup();

	boolean isToBeAnnounced();

	boolean shouldObscureAdultContent();

	ScheduleStatusIndicator getScheduleStatus();

	Object getOpaqueData();

	void setOpaqueData(Object data);
}
