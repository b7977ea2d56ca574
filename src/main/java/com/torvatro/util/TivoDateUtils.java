package com.torvatro.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the screens, in the device's time zone and locale.
 */
public final class TivoDateUtils {

    /** The date patterns the screens show. */
    public enum DateTimeFormat {
        EEE_MM_DD("EEE MM/dd"),
        EEEE_MMMM_DD("EEEE, MMMM dd"),
        M_D("M/d"),
        MMMM_DD("MMMM dd");

        private final String pattern;

        DateTimeFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    private TivoDateUtils() {
    }

    /** The instant in the given pattern. */
    public static String format(DateTimeFormat format, double millis) {
        return new SimpleDateFormat(format.pattern, Locale.getDefault()).format(new Date((long) millis));
    }

    /** Same as format. */
    public static String formatDate(DateTimeFormat format, double millis) {
        return format(format, millis);
    }

    /** The date and time of day of the instant, in the locale's medium date and short time. */
    public static String formatDate(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }

    /** The time of day of the instant, in the locale's short form (e.g. 8:30 PM). */
    public static String formatTime(double millis) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date((long) millis));
    }
}
