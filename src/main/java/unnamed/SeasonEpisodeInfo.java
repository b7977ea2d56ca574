package unnamed;

import haxe.lang.IHxObject;

/**
 * Season-based recording info.
 */
public interface SeasonEpisodeInfo extends IHxObject
{
	/**
	 * Get the episode number of this program.
	 */
	
	public int getEpisodeNumber();
	/**
	 * Get the original air date of this program.
	 */
	
	public double getOriginalAirDate();
	/**
	 * Get the season number of this program.
	 */
	
	public int getSeasonNumber();
	/**
	 * See whether the season number and the episode number is available.
	 */
	
	public boolean hasSeasonNumberAndEpisodeNumber();
	/**
	 * See if this has season-based info or not.
	 */
	
	public boolean isSeasonBased();
}
