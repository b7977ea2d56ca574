// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Date holding a UTC and a local calendar.
package haxe.root;

import haxe.lang.HxObject;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Date extends HxObject {
	public Calendar calendar;
	public Calendar utcCalendar;

	/**
	 * The last argument is never read. The date comes only from the six calendar fields, as with
	 * Haxe's Date(year, month, day, hour, min, sec).
	 */
	public Date(int year, int month, int day, int hour, int min, int sec, Object unused) {
		calendar = new GregorianCalendar(year, month, day, hour, min, sec);
		calendar.set(Calendar.MILLISECOND, 0);
		utcCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utcCalendar.setTimeInMillis(calendar.getTimeInMillis());
	}

	private Date(long ms) {
		utcCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utcCalendar.setTimeInMillis(ms);
		calendar = new GregorianCalendar();
		calendar.setTimeInMillis(ms);
	}

	public static Date fromTime(double t) {
		return new Date((long) t);
	}

	@Override
	public String toString() {
		Calendar c = calendar;
		if (c == null) {
			c = new GregorianCalendar();
			c.setTimeInMillis(utcCalendar.getTimeInMillis());
		}
		return String.format("%04d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}
}
