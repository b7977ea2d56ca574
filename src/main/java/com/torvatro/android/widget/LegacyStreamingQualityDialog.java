/*
 * Builds a plain AlertDialog list from the parent's mode labels, with a title and a Cancel button.
 * Picking a row calls the parent's onModeChosen, and Cancel just dismisses the dialog.
 */
package com.torvatro.android.widget;

import android.app.Dialog;
import android.os.Bundle;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

import unnamed.StreamingQualityListener;

/**
 * The quality chooser of the older player controls: the same choices as a plain list.
 */
public class LegacyStreamingQualityDialog extends StreamingQualityDialog {

    public static LegacyStreamingQualityDialog newInstance(FragmentActivity activity, StreamingQualityListener listener, boolean flag) {
        LegacyStreamingQualityDialog dialog = new LegacyStreamingQualityDialog();
        dialog.listener = listener;
        dialog.flag = flag;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setItems passes the chosen row's index to onModeChosen, so that handler must read the
        // index against the same order that getModeLabels returns.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.STREAMING_CHANGE_VIDEO_QUALITY)
                .setItems(getModeLabels(), this::onModeChosen)
                .setNegativeButton(R.string.CANCEL, null)
                .create();
    }
}
