/*
 * Turns conflict list types into localized section titles and icon kinds into drawable ids; both
 * lookups answer null or 0 for null or unlisted input instead of throwing.
 */
package com.torvatro.util;

import android.content.Context;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.scheduling.ConflictIconType;
import com.torvatro.uimodels.model.scheduling.ConflictListType;

/**
 * The section titles and icons of recording-conflict lists.
 */
public final class ConflictDisplayUtils {

    private ConflictDisplayUtils() {
    }

    /** The title of a conflict section; null for a row that heads no section. */
    public static String getHeaderTitle(Context context, ConflictListType type) {
        // A null type must be caught here, since switching on a null enum throws
        // NullPointerException.
        if (type == null) {
            return null;
        }
        // Each listed type has its own string resource, e.g. WILL_BE_CLIPPED gives the
        // CONFLICT_HEADER_WILL_BE_CLIPPED text.
        switch (type) {
            case WILL_RECORD:
                return context.getString(R.string.CONFLICT_HEADER_WILL_RECORD);
            case WILL_NOT_RECORD:
                return context.getString(R.string.CONFLICT_HEADER_WILL_NOT_RECORD);
            case WILL_NOT_RECORD_DISK:
                return context.getString(R.string.CONFLICT_HEADER_WILL_NOT_RECORD_DISK);
            case WILL_BE_CLIPPED:
                return context.getString(R.string.CONFLICT_HEADER_WILL_BE_CLIPPED);
            case WILL_STOP_RECORDING:
                return context.getString(R.string.CONFLICT_HEADER_WILL_STOP_RECORDING);
            // Any other list type heads no section, the same as null.
            default:
                return null;
        }
    }

    /** The drawable of a conflict row's icon; 0 for none. */
    public static int getIconResId(ConflictIconType icon) {
        // Guarded for the same reason, since a switch on null throws.
        if (icon == null) {
            return 0;
        }
        switch (icon) {
            case ICON_WILL_RECORD:
                return R.drawable.ic_conflict_will_record;
            case ICON_WONT_RECORD:
                return R.drawable.ic_conflict_wont_record;
            default:
                return 0;
        }
    }
}
