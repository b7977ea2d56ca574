package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * The app's plain settings row. It can carry a spoken description, a hint that says what a tap
 * does, and a long-press action; each applies to the row's view when it is shown.
 */
public class TivoGenericPreference extends Preference {

    private CharSequence contentDescription;
    private CharSequence hint;
    private View.OnLongClickListener longClickListener;

    public TivoGenericPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TivoGenericPreference(Context context) {
        super(context);
    }

    public void setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        notifyChanged();
    }

    /** What a tap does, read after the row; null for none. */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        notifyChanged();
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View row = holder.itemView;
        if (contentDescription != null || hint != null) {
            CharSequence base = contentDescription != null ? contentDescription
                    : (getSummary() != null ? getTitle() + " . " + getSummary() : getTitle());
            row.setContentDescription(hint != null ? base + " . " + hint : base);
        } else {
            row.setContentDescription(null);
        }
        row.setOnLongClickListener(longClickListener);
        row.setLongClickable(longClickListener != null);
    }
}
