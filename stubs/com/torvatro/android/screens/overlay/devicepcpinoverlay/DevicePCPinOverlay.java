// Stand-in for the parental-control PIN overlay, which is not part of the first commit: only the listener through which it answers.
package com.torvatro.android.screens.overlay.devicepcpinoverlay;

import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;

public final class DevicePCPinOverlay {
    private DevicePCPinOverlay() {
    }

    /** Hears the overlay: cancelled, or the parental control response to the PIN entered. */
    public interface Listener {
        void onCancelled();

        void onResponse(ParentalControlsSettingsResponse response);
    }
}
