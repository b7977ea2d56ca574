// Stand-in for the streaming system information screen, which is not part of the first commit: it shows the current device's name and body id.
package com.torvatro.android.screens.setup.streaming;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.Device;
import unnamed.DeviceManager;

public class StreamingSystemInformationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView info = new TextView(this);
        Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
        info.setText(device == null ? "" : device.getFriendlyName() + "\n" + device.getBodyId());
        setContentView(info);
    }
}
