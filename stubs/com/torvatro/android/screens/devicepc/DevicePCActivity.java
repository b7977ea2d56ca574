// Stand-in for the device parental-control settings screen, which is not part of the first commit: the settings screen opens it; it shows the device's parental control state and closes on back.
package com.torvatro.android.screens.devicepc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import unnamed.AppPreferences;
import unnamed.ParentalControlSettingsModel;

public class DevicePCActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView state = new TextView(this);
        ParentalControlSettingsModel model = AppPreferences.createParentalControlsSettingsModel();
        state.setText(model == null ? "" : String.valueOf(model.getState()));
        setContentView(state);
    }
}
