package com.torvatro.android.screens.content;

import android.text.format.DateUtils;
import android.widget.TextView;

/**
 * Shows a content's air time in a text view.
 */
public final class ContentTimeFormatter {
    private ContentTimeFormatter() {
    }

    /**
     * The date of the time (milliseconds since the epoch), in the device's form; withTime adds the
     * time of day.
     */
    public static void formatDisplayTime(double time, TextView view, boolean withTime) {
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL;
        if (withTime) {
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }
        view.setText(DateUtils.formatDateTime(view.getContext(), (long) time, flags));
    }
}
