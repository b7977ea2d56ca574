package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * A settings row that picks one of a list. Its options, when set, give each entry a label and an
 * icon, in the order of the entries.
 */
public class TivoListPreference extends ListPreference {

    private ListPreferenceOptions.Option[] options;

    public TivoListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(ListPreferenceOptions.Option[] options) {
        this.options = options;
    }

    public ListPreferenceOptions.Option[] getOptions() {
        return options;
    }

    /** The option of the current value; null without options or value. */
    public ListPreferenceOptions.Option getSelectedOption() {
        int index = findIndexOfValue(getValue());
        return options == null || index < 0 || index >= options.length ? null : options[index];
    }
}
