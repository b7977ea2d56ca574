package com.torvatro.android.screens.guide;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

import unnamed.AppPreferences;
import unnamed.Device;

/**
 * The home screen, opened once login is done; it names the DVR that the app is signed in to.
 */
public class GuideActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        Device device = AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal();
        TextView title = findViewById(R.id.guideTitle);
        title.setText(device != null ? device.getFriendlyName() : getString(R.string.app_name));
    }

    /** Brings the guide itself back, closing any screen shown over it (a channel search, for one). */
    public void showGuide() {
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The guide's own date picker for the schedule; null while the guide has none, and the
     * schedule list then opens its own.
     */
    public DatePickerDialog getDatePickerDialog() {
        return null;
    }
}
