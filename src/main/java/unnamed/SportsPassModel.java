package unnamed;

import haxe.lang.IHxObject;

/**
 * The choices of a sports pass for a game: its away team, its home team and its league (each null
 * when the game has none), and the one chosen.
 */
public interface SportsPassModel extends IHxObject {
	SportsPassPrompt getAwayTeam();

	SportsPassPrompt getHomeTeam();

	SportsPassPrompt getLeague();

	SportsPassItem getActiveItem();

	void setActiveItem(SportsPassItem item);
}
