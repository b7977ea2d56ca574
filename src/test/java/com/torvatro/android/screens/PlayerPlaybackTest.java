package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.InfoActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import standin.StandInServer;
import unnamed.AbstractContentViewModel;
import unnamed.PlaybackSessionModel;
import unnamed.StandInSession;

/**
 * The player screen playing a recording of the stand-in's first DVR, opened from the program, and
 * moving in it. The player keeps time by the device's clock, which under Robolectric stands still
 * unless moved: the waits while it plays move it on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPlaybackTest {

    /** The phone's decoders and the stand-in; the recording is reached from the sign-in screen on. */
    @Before
    public void start() throws Exception {
        PlayerTest.installDecoders();
        StandInSession.start();
    }

    @After
    public void stop() throws Exception {
        PlayerTest.end();
    }

    /**
     * For a recording: the episode list's play icon plays the DVR's recording on the phone; the
     * player plays the session's stream, the buffering indicator is hidden once the player is ready,
     * and the session hears the play time (and the length) as playback goes on. The stream lasts
     * as long as the recording (the stand-in's recording made 45 minutes long).
     */
    @Test
    public void recordingPlaysFromTheProgram() throws Exception {
        StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields").put("28", 2700);
        VideoPlayerActivity screen = PlayerTest.play(openRecording());
        PlaybackSessionModel session = PlayerTest.session(screen);
        assertFalse(session.isLinearSession());
        SimpleExoPlayer exo = (SimpleExoPlayer) PlayerTest.playerView(screen.getWindow().getDecorView()).getPlayer();
        assertEquals(session.selectStreamingUrl(0), exo.getCurrentMediaItem().playbackProperties.uri.toString());
        whilePlaying(() -> exo.getPlaybackState() == Player.STATE_READY && session.mPlayTime > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.buffering_indicator).getVisibility());
        assertFalse(session.mIsBuffering);
        assertEquals(exo.getDuration(), (long) session.mDuration);
        assertEquals(2700000, exo.getDuration());
        int heard = session.mPlayTime;
        whilePlaying(() -> session.mPlayTime > heard);
    }

    /**
     * A half-watched recording (the episode list's first, saved at 20:00) starts
     * where it was left from its details' resume action, and at 0:00 from watching it from the start.
     * Sought to 10:00 and left with back, the DVR holds the new bookmark, where
     * the next resume starts. Left at once after resuming or watching from the start, the saved
     * position stays.
     */
    @Test
    public void aRecordingResumesOrStartsOver() throws Exception {
        JSONObject recording = StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields");
        recording.put("316", 1200000);
        GuideActivity home = Home.signIn();
        long resumed = startsAt(home, "Resume from myshows on device");
        assertTrue(resumed + " ms", resumed >= 1200000 && resumed < 1210000);
        VideoPlayerActivity screen = PlayerTest.opened.get();
        SeekBar bar = screen.findViewById(R.id.videoPlayerBottomWidget).findViewById(R.id.videoPlayerSeekBar);
        SimpleExoPlayer exo = (SimpleExoPlayer) PlayerTest.playerView(screen.getWindow().getDecorView()).getPlayer();
        whilePlaying(() -> exo.getPlaybackState() == Player.STATE_READY && bar.getMax() == exo.getDuration());
        SeekBar.OnSeekBarChangeListener user = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        user.onStartTrackingTouch(bar);
        bar.setProgress(600000);
        user.onStopTrackingTouch(bar);
        screen.onBackPressed();
        StandInSession.waitFor(() -> recording.optInt("316") != 1200000);
        assertTrue(recording.optInt("316") + " ms", recording.optInt("316") >= 600000 && recording.optInt("316") < 610000);
        PlayerTest.opened.pause().stop().destroy();
        resumed = startsAt(home, "Resume from myshows on device");
        assertTrue(resumed + " ms", resumed >= 600000 && resumed < 610000);
        PlayerTest.opened.get().onBackPressed();
        PlayerTest.opened.pause().stop().destroy();
        assertTrue(startsAt(home, "Watch from myshows on device") < 10000);
        PlayerTest.opened.get().onBackPressed();
        PlayerTest.opened.pause().stop().destroy();
        resumed = startsAt(home, "Resume from myshows on device");
        assertTrue(resumed + " ms", resumed >= 600000 && resumed < 610000);
    }

    /**
     * Where playback starts when the first episode's details (home, My Shows, Nature Hour, its
     * first episode) run their action row with the label: the player screen opens and plays.
     */
    static long startsAt(GuideActivity home, String action) throws Exception {
        InfoActivity info = MyShowsTest.natureHourEpisodes(home);
        ((RecyclerView) info.findViewById(R.id.exploreList)).getChildAt(0).performClick();
        MyShowsTest.ready(info.getShownContent());
        DetailsTest.tap(DetailsTest.actions(info), action);
        ShadowActivity shadow = Shadows.shadowOf(info);
        StandInSession.waitFor(() -> shadow.peekNextStartedActivity() != null);
        PlayerTest.opened = Robolectric.buildActivity(VideoPlayerActivity.class, shadow.getNextStartedActivity()).setup();
        VideoPlayerActivity screen = PlayerTest.play(PlayerTest.opened);
        return PlayerTest.playerView(screen.getWindow().getDecorView()).getPlayer().getCurrentPosition();
    }

    /**
     * In a paused recording, skip forward (30 s) and back (8 s) from the top controls, and a
     * seek from the bottom controls' seek bar: the session hears each new position, and the player
     * gets there and is ready to play on from it (the buffering indicator shown meanwhile).
     */
    @Test
    public void skipAndSeekMovePlayerAndSession() throws Exception {
        VideoPlayerActivity screen = PlayerTest.play(openRecording());
        PlaybackSessionModel session = PlayerTest.session(screen);
        SimpleExoPlayer exo = (SimpleExoPlayer) PlayerTest.playerView(screen.getWindow().getDecorView()).getPlayer();
        View top = screen.findViewById(R.id.videoPlayerTopWidget);
        SeekBar bar = screen.findViewById(R.id.videoPlayerBottomWidget).findViewById(R.id.videoPlayerSeekBar);
        View buffering = screen.findViewById(R.id.buffering_indicator);
        whilePlaying(() -> exo.getPlaybackState() == Player.STATE_READY && bar.getMax() == exo.getDuration());
        // Paused, the position stays where each move puts it.
        top.findViewById(R.id.playPauseButton).performClick();
        StandInSession.waitFor(() -> !screen.getVideoPlayerController().isPlaying() && session.mPaused);

        int from = screen.getVideoPlayerController().getCurrentPosition();
        top.findViewById(R.id.skipForwardButton).performClick();
        movedTo(from + 30000, exo, session, buffering);

        from = screen.getVideoPlayerController().getCurrentPosition();
        top.findViewById(R.id.skipBackwardButton).performClick();
        movedTo(from - 8000, exo, session, buffering);

        SeekBar.OnSeekBarChangeListener user = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        user.onStartTrackingTouch(bar);
        bar.setProgress(600000);
        user.onStopTrackingTouch(bar);
        movedTo(600000, exo, session, buffering);
    }

    /**
     * The session heard the new position at once, and the screen shows that the player buffers; the
     * player gets there (within a second) and is ready, and the buffering indicator is gone.
     */
    static void movedTo(int position, SimpleExoPlayer exo, PlaybackSessionModel session, View buffering) throws Exception {
        assertEquals(position, session.mPlayTime);
        assertEquals(View.VISIBLE, buffering.getVisibility());
        whilePlaying(() -> exo.getPlaybackState() == Player.STATE_READY && Math.abs(exo.getCurrentPosition() - position) <= 1000);
        assertEquals(View.GONE, buffering.getVisibility());
    }

    /** Waits for the condition while the player plays: the device's clock goes on meanwhile. */
    static void whilePlaying(BooleanSupplier condition) throws Exception {
        StandInSession.waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * A recording of the DVR: home, My Shows, the show Nature Hour, its episode list's first row
     * (the recording "The Mountain"), its play icon: the player screen opens.
     */
    static ActivityController<VideoPlayerActivity> openRecording() throws Exception {
        InfoActivity info = MyShowsTest.natureHourEpisodes();
        ((RecyclerView) info.findViewById(R.id.exploreList)).getChildAt(0).findViewById(R.id.playIcon).performClick();
        ShadowActivity shadow = Shadows.shadowOf(info);
        StandInSession.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerTest.opened = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup();
        return PlayerTest.opened;
    }
}
