// Stand-in for the parental-control PIN overlay, which is not part of the first commit: it asks for no PIN and answers at once that the user cancelled.
package com.torvatro.android.screens.overlay.devicepcpinoverlay;

import androidx.fragment.app.FragmentManager;

import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;

public class DevicePCOverlayDialogUtil {
    public void show(FragmentManager fragmentManager, DevicePCPinOverlay.Listener listener, ParentalControlState state) {
        listener.onCancelled();
    }
}
