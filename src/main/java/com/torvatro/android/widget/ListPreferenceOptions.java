package com.torvatro.android.widget;

/**
 * The choices of a TivoListPreference as its dialog shows them.
 */
public final class ListPreferenceOptions {

    private ListPreferenceOptions() {
    }

    /** One choice: its label, its icon (-1 for none), and whether it is the one chosen. */
    public static class Option {
        private final int labelResId;
        private final int iconResId;
        private final boolean selected;

        public Option(int labelResId, int iconResId, boolean selected) {
            this.labelResId = labelResId;
            this.iconResId = iconResId;
            this.selected = selected;
        }

        public int getLabelResId() {
            return labelResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
