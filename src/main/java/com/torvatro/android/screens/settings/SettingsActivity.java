package com.torvatro.android.screens.settings;

import android.content.Intent;
import android.os.Bundle;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.setup.streaming.StreamingSetupActivity;

import haxe.lang.HxObject;
import unnamed.AppPreferences;
import unnamed.DefaultSignInManager;
import unnamed.NetworkUpEvent;
import unnamed.SignInListener;
import unnamed.WtwViewAllFragment;

/**
 * The settings screen: it hosts SettingsFragment in settingsFrame. Started with the extra
 * "isStartStreamingSetup", it goes on to the streaming setup (request 100); its result rebuilds
 * the settings. It signs out once the user confirms, and after a DVR switch returns to the guide.
 */
public class SettingsActivity extends BaseScreenActivity {

    static final int REQUEST_STREAMING_SETUP = 100;

    private SignInListener switchListener;
    private SignInListener signOutListener;

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.SETTINGS);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.settings_activity;
    }

    @Override
    protected void onSetupScreen() {
        if (getSupportFragmentManager().findFragmentById(R.id.settingsFrame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settingsFrame, new SettingsFragment())
                    .commitNow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent().getBooleanExtra("isStartStreamingSetup", false)) {
            startActivityForResult(new Intent(this, StreamingSetupActivity.class), REQUEST_STREAMING_SETUP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STREAMING_SETUP) {
            reloadSettings();
        }
    }

    /** Builds the settings rows again, e.g. after streaming setup changed what the device offers. */
    @Override
    protected void reloadSettings() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settingsFrame, new SettingsFragment())
                .commitAllowingStateLoss();
    }

    /** The What to Watch row shows What to Watch over the settings; back returns to them. */
    public void showHydraWtw() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settingsFrame, new WtwViewAllFragment())
                .addToBackStack(null)
                .commit();
    }

    /** A DVR switch is starting: once signed in with the DVR chosen last, the guide shows it. */
    public void prepareDeviceSwitch() {
        if (switchListener != null) {
            return;
        }
        switchListener = new HxSignInListener() {
            @Override
            public void signInLanSuccessful(NetworkUpEvent signInInfo) {
                openGuide(signInInfo.mBodyId);
            }

            @Override
            public void signInWanSuccessful(NetworkUpEvent signInInfo) {
                openGuide(signInInfo.mBodyId);
            }
        };
        AppPreferences.getSignInManager().addSignInListener(switchListener);
    }

    @Override
    protected void onConfirmationDialogConfirmed(int messageResId) {
        if (messageResId != R.string.SETTINGS_SIGN_OUT_DIALOG) {
            return;
        }
        if (signOutListener == null) {
            signOutListener = new HxSignInListener() {
                @Override
                public void signOutDone() {
                    runOnUiThread(() -> {
                        ScreenNavigator.openSignIn(SettingsActivity.this, true, true);
                        finish();
                    });
                }
            };
            AppPreferences.getSignInManager().addSignInListener(signOutListener);
        }
        DefaultSignInManager.getInstance().signOut(true);
    }

    @Override
    protected void onDestroy() {
        if (switchListener != null) {
            AppPreferences.getSignInManager().removeSignInListener(switchListener);
        }
        if (signOutListener != null) {
            AppPreferences.getSignInManager().removeSignInListener(signOutListener);
        }
        super.onDestroy();
    }

    /** Opens the guide of the DVR signed in, unless another DVR has been chosen since (its own sign-in opens it). */
    private void openGuide(String bodyId) {
        runOnUiThread(() -> {
            if (!bodyId.equals(AppPreferences.getCore().getDeviceManager().getCurrentDeviceBodyId())) {
                return;
            }
            Intent intent = new Intent(this, GuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    private static class HxSignInListener extends HxObject implements SignInListener {
    }
}
