package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.widget.ListView;

import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;
import com.torvatro.android.buckeye.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.torvatro.uimodels.model.mediaplayer.VideoPlayDoneReason;
import com.torvatro.uimodels.stream.VideoModeEnum;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;


import org.json.JSONArray;
import org.json.JSONObject;

import standin.StandInServer;
import unnamed.AbstractContentViewModel;
import unnamed.AppPreferences;
import unnamed.PlaybackSessionModel;
import unnamed.StreamingUserActivityHandler;
import unnamed.StreamingSessionHost;
import unnamed.VideoPlayerController;
import unnamed.StandInSession;

/**
 * The video player screen, opened from the program (the guide's details of a showing, its watch
 * on this device action) and playing the stand-in's HLS stream, signed in to the stand-in's first DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void start() throws Exception {
        begin();
    }

    /** The player screen the test opened: it is closed after the test, with its player. */
    static ActivityController<VideoPlayerActivity> opened;

    @After
    public void stop() throws Exception {
        end();
    }

    /** The home screen, once signed in through the sign-in screen. */
    static GuideActivity home;

    /** The phone's decoders, the stand-in, signed in: what each player test starts from. */
    static void begin() throws Exception {
        installDecoders();
        StandInSession.start();
        home = Home.signIn();
    }

    /** Closes the player screen the test opened, then the stand-in. */
    static void end() throws Exception {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
        StandInSession.stop();
    }

    /**
     * A live channel plays on the phone: the player screen plays the session's stream from
     * the stand-in, the buffering indicator is hidden once the player is ready, and the session
     * hears the play time.
     */
    @Test
    public void liveChannelPlays() throws Exception {
        VideoPlayerActivity screen = play(openLive());
        PlaybackSessionModel session = session(screen);
        assertTrue(session.isLinearSession());
        SimpleExoPlayer exo = (SimpleExoPlayer) playerView(screen.getWindow().getDecorView()).getPlayer();
        assertEquals(session.selectStreamingUrl(0), exo.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(session.selectStreamingUrl(0).startsWith("https://localhost:"));
        PlayerPlaybackTest.whilePlaying(() -> exo.getPlaybackState() == Player.STATE_READY && session.mPlayTime > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.buffering_indicator).getVisibility());
    }

    /** Pause from the play/pause button, resume from the media key; the session hears both. */
    @Test
    public void pauseAndResume() throws Exception {
        VideoPlayerActivity screen = play(openLive());
        VideoPlayerController player = screen.getVideoPlayerController();
        PlaybackSessionModel session = session(screen);
        screen.findViewById(R.id.videoPlayerTopWidget).findViewById(R.id.playPauseButton).performClick();
        StandInSession.waitFor(() -> !player.isPlaying() && session.mPaused);
        screen.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        StandInSession.waitFor(() -> player.isPlaying() && !session.mPaused);
    }

    /** The subtitles popup lists the stream's captions; choosing one turns the player's text track on. */
    @Test
    public void chooseASubtitleTrack() throws Exception {
        VideoPlayerActivity screen = play(openLive());
        SimpleExoPlayer exo = (SimpleExoPlayer) playerView(screen.getWindow().getDecorView()).getPlayer();
        assertFalse(textSelected(exo));
        StandInSession.waitFor(() -> screen.getVideoPlayerController().getSubtitlesCount() > 0);
        screen.findViewById(R.id.videoPlayerBottomWidget).findViewById(R.id.subtitlesButton).performClick();
        ListView subtitles = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.subtitlesList);
        assertTrue(subtitles.getCount() > 0);
        subtitles.performItemClick(subtitles.getAdapter().getView(0, null, subtitles), 0, 0);
        StandInSession.waitFor(() -> textSelected(exo));
    }

    /** The quality widget's dialog changes the session's streaming quality. */
    @Test
    public void changeTheStreamingQuality() throws Exception {
        VideoPlayerActivity screen = play(openLive());
        screen.findViewById(R.id.videoPlayerBottomWidget).findViewById(R.id.videoQualityWidget).performClick();
        StandInSession.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        ListView modes = ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        modes.performItemClick(modes.getAdapter().getView(2, null, modes), 2, 2);
        assertEquals(VideoModeEnum.MEDIUM, session(screen).mStreamingQuality);
    }

    /** Back leaves the player; the session hears that the user is done and is given back. */
    @Test
    public void backLeavesThePlayer() throws Exception {
        VideoPlayerActivity screen = play(openLive());
        PlaybackSessionModel session = session(screen);
        String sessionId = session.mSessionId;
        screen.onBackPressed();
        StandInSession.waitFor(screen::isFinishing);
        assertEquals(VideoPlayDoneReason.USER_ACTION_BACK_PRESSED, session.mDoneReason);
        assertFalse(StreamingSessionHost.get().isOpen(sessionId));
    }

    /**
     * With the streaming inactivity timeout on and its period made 2 s (through the
     * handler's own field), a touch on the picture before the period runs out starts it over; once
     * it runs out, the player pauses and asks whether the user is still watching.
     */
    @Test
    public void inactivityPausesAndAsksIfStillWatching() throws Exception {
        int period = StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS;
        try {
            VideoPlayerActivity screen = play(openLive());
            StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS = 2000;
            PlayerView picture = playerView(screen.getWindow().getDecorView());
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            Thread.sleep(1500);
            long touched = System.currentTimeMillis();
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("inactivityDialog"));
            StandInSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("inactivityDialog") != null);
            assertTrue(System.currentTimeMillis() - touched >= 2000);
            assertTrue(session(screen).mPaused);
        } finally {
            StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS = period;
        }
    }

    /**
     * Recording the show on now (the guide's Late Movie) from its details makes a
     * recording in progress, of that airing's start and length.
     */
    @Test
    public void recordingTheShowOnNowIsInProgress() throws Exception {
        ContentScreenActivity details = DetailsTest.details(home, 1, "Late Movie");
        double start = ((haxe.root.Date) ((com.torvatro.core.trio.TrioObject) ((AbstractContentViewModel) details.getShownContent()).mSeed)
                .mFields.get(248)).utcCalendar.getTimeInMillis();
        JSONArray recordings = StandInServer.data().getJSONArray("recordings");
        int before = recordings.length();
        DetailsTest.tap(DetailsTest.actions(details), "Record this show");
        StandInSession.waitFor(() -> recordings.length() == before + 1);
        JSONObject recording = recordings.getJSONObject(before).getJSONObject("fields");
        assertEquals("Late Movie inProgress 86400", recording.getString("161") + " " + recording.getJSONObject("5").getString("value") + " " + recording.getInt("28"));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        assertEquals(format.format(new java.util.Date((long) start)), recording.getJSONObject("248").getString("value"));
    }

    // --- how the app gets there ---

    /**
     * Gives the player screen's video a surface, as the window would (Robolectric has no
     * compositor), and waits until the stream plays.
     */
    static VideoPlayerActivity play(ActivityController<VideoPlayerActivity> controller) throws Exception {
        VideoPlayerActivity screen = controller.get();
        PlayerView view = playerView(screen.getWindow().getDecorView());
        StandInSession.waitFor(() -> view.getPlayer() != null);
        ((SimpleExoPlayer) view.getPlayer()).setVideoSurface(new Surface(new SurfaceTexture(0)));
        StandInSession.waitFor(() -> screen.getVideoPlayerController().isPlaying());
        return screen;
    }

    static PlayerView playerView(View view) {
        if (view instanceof PlayerView) {
            return (PlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerView found = playerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the player plays a text track now. */
    static boolean textSelected(SimpleExoPlayer exo) {
        for (int i = 0; i < exo.getRendererCount(); i++) {
            if (exo.getRendererType(i) == C.TRACK_TYPE_TEXT && exo.getCurrentTrackSelections().get(i) != null) {
                return true;
            }
        }
        return false;
    }

    /** The session the screen plays, as the screen finds it: by the id it was started with. */
    static PlaybackSessionModel session(VideoPlayerActivity screen) {
        int id = screen.getIntent().getIntExtra(VideoPlayerActivity.sessionIdExtraKey, -1);
        return (PlaybackSessionModel) AppPreferences.getCore().getStreamingSessionManager().getStreamingSessionModelBySessionId(id);
    }

    /**
     * The phone's decoders (Robolectric has none): H.264 and AAC, each giving an output buffer for
     * each input buffer (the audio one a frame of silence).
     */
    static void installDecoders() {
        String[][] codecs = {{"OMX.standin.avc.decoder", MimeTypes.VIDEO_H264}, {"OMX.standin.aac.decoder", MimeTypes.AUDIO_AAC}};
        for (String[] codec : codecs) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, codec[1]);
            boolean audio = codec[1].equals(MimeTypes.AUDIO_AAC);
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(format).setIsEncoder(false);
            if (!audio) {
                MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
                level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
                level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
                capabilities.setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {level})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
            }
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(codec[0]).setIsEncoder(false)
                    .setCapabilities(capabilities.build()).build());
            ShadowMediaCodec.addDecoder(codec[0], new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
                int size = audio ? 2048 : in.remaining();
                out.put(new byte[size]);
                in.position(in.limit());
            }));
        }
    }

    /**
     * The guide's second channel, its showing on now (Late Movie), watched on this device from its
     * details: the way to watch on this device, chosen in the action overlay, opens the player screen.
     */
    static ActivityController<VideoPlayerActivity> openLive() throws Exception {
        ContentScreenActivity details = DetailsTest.details(home, 1, "Late Movie");
        DetailsTest.tap(DetailsTest.actions(details), "Watch on device");
        DetailsTest.tap(DetailsTest.overlay(details), "Watch cdn linear on device");
        ShadowActivity shadow = Shadows.shadowOf(details);
        StandInSession.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        opened = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup();
        return opened;
    }
}
