package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.uimodels.model.ScheduleStatusIndicator;

import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * An offer of the guide, over its Offer record: 161 title, 160 subtitle, 248 start time, 28
 * duration (seconds), 311 adult, 314 season and 321 episode numbers, and the PPV transport.
 * The guide knows no new, start-over or catch-up flags, and no recording status.
 */
public class GuideOfferModel extends HxObject implements OfferModel {
	public Offer mOffer;
	public Object mOpaqueData;

	public GuideOfferModel(Offer offer) {
		this.mOffer = offer;
	}

	private Object field(int id) {
		return this.mOffer.mFields.get(id);
	}

	@Override
	public TitleModel getProgramTitle() {
		return new GuideTitleModel(this.field(161) == null ? null : this.field(161).toString(), this.getSubtitle());
	}

	@Override
	public String getSubtitle() {
		return this.field(160) == null ? null : this.field(160).toString();
	}

	@Override
	public boolean hasSubtitle() {
		return StringUtils.hasText(this.getSubtitle());
	}

	/** Null unless the offer has a season number. */
	@Override
	public SeasonEpisodeInfo getSeasonInfoOrNull() {
		Object season = this.field(314);
		if (season == null) {
			return null;
		}
		Object episodes = this.field(321);
		int episode = episodes instanceof Array && ((Array) episodes).length > 0
				? haxe.lang.Runtime.toInt(((Array) episodes).__get(0)) : 0;
		return new GuideSeasonInfo(haxe.lang.Runtime.toInt(season), episode);
	}

	/** The start in milliseconds; 0 without one. */
	@Override
	public double getDisplayProgramStartTime() {
		Object start = this.field(248);
		if (!(start instanceof Date)) {
			return 0;
		}
		Date date = (Date) start;
		return (date.utcCalendar != null ? date.utcCalendar : date.calendar).getTimeInMillis();
	}

	/** The start plus the duration; 0 without either. */
	@Override
	public double getDisplayProgramEndTime() {
		double start = this.getDisplayProgramStartTime();
		Object duration = this.field(28);
		return start > 0 && duration != null ? start + haxe.lang.Runtime.toInt(duration) * 1000.0 : 0;
	}

	@Override
	public boolean isNew() {
		return false;
	}

	@Override
	public boolean isPpv() {
		return AssetUtils.isPpv(this.mOffer);
	}

	@Override
	public boolean isStartover() {
		return false;
	}

	@Override
	public boolean isCatchup() {
		return false;
	}

	/** An offer whose title is not known yet. */
	@Override
	public boolean isToBeAnnounced() {
		return this.field(161) == null;
	}

	/** Adult offers are obscured while the device hides adult content. */
	@Override
	public boolean shouldObscureAdultContent() {
		return haxe.lang.Runtime.toBool(this.field(311)) && DeviceManager.hasCurrentDevice()
				&& DeviceManager.get().shouldHideAdult();
	}

	@Override
	public ScheduleStatusIndicator getScheduleStatus() {
		return null;
	}

	@Override
	public Object getOpaqueData() {
		return this.mOpaqueData;
	}

	@Override
	public void setOpaqueData(Object data) {
		this.mOpaqueData = data;
	}

	/** The airing holds the instant. */
	public boolean isAiringAt(double millis) {
		double start = this.getDisplayProgramStartTime();
		double end = this.getDisplayProgramEndTime();
		return start > 0 && start <= millis && millis < end;
	}

	/** The title of a guide offer; the guide knows no movie year. */
	public static class GuideTitleModel extends HxObject implements TitleModel {
		private final String title;
		private final String subtitle;

		GuideTitleModel(String title, String subtitle) {
			this.title = title;
			this.subtitle = subtitle;
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public String getSubtitle() {
			return subtitle;
		}

		@Override
		public String getMovieYear() {
			return null;
		}
	}

	private static class GuideSeasonInfo extends HxObject implements SeasonEpisodeInfo {
		private final int season;
		private final int episode;

		GuideSeasonInfo(int season, int episode) {
			this.season = season;
			this.episode = episode;
		}

		@Override
		public int getEpisodeNumber() {
			return episode;
		}

		@Override
		public double getOriginalAirDate() {
			return 0;
		}

		@Override
		public int getSeasonNumber() {
			return season;
		}

		@Override
		public boolean hasSeasonNumberAndEpisodeNumber() {
			return season > 0 && episode > 0;
		}

		@Override
		public boolean isSeasonBased() {
			return season > 0;
		}
	}
}
