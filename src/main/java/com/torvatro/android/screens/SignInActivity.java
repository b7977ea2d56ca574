/*
 * Decides at start-up whether to skip the form: with a core that exists and is not in offline
 * mode, it goes straight to the guide screen. Otherwise it shows the form, sends the typed
 * credentials to the sign-in manager and waits for one listener to report the outcome. Each
 * outcome is posted back to the UI thread. Success opens the guide, several devices become one
 * button per device, and no device or a failure becomes status text. The listener is added in
 * onCreate and removed in onDestroy, so only this screen's lifetime receives callbacks.
 */
package com.torvatro.android.screens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.guide.GuideActivity;

import haxe.lang.HxObject;
import unnamed.AppPreferences;
import unnamed.Device;
import unnamed.DeviceManager;
import unnamed.NetworkUpEvent;
import unnamed.SignInError;
import unnamed.SignInListener;

/**
 * The sign-in screen, the launcher while nobody is signed in: user name and password go to the
 * sign-in manager; an account with several DVRs lists them to choose from; once login is done the
 * home screen opens.
 */
public class SignInActivity extends FragmentActivity {

    private EditText userName;
    private EditText password;
    private TextView status;
    private LinearLayout devices;
    /**
     * A single instance, so the object removed in onDestroy is the same one added in onCreate.
     */
    private final SignInListener listener = new ScreenSignInListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check comes first because getCore() may return null; with a null core the form
        // is shown.
        if (AppPreferences.getCore() != null && !AppPreferences.getCore().getApplicationModel().isOfflineMode()) {
            openHome();
            // Returning here skips setContentView and the listener registration, since the screen
            // is already being replaced.
            return;
        }
        setContentView(R.layout.sign_in);
        userName = findViewById(R.id.signInUserName);
        password = findViewById(R.id.signInPassword);
        status = findViewById(R.id.signInStatus);
        devices = findViewById(R.id.signInDevices);
        Button signIn = findViewById(R.id.signInButton);
        signIn.setOnClickListener(v -> {
            status.setText(R.string.SIGNING_IN);
            // Nothing is returned here; the outcome arrives later through the listener's
            // callbacks.
            AppPreferences.getSignInManager().serverSignIn(userName.getText().toString(), password.getText().toString());
        });
        // Added only after the views are found, because the callbacks write to status and devices.
        AppPreferences.getSignInManager().addSignInListener(listener);
    }

    @Override
    protected void onDestroy() {
        AppPreferences.getSignInManager().removeSignInListener(listener);
        super.onDestroy();
    }

    private void openHome() {
        startActivity(new Intent(this, GuideActivity.class));
        // Finishing takes sign-in off the back stack, so Back from the guide does not come back
        // here.
        finish();
    }

    private void showDevices() {
        status.setText(R.string.SIGN_IN_CHOOSE_DVR);
        // Clears earlier buttons so a repeated several-devices callback does not stack duplicates;
        // three devices give exactly three buttons.
        devices.removeAllViews();
        DeviceManager deviceManager = AppPreferences.getCore().getDeviceManager();
        for (int i = 0; i < deviceManager.getDeviceCount(); i++) {
            Device device = deviceManager.getDeviceAt(i);
            Button button = new Button(this);
            button.setText(device.getFriendlyName());
            button.setOnClickListener(v -> {
                // Removing every button on the first tap stops a second device from being chosen
                // while sign-in runs.
                devices.removeAllViews();
                status.setText(R.string.SIGNING_IN);
                AppPreferences.getSignInManager().signInWithDevice(device);
            });
            devices.addView(button);
        }
    }

    /** Told on the core thread; the screen changes on the UI thread. */
    private class ScreenSignInListener extends HxObject implements SignInListener {
        @Override
        public boolean onGetIsUiListener() {
            return true;
        }

        @Override
        public void signInWanSuccessful(NetworkUpEvent signInInfo) {
            // A WAN sign-in and a LAN sign-in both lead to the same home screen.
            runOnUiThread(SignInActivity.this::openHome);
        }

        @Override
        public void signInLanSuccessful(NetworkUpEvent signInInfo) {
            runOnUiThread(SignInActivity.this::openHome);
        }

        @Override
        public void onMultipleDevices() {
            runOnUiThread(SignInActivity.this::showDevices);
        }

        @Override
        public void onNoDevice() {
            runOnUiThread(() -> status.setText(R.string.SIGN_IN_NO_DVR));
        }

        @Override
        public void signInFailed(SignInError error) {
            runOnUiThread(() -> status.setText(R.string.SIGN_IN_FAILED));
        }
    }
}
