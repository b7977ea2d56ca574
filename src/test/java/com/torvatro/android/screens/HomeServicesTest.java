package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.ListView;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import unnamed.AppContext;
import unnamed.AppPreferences;
import unnamed.DefaultSignInManager;
import unnamed.Device;
import unnamed.FeatureStatusModelImpl;
import unnamed.FeatureStatusPushNotification;
import unnamed.HdmiConnectionModel;
import unnamed.MessageListModelImpl;
import unnamed.NetworkConnectionManagerImpl;
import unnamed.PlatformPushService;
import unnamed.ProcessMessageNotification;
import unnamed.RefreshableSource;
import unnamed.RemoveMessageNotification;
import unnamed.ServicesTest;
import unnamed.StandInSession;
import unnamed.VideoPlayerController;

/**
 * What the shipped settings switch on, from the program's start (the sign-in screen, then home,
 * signed in to the stand-in's first DVR): push messages in the user's message list, the
 * device-settings event, the USB media server's name, and HDMI unplugged while a show plays.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {
    static final double GRACE_PERIOD = HdmiConnectionModel.GRACE_PERIOD;

    @Before
    public void start() throws Exception {
        PlayerTest.installDecoders();
        StandInSession.start();
        PlayerTest.home = Home.signIn();
    }

    @After
    public void stop() throws Exception {
        HdmiConnectionModel.GRACE_PERIOD = GRACE_PERIOD;
        PlayerTest.end();
    }

    /**
     * The push token is registered for the DVR signed in to; a message pushed to the app
     * shows in the user's message list, and its removal takes it out; a feature-status push reloads
     * the feature status.
     */
    @Test
    public void pushedMessageShowsInTheMessageList() throws Exception {
        StandInSession.waitFor(() -> tokens().length() == 1);
        assertEquals(PlatformPushService.get().getToken(), tokens().getJSONObject(0).getString("token"));
        assertEquals(device().getBodyId(), tokens().getJSONObject(0).getString("bodyId"));

        MessageListModelImpl messages = (MessageListModelImpl) AppContext.getInstance().getMessageListModelInternal();
        PlatformPushService.get().send(new ProcessMessageNotification("message", "msg.1", "messaging", null, "req.1", "tm.1"));
        StandInSession.waitFor(() -> messages.mMessages.length == 1);
        assertEquals("msg.1", messages.mMessages.__get(0).metaInfoMessageId);
        PlatformPushService.get().send(new RemoveMessageNotification("removeMessage", "msg.1", "messaging", null, "req.2", "tm.2"));
        StandInSession.waitFor(() -> messages.mMessages.length == 0);

        // A feature-status push reloads the DVR's feature status.
        FeatureStatusModelImpl status = (FeatureStatusModelImpl) device().getDeviceGlobalData().getFeatureStatusModel();
        StandInSession.waitFor(() -> status.mIsReady && status.mQuery == null);
        StandInSession.Ready reloaded = new StandInSession.Ready();
        StandInSession.onCore(() -> {
            status.addListener(reloaded);
            return null;
        });
        PlatformPushService.get().send(new FeatureStatusPushNotification("featureStatus", "msg.2", "messaging", null, "req.3", "tm.3"));
        StandInSession.waitFor(() -> reloaded.ready == 1);
    }

    /** The device's settings reach the service as one analytics event. */
    @Test
    public void deviceSettingsEventReachesTheService() throws Exception {
        StandInSession.waitFor(() -> !ServicesTest.events("deviceSettings").isEmpty());
        assertEquals(device().getBodyId(), ServicesTest.events("deviceSettings").get(0).getString("bodyId"));
    }

    /**
     * HDMI plugged back within the grace time keeps the live show playing; unplugged for
     * longer, the stream stops once the grace time is over.
     */
    @Test
    public void hdmiUnpluggedStopsTheStreamAfterItsGraceTime() throws Exception {
        HdmiConnectionModel.GRACE_PERIOD = 1500;
        VideoPlayerActivity screen = PlayerTest.play(PlayerTest.openLive());
        VideoPlayerController player = screen.getVideoPlayerController();
        HdmiConnectionModel hdmi = (HdmiConnectionModel) AppContext.getInstance().mHdmiModel;
        plug(false);
        StandInSession.waitFor(hdmi::isInGracePeriod);
        plug(true);
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());

        long unplugged = System.currentTimeMillis();
        plug(false);
        StandInSession.waitFor(() -> !player.isPlaying());
        assertTrue(System.currentTimeMillis() - unplugged >= 1500);
    }

    /** The USB media server that the DVR knows of: its names and whether it can be searched. */
    @Test
    public void usbMediaServerNameIsFilledIn() throws Exception {
        StandInSession.waitFor(() -> server() != null && !server().get_friendlyName().isEmpty());
        assertEquals("Den Media Drive", server().get_friendlyName());
        assertEquals("uuid:5a1e0000-0000-0000-0000-0000000000a1", server().get_uniqueName());
        assertTrue(server().get_isDmsSearchCapable());
    }

    /**
     * The service goes away while the home screen shows (the sign-in screen is gone,
     * as on a phone once home opened) and the app is disconnected; the service comes back, and a
     * network change while the home screen is hidden is kept until it shows again: the app signs in
     * again and the home screen's schedule loads again.
     */
    @Test
    public void scheduleLoadsAgainOnANetworkChangeAfterTheServiceCameBack() throws Exception {
        GuideActivity home = PlayerTest.home;
        ListView channels = ScreensTest.list(home, R.id.guideChannelList);
        StandInSession.waitFor(() -> ScreensTest.onNow(channels, 0));
        StandInServer.stop();
        channels.performItemClick(ScreensTest.row(channels, 0), 0, 0);
        StandInSession.waitFor(() -> String.valueOf(DefaultSignInManager.getInstance().mSignInState).startsWith("DISCONNECTED"));
        ListView schedule = ScreensTest.list(home, R.id.guideScheduleList);
        assertEquals(0, schedule.getCount());

        StandInServer.start(StandInServer.DEFAULT_PORT);
        new Instrumentation().callActivityOnStop(home);
        ((NetworkConnectionManagerImpl) AppPreferences.getNetworkConnectionManager()).fireNetworkChanged();
        StandInSession.onCore(() -> null);
        new Instrumentation().callActivityOnStart(home);
        StandInSession.waitFor(() -> schedule.getCount() == 2 && schedule.getItemAtPosition(1) != null);
    }

    static Device device() {
        return AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal();
    }

    static RefreshableSource server() {
        return device().getDeviceGlobalData().mLocalDmsModel;
    }

    /** Android reports HDMI plugged or unplugged. */
    static void plug(boolean connected) {
        TivoApplication.getInstance().sendBroadcast(
                new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, connected ? 1 : 0));
        ShadowLooper.idleMainLooper();
    }

    static JSONArray tokens() {
        JSONArray tokens = StandInServer.data().optJSONArray("pushTokens");
        return tokens != null ? tokens : new JSONArray();
    }
}
