package unnamed;

import com.torvatro.core.ds.DatesPrecision;

import haxe.root.Date;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Clock readings and date arithmetic for the Haxe code.
 */
public final class TimeUtil {
	private TimeUtil() {
	}

	public static Date getNowTime() {
		return Date.fromTime(System.currentTimeMillis());
	}

	/** Milliseconds since 1970 UTC. */
	public static long getUTCTimeAsLong() {
		return System.currentTimeMillis();
	}

	/** to minus from, in the given unit (milliseconds when null), with its fraction. */
	public static double diffInTwoDates(Date from, Date to, DatesPrecision precision) {
		double ms = to.utcCalendar.getTimeInMillis() - from.utcCalendar.getTimeInMillis();
		if (precision == DatesPrecision.SECS) return ms / 1000.0;
		if (precision == DatesPrecision.MINS) return ms / 60000.0;
		return ms;
	}

	/** Local time as day/month/year hours:minutes, e.g. "05/03/2024 17:30". */
	public static String formatToDayMonthYear24hTime(Date date) {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new java.util.Date(date.utcCalendar.getTimeInMillis()));
	}
}
