package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.torvatro.android.buckeye.R;

/**
 * A settings row with a button at its end. A tap on the button, or on the row, goes to the
 * preference's change listener (with a null value).
 */
public class TivoButtonPreference extends Preference {

    private CharSequence buttonText;

    public TivoButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_button);
        buttonText = context.getString(R.string.SETTINGS_ACTION_SIGN_OUT);
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Button button = (Button) holder.findViewById(R.id.preferenceButton);
        if (button != null) {
            button.setText(buttonText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callChangeListener(null);
                }
            });
        }
    }

    @Override
    protected void onClick() {
        callChangeListener(null);
    }
}
