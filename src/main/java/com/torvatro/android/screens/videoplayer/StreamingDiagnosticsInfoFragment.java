/*
 * Holds the DRM type and the diagnostics model set by the player, and builds the overlay text only
 * when showDiagnostics is called. Setter calls made afterwards appear only on the next call. The
 * view is a single TextView created hidden, and a tap on it hides it again.
 */
package com.torvatro.android.screens.videoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;

import unnamed.StreamingDiagnosticsInfoModel;

/**
 * Overlay on the player that shows the streaming diagnostics of the session: the DRM server type
 * and the network bitrates the diagnostics model holds. Hidden until showDiagnostics; a tap hides
 * it again.
 */
public class StreamingDiagnosticsInfoFragment extends Fragment {
    /**
     * Null leaves out both bitrate lines.
     */
    private StreamingDiagnosticsInfoModel diagnosticsInfo;
    private WatchVideoDrmType drmServerType;
    private TextView infoText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        infoText = new TextView(inflater.getContext());
        infoText.setVisibility(View.GONE);
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
        return infoText;
    }

    public void setDiagnosticsInfo(StreamingDiagnosticsInfoModel diagnosticsInfo) {
        this.diagnosticsInfo = diagnosticsInfo;
    }

    public void setDrmServerType(WatchVideoDrmType drmServerType) {
        this.drmServerType = drmServerType;
    }

    public void showDiagnostics() {
        // Before onCreateView there is no view yet, so the request is dropped rather than saved
        // for later.
        if (infoText == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // With no DRM type set, "none" is shown. For example, with no type and no model the
        // overlay reads just "DRM: none".
        text.append("DRM: ").append(drmServerType == null ? "none" : drmServerType.toString());
        if (diagnosticsInfo != null) {
            text.append("\nNetwork bitrate: ").append(diagnosticsInfo.getNetworkBitrate()).append(" bps");
            text.append("\nAverage network bitrate: ").append(diagnosticsInfo.getAvgNetworkBitrate()).append(" Mbps");
        }
        infoText.setText(text);
        infoText.setVisibility(View.VISIBLE);
    }
}
