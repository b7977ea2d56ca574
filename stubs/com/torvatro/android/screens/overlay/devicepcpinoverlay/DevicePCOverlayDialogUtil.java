// Stand-in for the parental-control PIN overlay, which is not part of the first commit: it asks for no PIN and answers at once that the user cancelled.
package com.torvatro.android.screens.overlay.devicepcpinoverlay;

import androidx.fragment.app.FragmentManager;

import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;

public class DevicePCOverlayDialogUtil {
    /** The screen the overlay shows over. */
    public enum UIScreen {
        VIDEO_PLAYER_SCREEN,
        DEFAULT
    }

    public void showHideAdultPinOverlay(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, UIScreen screen) {
        listener.onCancelled();
    }

    public void showPinOverlay(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, String pin, UIScreen screen) {
        listener.onCancelled();
    }

    public void show(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, ParentalControlState state) {
        listener.onCancelled();
    }
}
