/*
 * Checks what the app learns about the signed-in device: the steps of its global data,
 * connection-loss tracking, home-screen capabilities, partner-search retries and base addresses.
 * Each test starts a fresh StandInSession, signs in through its helpers and polls with waitFor or
 * waitLong until a model reports ready, running core-thread work through onCore. Small HxObject
 * listeners record callbacks into lists or boolean arrays that the test thread polls, so the order
 * and count of callbacks can be asserted. After each test the backoff property is cleared and the
 * session is stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.onCore;
import static unnamed.StandInSession.signIn;
import static unnamed.StandInSession.waitFor;

import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.RatingInstructions;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.partners.UpdaterStatus;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Device data and features: what the app learns about the signed-in device, against the
 * service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    /**
     * Body ids as they appear in the server's data; the streamer's host DVR is expected to be
     * LIVING_ROOM.
     */
    static final String LIVING_ROOM = "tsn:7E0000000000A1";
    static final String DEN_STREAMER = "tsn:7E0000000000D4";

    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        // Cleared in the After method rather than in the retry test, so a failed assertion there
        // still leaves later tests with the default backoff.
        System.clearProperty("VPM_RETRY_QUERIES_GENERAL_BACKOFF_INTERVAL_1");
        StandInSession.stop();
    }

    static void setting(String line) throws Exception {
        // Feeds one key=value line to RuntimeValues as a UTF-8 stream, so a test can switch a
        // setting before it signs in.
        RuntimeValues.load(new ByteArrayInputStream(line.getBytes(StandardCharsets.UTF_8)));
    }

    /** A streamer's global data: its host DVR, the rating system and the out-of-home proxy are kept, in three steps. */
    @Test
    public void globalDataIsCollectedInThreeStepsAfterSignIn() throws Exception {
        // Turned on before signIn, so the setting is already in effect while the device's data is
        // gathered.
        setting("SILVER_STREAK_STREAMING_ENABLED=true");
        List<String> heard = new ArrayList<>();
        Device[] streamer = new Device[1];
        // The callback picks the streamer and attaches Steps before returning it for sign-in, so
        // none of the three steps can fire unheard.
        signIn(devices -> {
            streamer[0] = devices.getDeviceBy(DEN_STREAMER);
            streamer[0].addGlobalInfoListener(new Steps(heard));
            return streamer[0];
        });
        // Waits for the two later steps; checking that the first entry is global and the size is 3
        // then shows global came first and no step repeated.
        waitFor(() -> heard.contains("contentScreen") && heard.contains("extra"));
        assertEquals("global", heard.get(0));
        assertEquals(3, heard.size());
        assertEquals(LIVING_ROOM, streamer[0].getHostBodyId());
        RatingInstructions ratings = streamer[0].mRatingInstructions;
        assertNotNull(ratings);
        // Follows field 1895 and then field 9022 of the rating instructions; the list under 1902
        // must hold three entries.
        TrioObject values = (TrioObject) DeviceQueryModel.field((TrioObject) DeviceQueryModel.field(ratings, 1895), 9022);
        assertEquals(3, DeviceQueryModel.list(values, 1902).length);
        // The out-of-home proxy is kept in shared preferences under keys built from the device's
        // body id, and it must point back to the local server's port and to localhost.
        assertEquals(StandInServer.port(), AppPreferences.getSharedPreferences().getInt(SoftTsnPreferences.getOohProxySecurePortKey(DEN_STREAMER), 0));
        assertEquals("localhost", AppPreferences.getSharedPreferences().getString(SoftTsnPreferences.getOohStreamingAddressKey(DEN_STREAMER), ""));
    }

    /** The service stops answering: the connection counts as lost; it answers again: it is back. */
    @Test
    public void featureAvailabilityFollowsTheConnection() throws Exception {
        // Waits for every global-data step, so the feature availability model is in place before
        // connectionLost reads it.
        signInAndSettle();
        assertFalse(connectionLost());
        StandInSession.stop();
        // With the session stopped, this query is sent so the model has a failed request to react
        // to; the test then waits for the flag.
        ask(new ChannelSearch());
        waitFor(DeviceDataTest::connectionLost);
        StandInSession.start();
        // The reconnect probe knocks every THIRD_PARTY_SERVER_CHECK_INTERVAL.
        waitLong(() -> !connectionLost(), FeatureAvailabilityModelImpl.THIRD_PARTY_SERVER_CHECK_INTERVAL + 5000);
    }

    /** The DVR that records is not diskless and pauses live TV; the one that cannot record is diskless and cannot. */
    @Test
    public void homeScreenCapabilitiesFollowTheDevice() throws Exception {
        signIn();
        HomeScreenFeatures livingRoom = capabilities();
        assertFalse((Boolean) livingRoom.get_isDiskless().get_value());
        assertFalse((Boolean) livingRoom.get_isNdvr().get_value());
        assertTrue(livingRoom.get_canPauseLiveTv());

        // Index 1 is the account's second device, which the assertions below expect to be
        // diskless.
        Device bedroom = AppPreferences.getCore().getDeviceManager().getDeviceAt(1);
        boolean[] switched = new boolean[1];
        // Added before the switch, so either the WAN or the LAN success callback sets the flag.
        DefaultSignInManager.getInstance().addSignInListener(new LoggedIn(switched));
        DefaultSignInManager.getInstance().signInWithDevice(bedroom);
        waitFor(() -> switched[0]);
        HomeScreenFeatures other = capabilities();
        assertTrue((Boolean) other.get_isDiskless().get_value());
        assertFalse(other.get_canPauseLiveTv());
    }

    /** Partner searches that fail while the service is away are retried with backoff until it answers again. */
    @Test
    public void failingOperationIsRetriedWithBackoffUntilItSucceeds() throws Exception {
        // A 300 ms first backoff keeps the retries short enough that more than two iterations pass
        // within a normal wait.
        System.setProperty("VPM_RETRY_QUERIES_GENERAL_BACKOFF_INTERVAL_1", "300");
        signIn();
        waitFor(() -> device().getDeviceGlobalData().getVideoPartnersModel() != null);
        VideoPartnersModelImpl partners = (VideoPartnersModelImpl) device().getDeviceGlobalData().getVideoPartnersModel();
        waitFor(partners::isReady);
        StandInSession.stop();
        // Runs on the core thread with the server down; the refresh fails and the updater should
        // enter its retry state.
        onCore(() -> partners.periodicRefresh(CallbackPolicyEvent.VIDEO_PARTNERS));
        // Needs ERROR_RETRY plus more than two backoff iterations, which proves the updater
        // retried rather than failing once.
        waitFor(() -> partners.mUpdater.mStatus == UpdaterStatus.ERROR_RETRY && partners.mUpdater.mVideoPartnersBackOffModel != null
                && partners.mUpdater.mVideoPartnersBackOffModel.getIteration() > 2);
        StandInSession.start();
        waitFor(partners::isReady);
        // Once the searches succeed, the backoff model is dropped.
        assertEquals(null, partners.mUpdater.mVideoPartnersBackOffModel);
        assertEquals(2, partners.getPartnerIds().length);
        assertEquals("pt.9001", partners.getPartnerIdForUiDestinationId(new Id("ud.7001")).toString());
    }

    /** At sign-in the device's global data fetches the image, VOD and channel-logo base addresses. */
    @Test
    public void appGlobalDataGivesTheBaseAddresses() throws Exception {
        signIn();
        DeviceGlobalData data = DeviceManager.get().getDeviceGlobalData();
        // Only the VOD address is awaited; the image and logo addresses are asserted without
        // waiting, so they must be set no later than it.
        waitFor(() -> !StringUtils.isEmpty(data.getExternalVodBaseUrl()));
        // All three addresses share the local server's https origin and differ only in their path.
        String base = "https://localhost:" + StandInServer.port();
        assertEquals(base + "/images/", data.getImageBaseUrl());
        assertEquals(base + "/vod/images/", data.getExternalVodBaseUrl());
        assertEquals(base + "/logos/", data.getChannelLogoBaseUrl());
    }

    /** Signs in to the first DVR and waits until its global data are all collected. */
    static void signInAndSettle() throws Exception {
        List<String> heard = new ArrayList<>();
        signIn(devices -> {
            devices.getDeviceAt(0).addGlobalInfoListener(new Steps(heard));
            return devices.getDeviceAt(0);
        });
        waitFor(() -> heard.contains("contentScreen") && heard.contains("extra"));
    }

    static boolean connectionLost() {
        // Reads the flag through the current device's feature availability model; callers settle
        // the global data first so that model is present.
        return device().getDeviceGlobalData().getFeatureAvailabilityModel().get_featureAvailability().get_isServiceConnectionLost();
    }

    /** As waitFor, for waits longer than ten seconds. */
    static void waitLong(java.util.function.BooleanSupplier condition, double ms) throws InterruptedException {
        // ms is a double so callers can pass a sum built on the model's interval constant; it is
        // cast once to a long deadline.
        long deadline = System.currentTimeMillis() + (long) ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Idles the main looper on each pass, so work posted to the main thread runs while the
            // test thread waits.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Checks once more after the deadline, so a condition that turns true on the last pass
        // still counts.
        assertTrue(condition.getAsBoolean());
    }

    static Device device() {
        return AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal();
    }

    static HomeScreenFeatures capabilities() throws InterruptedException {
        // Waits for the model to exist and also for its ready flag, because the values are read
        // only after both hold.
        waitFor(() -> device().getDeviceGlobalData().getCapabilityModel() != null && device().getDeviceGlobalData().getCapabilityModel().get_isReady());
        return device().getDeviceGlobalData().getCapabilityModel();
    }

    /** A question to the service through the current context, as the models ask. */
    static void ask(com.torvatro.core.trio.ITrioObject request) throws InterruptedException {
        // The query is built and started on the core thread; its answer is not awaited, only its
        // effect on the models.
        onCore(() -> {
            QueryFactory2.get_factory().createQuestionAnswer(request, "DeviceDataTest", null, null).start(null, null);
            return null;
        });
    }

    /**
     * A callback that sets the first element of the shared array, whether it is invoked with no
     * arguments or dynamically.
     */
    static class Flag extends Function {
        final boolean[] flag;

        Flag(boolean[] flag) {
            super(-1, 0);
            this.flag = flag;
        }

        @Override
        public Object __hx_invoke0_o() {
            flag[0] = true;
            return null;
        }

        @Override
        public Object __hx_invokeDynamic(haxe.root.Array args) {
            // A dynamic call ignores its arguments and takes the same path as a call with none.
            return __hx_invoke0_o();
        }
    }

    /**
     * Records each global-data step by name in call order, as global, extra or contentScreen.
     */
    static class Steps extends HxObject implements GlobalInfoListener {
        final List<String> heard;

        Steps(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void globalInfoReady() {
            heard.add("global");
        }

        @Override
        public void globalExtraInfoReady() {
            heard.add("extra");
        }

        @Override
        public void contentScreenGlobalInfoReady() {
            heard.add("contentScreen");
        }
    }

    static class LoggedIn extends HxObject implements SignInListener {
        /**
         * Sets the shared flag on either WAN or LAN sign-in success, and reports itself as a UI
         * listener.
         */
        final boolean[] loggedIn;

        LoggedIn(boolean[] loggedIn) {
            this.loggedIn = loggedIn;
        }

        @Override
        public boolean onGetIsUiListener() {
            return true;
        }

        @Override
        public void signInWanSuccessful(NetworkUpEvent signInInfo) {
            loggedIn[0] = true;
        }

        @Override
        public void signInLanSuccessful(NetworkUpEvent signInInfo) {
            loggedIn[0] = true;
        }
    }
}
