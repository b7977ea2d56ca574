package com.torvatro.android.screens.overlay.devicepcpinoverlay;

import androidx.fragment.app.FragmentManager;

import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;

/**
 * Shows the parental-control PIN overlay on a screen; the overlay answers its listener.
 */
public class DevicePCOverlayDialogUtil {
    private static final String TAG = "devicePcPinOverlay";

    /** The screen the overlay shows over. */
    public enum UIScreen {
        VIDEO_PLAYER_SCREEN,
        DEFAULT
    }

    /** Asks for the PIN before adult content that parental control hides is shown. */
    public void showHideAdultPinOverlay(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, UIScreen screen) {
        DevicePCPinOverlay.newInstance(null, listener).show(fragmentManager, TAG);
    }

    /** Asks for the PIN before the content of the title plays. */
    public void showPinOverlay(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, String title, UIScreen screen) {
        DevicePCPinOverlay.newInstance(title, listener).show(fragmentManager, TAG);
    }

    /** Asks for the PIN before the parental control settings open. */
    public void show(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, ParentalControlState state) {
        DevicePCPinOverlay.newInstance(null, listener).show(fragmentManager, TAG);
    }
}
