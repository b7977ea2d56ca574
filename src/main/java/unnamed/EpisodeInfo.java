/*
 * Holds a program's season number, episode number and original air date, and answers the
 * SeasonEpisodeInfo questions from them. Instances come from the three-value constructor, from an
 * empty shell, or from an array of three dynamic values.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A program's season and episode numbers and its original air date. A number below 1 means it is
 * not known.
 */
public class EpisodeInfo extends HxObject implements SeasonEpisodeInfo {
	public int mSeasonNumber;
	public int mEpisodeNumber;
	public double mOriginalAirDate;

	/**
	 * Leaves every field at its default (season 0, episode 0, air date 0.0), so an empty instance
	 * reads as having no numbers.
	 */
	public EpisodeInfo(EmptyObject empty) {
	}

	public EpisodeInfo(int seasonNumber, int episodeNumber, double originalAirDate) {
		__hx_ctor_com_torvatro_uimodels_model_EpisodeInfo(this, seasonNumber, episodeNumber, originalAirDate);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_EpisodeInfo(EpisodeInfo self, int seasonNumber, int episodeNumber,
			double originalAirDate) {
		self.mSeasonNumber = seasonNumber;
		self.mEpisodeNumber = episodeNumber;
		self.mOriginalAirDate = originalAirDate;
	}

	public static Object __hx_createEmpty() {
		return new EpisodeInfo(EmptyObject.EMPTY);
	}

	/**
	 * The array must hold season, episode and air date in that order; each element is converted to
	 * int or double.
	 */
	public static Object __hx_create(Array arr) {
		return new EpisodeInfo(haxe.lang.Runtime.toInt(arr.__get(0)), haxe.lang.Runtime.toInt(arr.__get(1)),
				haxe.lang.Runtime.toDouble(arr.__get(2)));
	}

	@Override
	public int getEpisodeNumber() {
		return this.mEpisodeNumber;
	}

	@Override
	public double getOriginalAirDate() {
		return this.mOriginalAirDate;
	}

	@Override
	public int getSeasonNumber() {
		return this.mSeasonNumber;
	}

	@Override
	public boolean hasSeasonNumberAndEpisodeNumber() {
		// Both numbers must be at least 1: season 2 with episode 0 gives false here, though
		// isSeasonBased is true.
		return this.mSeasonNumber > 0 && this.mEpisodeNumber > 0;
	}

	@Override
	public boolean isSeasonBased() {
		return this.mSeasonNumber > 0;
	}
}
