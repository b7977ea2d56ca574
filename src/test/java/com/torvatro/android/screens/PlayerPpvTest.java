package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import org.json.JSONArray;
import org.json.JSONObject;

import standin.StandInServer;

import unnamed.PlaybackSessionModel;
import unnamed.StandInSession;

/**
 * The pay-per-view prompt of the player screen (opened as PlayerTest opens it), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPpvTest {

    @Before
    public void start() throws Exception {
        PlayerTest.begin();
    }

    @After
    public void stop() throws Exception {
        PlayerTest.end();
    }

    /**
     * With impulse PPV on, tuning the channel list's first channel (KCBS, whose show
     * on now is the stand-in's pay-per-view "Title Fight Live", not bought) prompts at once that the
     * show can't be watched unless bought: close, retry or change channel. Close ends the playback.
     */
    @Test
    public void aPpvShowNotBoughtPrompts() throws Exception {
        VideoPlayerActivity screen = PlayerTest.play(PlayerTest.openLive());
        PlaybackSessionModel session = PlayerTest.session(screen);
        screen.findViewById(R.id.videoPlayerTopWidget).findViewById(R.id.channelInfo).performClick();
        StandInSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("channelListDialogFragment") != null);
        DialogFragment list = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("channelListDialogFragment");
        RecyclerView rows = list.getDialog().findViewById(R.id.video_player_channels_list_view);
        // The row of the channel whose show on now is the pay-per-view one.
        StandInSession.waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return showing(rows, "Title Fight Live") != null;
        });
        showing(rows, "Title Fight Live").performClick();
        View prompt = prompt(screen);
        assertEquals("st.103", session.getSessionContentId());
        assertEquals(screen.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_TITLE), text(prompt.findViewById(R.id.confirmDialogTitle)));
        assertEquals(screen.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON1) + "|" + screen.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON2)
                + "|" + screen.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON3), buttons(prompt));
        closes(prompt, screen, session);
    }

    /**
     * The player opened on a channel whose show on now is a pay-per-view not bought
     * (the stand-in's Late Movie, on now on the channel the player opens on, made one) prompts at
     * once, before any channel change; close ends the playback.
     */
    @Test
    public void openingOnAPpvShowNotBoughtPrompts() throws Exception {
        JSONObject ppv = new JSONObject().put("type", "offerTransportType").put("value", "ppv");
        StandInServer.data().getJSONArray("offers").getJSONObject(3).getJSONObject("fields").put("572", ppv)
                .put("571", new JSONArray().put(new JSONObject().put("type", "transport").put("fields", new JSONObject().put("572", ppv).put("1846", false))));
        VideoPlayerActivity screen = PlayerTest.openLive().get();
        View prompt = prompt(screen);
        assertEquals(screen.getString(R.string.GUIDE_ERROR_PPV_DURING_EVENT_TITLE), text(prompt.findViewById(R.id.confirmDialogTitle)));
        closes(prompt, screen, PlayerTest.session(screen));
    }

    /** The PPV prompt's card, once the screen shows it. */
    private static View prompt(VideoPlayerActivity screen) throws Exception {
        StandInSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("PpvOverlay") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PpvOverlay")).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PpvOverlay")).getDialog().findViewById(R.id.confirmDialogCard);
    }

    /** The prompt's buttons' texts, in order. */
    private static String buttons(View prompt) {
        ViewGroup body = prompt.findViewById(R.id.confirmDialogBody);
        StringBuilder buttons = new StringBuilder();
        for (int i = 0; i < body.getChildCount(); i++) {
            if (body.getChildAt(i) instanceof TivoButton) {
                buttons.append(buttons.length() > 0 ? "|" : "").append(((TivoButton) body.getChildAt(i)).getText());
            }
        }
        return buttons.toString();
    }

    /** The prompt's first button closes the player: the session hears the user is done. */
    private static void closes(View prompt, VideoPlayerActivity screen, PlaybackSessionModel session) throws Exception {
        ViewGroup body = prompt.findViewById(R.id.confirmDialogBody);
        for (int i = 0; i < body.getChildCount(); i++) {
            if (body.getChildAt(i) instanceof TivoButton) {
                body.getChildAt(i).performClick();
                break;
            }
        }
        StandInSession.waitFor(screen::isFinishing);
        assertEquals(VideoPlayDoneReason.USER_ACTION_DONE, session.mDoneReason);
    }

    /** The row of the list that shows the text, or null. */
    private static View showing(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(text(view))) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

}
