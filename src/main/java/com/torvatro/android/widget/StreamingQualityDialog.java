/*
 * Shows a single-choice list of three streaming qualities and passes the picked mode, with the
 * flag given at creation, to the listener. newInstance stores the listener and flag on the
 * fragment, and onCreateDialog builds the list from getModeLabels. A tap runs onModeChosen, which
 * maps the tapped row to MODES by its index and then closes the dialog.
 */
package com.torvatro.android.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.stream.VideoModeEnum;

import unnamed.StreamingQualityListener;

/**
 * Lets the user choose the streaming quality (best, good or medium) and tells the listener, with
 * the flag the dialog was made with.
 */
public class StreamingQualityDialog extends DialogFragment {
    protected static final VideoModeEnum[] MODES = {VideoModeEnum.BEST, VideoModeEnum.GOOD, VideoModeEnum.MEDIUM};

    protected StreamingQualityListener listener;
    protected boolean flag;

    public static StreamingQualityDialog newInstance(FragmentActivity activity, StreamingQualityListener listener, boolean flag) {
        StreamingQualityDialog dialog = new StreamingQualityDialog();
        dialog.listener = listener;
        dialog.flag = flag;
        return dialog;
    }

    /** The labels of MODES, in the same order. */
    protected String[] getModeLabels() {
        return new String[] {
                getString(R.string.STREAMING_QUALITY_BEST),
                getString(R.string.STREAMING_QUALITY_GOOD),
                getString(R.string.STREAMING_QUALITY_MEDIUM)};
    }

    /**
     * A tap on row 1 sends GOOD. An index outside 0..2, or a missing listener, sends nothing, but
     * the dialog still closes.
     */
    protected void onModeChosen(DialogInterface dialog, int which) {
        if (listener != null && which >= 0 && which < MODES.length) {
            listener.onStreamingQualityChanged(MODES[which], flag);
        }
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Checked item -1 starts the list with no row selected. The cancel button has no listener,
        // so it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.STREAMING_CHANGE_VIDEO_QUALITY)
                .setSingleChoiceItems(getModeLabels(), -1, this::onModeChosen)
                .setNegativeButton(R.string.CANCEL, null)
                .create();
    }
}
