/*
 * Shows emergency alert messages, each carried by an intent, in a non-cancellable dialog that
 * closes only after the user ticks a read box and presses OK. Messages with AUDIO_ONLY content
 * also play their media URL through a MediaPlayer, holding audio focus and raising a muted music
 * stream while they play. A new intent that arrives while a dialog is up queues the shown message.
 * Each OK reports the closure to the EAM model, releases audio and shows the latest queued
 * message, and the activity finishes once none remain. Audio is released on pause and on destroy,
 * which restores the saved volume.
 */
package com.torvatro.android.screens;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.uimodels.model.eam.EamContentAvType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ActivityTracker;

/**
 * The activity that shows the EAS alert dialog.
 * 
 */
public class EasAlertActivity extends BaseActivity implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Snapshot of one alert's intent extras. Fields stay at their defaults (null or false) when an
     * extra is absent.
     */
    private class EasMessage {

        private String text;
        private EamContentAvType contentType = null;
        private String mediaUrl;
        private boolean inVideoPlayer;

        EasMessage(Intent intent) {
            if (intent.hasExtra("EAS_TEXT_MESSAGE")) {
                text = intent.getStringExtra("EAS_TEXT_MESSAGE");
            }

            if (intent.hasExtra("EAS_CONTENT_TYPE")) {
                // valueOf throws if the extra is not the exact name of an EamContentAvType
                // constant.
                contentType = EamContentAvType.valueOf(intent.getStringExtra("EAS_CONTENT_TYPE"));
            }

            if (intent.hasExtra("EAS_MEDIA_URL")) {
                mediaUrl = intent.getStringExtra("EAS_MEDIA_URL");
            }

            inVideoPlayer = intent.hasExtra("IS_IN_VIDEO_PLAYER") && intent.getBooleanExtra("IS_IN_VIDEO_PLAYER", false);
        }
    }

    private EasMessage currentMessage;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager = null;
    private AlertDialog dialog = null;
    /**
     * Used as a stack: onNewIntent pushes the displaced message and the OK handler pops from the
     * end, so alerts come back newest first.
     */
    List<EasMessage> pendingMessages = new ArrayList<EasMessage>();
    private TivoButton okButton;
    private CheckBox readCheckBox;
    private TivoTextView messageTextView;
    private AudioFocusRequest focusRequest = null;
    private AudioAttributes audioAttributes = null;
    /**
     * Music stream volume read when playEasSound creates audioManager, and written back by
     * releaseAudio.
     */
    private int savedVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentMessage = new EasMessage(getIntent());
        showAlert();
    }

    /**
     * Back is swallowed entirely, and the dialog is built non-cancellable, so only the OK button
     * closes an alert.
     */
    @Override
    public void onBackPressed() {
        // The EAS is mandatory does not let pressing Back button
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAudio();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A message whose dialog is still showing has not been closed with OK, so it is queued
        // before the new one replaces it. If no dialog is showing, the current message is simply
        // overwritten.
        if (dialog != null && dialog.isShowing()) {
            queueCurrentMessage();
            dialog.dismiss();
            dialog = null;
        }

        currentMessage = new EasMessage(intent);
        showAlert();
    }

    private void playEasSound() {
        if (StringUtils.isNotEmpty(currentMessage.mediaUrl)) {
            // The volume is saved only when a new AudioManager is fetched. releaseAudio nulls the
            // manager, so each play after a release takes a fresh reading.
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }

            mediaPlayer = new MediaPlayer();

            if (audioAttributes == null) {
                audioAttributes = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
            }

            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(audioAttributes)
                        .setOnAudioFocusChangeListener(this).build();
            }

            audioManager.requestAudioFocus(focusRequest);
            mediaPlayer.setAudioAttributes(audioAttributes);

            // A muted stream (volume 0) is raised to 80% of its maximum using integer math: a
            // maximum of 15 gives 15 * 80 / 100 = 12. releaseAudio later restores the saved 0.
            if (savedVolume <= 0) {
                // Set music volume to be 80% max
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 80 / 100,
                        AudioManager.FLAG_PLAY_SOUND);
            }

            try {
                mediaPlayer.setDataSource(currentMessage.mediaUrl);
                // prepare() is synchronous, so the source is fully loaded before start(), and this
                // call blocks until it is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                TivoLogger.error("EasAlertActivity", "Failed to play EAS sound because of " + e.getMessage());
            } catch (IllegalArgumentException e) {
                TivoLogger.error("EasAlertActivity", "Failed to play EAS sound because of " + e.getMessage());
            } catch (SecurityException e) {
                TivoLogger.error("EasAlertActivity", "Failed to play EAS sound because of " + e.getMessage());
            } catch (IllegalStateException e) {
                TivoLogger.error("EasAlertActivity", "Failed to play EAS sound because of " + e.getMessage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound stops whenever the activity leaves the foreground, and onResume does not restart
        // it.
        releaseAudio();
        ActivityTracker.getInstance().setCurrentActivity(null);
    }

    private void queueCurrentMessage() {
        pendingMessages.add(currentMessage);
        currentMessage = null;
    }

    /**
     * releases the audio being used by the mediaPlayer
     */
    private void releaseAudio() {
        // Reset and release the media player
        if (mediaPlayer != null) {
            // stop() throws IllegalStateException when the player never reached a prepared or
            // started state, for example after setDataSource failed. Catching it lets reset and
            // release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                TivoLogger.error("EasAlertActivity", "Failed to stop EAS sound because of " + e.getMessage());
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (audioManager != null) {
            // Restore the sound to the previous volume
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);

            // Clearing the attributes and the focus request makes the next playEasSound build new
            // ones.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
                audioAttributes = null;
                focusRequest = null;
            }

            audioManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.getInstance().setCurrentActivity(this);
    }

    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(currentMessage.inVideoPlayer ? R.layout.eas_display_message_video_player : R.layout.eas_display_message, null);
        builder.setView(layout);

        dialog = builder.create();

        // These fields are reassigned on every call, and the listeners below read the fields, so
        // they always act on the latest dialog's views.
        messageTextView = (TivoTextView) layout.findViewById(R.id.easMessageTextView);
        okButton = (TivoButton) layout.findViewById(R.id.easOkButton);
        readCheckBox = (CheckBox) layout.findViewById(R.id.checkBoxMessageRead);

        if (StringUtils.isNotEmpty(currentMessage.text)) {
            messageTextView.setText(currentMessage.text);
        } else {
            TivoLogger.error("EasAlertActivity", "EAS Message has no text");
        }

        readCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                okButton.setEnabled(isChecked);
                okButton.setClickable(isChecked);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (readCheckBox.isChecked()) {

                    AppPreferences.getEamModel().eamDone("closedByUser");// report that the user closed the alert

                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    releaseAudio();

                    // If there is any more pending then show another alert
                    if (pendingMessages != null && !pendingMessages.isEmpty()) {
                        // Example: A is showing, B arrives (pending [A]), then C arrives (pending
                        // [A, B]). Closing C shows B, then A, and then the activity finishes.
                        currentMessage = pendingMessages.get(pendingMessages.size() - 1);
                        pendingMessages.remove(pendingMessages.size() - 1);

                        // A null entry falls through to finish(), even if older entries remain.
                        if (currentMessage != null) {
                            showAlert();
                            return;
                        }
                    }

                    finish(); // close the activity
                }
            }
        });

        // Only AUDIO_ONLY messages play sound, and they start before the dialog is shown. Other
        // types are logged, and a missing type does nothing.
        if (currentMessage.contentType != null) {
            if (currentMessage.contentType != null && currentMessage.contentType == EamContentAvType.AUDIO_ONLY) {
                playEasSound();
            } else {
                TivoLogger.info("EasAlertActivity", "Eas message has unsupported format " + currentMessage.contentType);
            }
        }

        dialog.show();
    }

    /**
     * Required because this activity is the focus-change listener in focusRequest. No focus change
     * alters playback here.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
