package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.ScheduleStatusIndicator;
import com.torvatro.uimodels.stream.VideoModeEnum;

import java.util.Locale;

/**
 * The texts of schedule rows: subtitles with season and episode, highlighted times, the recording
 * status icon, and the streaming quality names.
 */
public final class ScheduleTextStyler {

	private ScheduleTextStyler() {
	}

	/**
	 * Shows "S2 E5 subtitle" when the season is known, else the subtitle alone; a missing subtitle
	 * leaves the season and episode.
	 */
	public static void setSubtitleText(Context context, TextView view, String subtitle, int season, int episode) {
		StringBuilder text = new StringBuilder();
		if (season > 0) {
			text.append(context.getString(R.string.SEASON_EPISODE_SHORT, season, episode));
		}
		if (StringUtils.hasText(subtitle)) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(subtitle);
		}
		view.setText(text.toString());
	}

	/** The spoken form of setSubtitleText: "Season 2 Episode 5, subtitle". */
	public static void setSubtitleContentDescription(Context context, TextView view, String subtitle, int season, int episode) {
		StringBuilder text = new StringBuilder();
		if (season > 0) {
			text.append(context.getString(R.string.SEASON_EPISODE_SPOKEN, season, episode));
		}
		if (StringUtils.hasText(subtitle)) {
			if (text.length() > 0) {
				text.append(", ");
			}
			text.append(subtitle);
		}
		view.setContentDescription(text.toString());
	}

	/**
	 * Shows the recording status icon with its spoken name, or hides it when the offer has no
	 * status.
	 */
	public static void applyScheduleStatus(ImageView icon, ScheduleStatusIndicator status, Context context) {
		if (status == null) {
			icon.setVisibility(View.GONE);
			icon.setContentDescription(null);
			return;
		}
		icon.setImageResource(R.drawable.ic_schedule_status);
		icon.setContentDescription(status.name().replace('_', ' ').toLowerCase(Locale.getDefault()));
		icon.setVisibility(View.VISIBLE);
	}

	/** The name of a streaming quality; empty for none. */
	public static String getStreamingQualityText(Context context, VideoModeEnum mode) {
		if (mode == null) {
			return "";
		}
		switch (mode) {
			case BEST:
				return context.getString(R.string.STREAMING_QUALITY_BEST);
			case GOOD:
				return context.getString(R.string.STREAMING_QUALITY_GOOD);
			default:
				return context.getString(R.string.STREAMING_QUALITY_MEDIUM);
		}
	}

	/** The text in bold and the given colour. */
	public static Spannable highlight(Context context, String text, int color) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/** The text without styling. */
	public static Spannable plain(String text) {
		return new SpannableString(text);
	}

	/** "S2 E5", or "Season 2 Episode 5" in full. */
	public static String formatSeasonEpisode(Context context, int season, int episode, boolean shortForm) {
		return context.getString(shortForm ? R.string.SEASON_EPISODE_SHORT : R.string.SEASON_EPISODE_SPOKEN, season, episode);
	}

	/** The spoken form: "Season 2 Episode 5". */
	public static String describeSeasonEpisode(Context context, int season, int episode) {
		return context.getString(R.string.SEASON_EPISODE_SPOKEN, season, episode);
	}
}
