package com.torvatro.android.screens.overlay.devicepcpinoverlay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;

import haxe.lang.Function;
import unnamed.AppPreferences;
import unnamed.ConfirmDialogFragment;
import unnamed.CoreThreadDispatcher;
import unnamed.ParentalControlListener2;
import unnamed.ParentalControlSettingsModel;

/**
 * The parental-control PIN prompt: the PIN entered goes to the DVR through the device's parental
 * control settings model. The right PIN answers PC_UNLOCK_SUCCEEDED and a failed check
 * PC_QUERY_FAILED, each closing the prompt; a wrong PIN keeps it open and says so; cancel (or back)
 * answers onCancelled.
 */
public class DevicePCPinOverlay extends ConfirmDialogFragment implements ParentalControlListener2 {

    /** Hears the overlay: cancelled, or the parental control response to the PIN entered. */
    public interface Listener {
        void onCancelled();

        void onResponse(ParentalControlsSettingsResponse response);
    }

    private String title;
    private Listener listener;
    private EditText pinEntry;
    private View okButton;
    private ParentalControlSettingsModel model;

    static DevicePCPinOverlay newInstance(String title, Listener listener) {
        DevicePCPinOverlay overlay = new DevicePCPinOverlay();
        overlay.title = title;
        overlay.listener = listener;
        return overlay;
    }

    /** Made again by the system (after a rotation), the prompt has no listener to answer: it closes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setupTitle() {
        mTitleView.setText(title != null ? title : getString(R.string.PARENTAL_CONTROLS_PIN_TITLE));
    }

    @Override
    protected void setupMessage() {
        mMessageView.setText(R.string.PARENTAL_CONTROLS_PIN_MSG);
    }

    @Override
    public void setupContentView() {
        mContentContainer.setVisibility(View.VISIBLE);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.device_pc_pin_overlay, mContentContainer);
        pinEntry = content.findViewById(R.id.pcPinEntry);
        okButton = content.findViewById(R.id.pcPinOkButton);
        okButton.setOnClickListener(v -> checkPin(pinEntry.getText().toString()));
        content.findViewById(R.id.pcPinCancelButton).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onCancelled();
        });
    }

    private void checkPin(String pin) {
        okButton.setEnabled(false);
        model = AppPreferences.createParentalControlsSettingsModel();
        CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                model.addResponseListener(DevicePCPinOverlay.this);
                model.challengePin(pin);
                return null;
            }
        });
    }

    /** Told on the core thread; the prompt changes on the UI thread. */
    @Override
    public void onParentalControlResponse(ParentalControlsSettingsResponse response) {
        if (response != ParentalControlsSettingsResponse.PIN_CHALLENGE_SUCCEEDED
                && response != ParentalControlsSettingsResponse.PIN_CHALLENGE_FAILED
                && response != ParentalControlsSettingsResponse.PC_QUERY_FAILED) {
            return;
        }
        model.removeResponseListener(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> onPinChecked(response));
        }
    }

    private void onPinChecked(ParentalControlsSettingsResponse response) {
        if (response == ParentalControlsSettingsResponse.PIN_CHALLENGE_FAILED) {
            mMessageView.setText(R.string.PARENTAL_CONTROLS_PIN_WRONG);
            pinEntry.setText("");
            okButton.setEnabled(true);
            return;
        }
        dismissAllowingStateLoss();
        listener.onResponse(response == ParentalControlsSettingsResponse.PIN_CHALLENGE_SUCCEEDED
                ? ParentalControlsSettingsResponse.PC_UNLOCK_SUCCEEDED : response);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelled();
    }
}
