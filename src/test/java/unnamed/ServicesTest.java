package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.onCore;
import static unnamed.StandInSession.signIn;
import static unnamed.StandInSession.waitFor;


import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.myshows.OnePassViewType;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;

import haxe.lang.HxObject;
import haxe.root.Array;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Account services (issue 6): callback policies, the query cache, direct tune, channels, video
 * partners, watching from a provider's app, watch stickiness and app migration, against the
 * service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    static final String LIVING_ROOM = "tsn:7E0000000000A1";
    static final String DEN_STREAMER = "tsn:7E0000000000D4";

    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        ChannelSearchModel.BATCH_SIZE = 100;
        AppMigrationModelImpl.TESTONLY_clear();
        VideoPlayerModelImpl.gInst = null;
        StandInSession.stop();
    }

    static void setting(String line) throws Exception {
        RuntimeValues.load(new ByteArrayInputStream(line.getBytes(StandardCharsets.UTF_8)));
    }

    /** The policies the service gives are scheduled; a listener hears its own event only. */
    @Test
    public void callbackPoliciesRefreshEachListenerOnItsOwnEvent() throws Exception {
        signIn(devices -> devices.getDeviceBy(DEN_STREAMER));
        CallbackPolicyManager policies = device().getCallbackPolicyModel();
        boolean[] ready = new boolean[1];
        onCore(() -> {
            policies.signalWhenReady(new Listener(null, new DeviceDataTest.Flag(ready), null));
            return null;
        });
        waitFor(() -> ready[0]);
        assertEquals(900, scheduledInterval((CallbackPolicyModelImpl) policies, CallbackPolicyEvent.STREAMING));
        assertEquals(3600, scheduledInterval((CallbackPolicyModelImpl) policies, CallbackPolicyEvent.STREAMING_EXTRA));
        List<CallbackPolicyEvent> streaming = new ArrayList<>();
        List<CallbackPolicyEvent> streamingExtra = new ArrayList<>();
        onCore(() -> {
            policies.addCallbackPolicyListener(new Refreshed(streaming), CallbackPolicyEvent.STREAMING);
            policies.addCallbackPolicyListener(new Refreshed(streamingExtra), CallbackPolicyEvent.STREAMING_EXTRA);
            // What the streaming policy's timer does when its interval is up.
            policies.triggerPolicyUpdate(CallbackPolicyEvent.STREAMING);
            return null;
        });
        assertEquals(List.of(CallbackPolicyEvent.STREAMING), streaming);
        assertTrue(streamingExtra.isEmpty());
    }

    /** The direct-tune instructions are fetched into the query cache and written to disk; the next start serves them from there. */
    @Test
    public void queryCacheServesTheCachedObjectRefreshesAndWritesIt() throws Exception {
        signIn();
        File file = new File(CacheFilesLocator.getCacheFilesDirectoryPath()
                + PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH + "DIRECT_TUNE_INSTRUCTIONS");
        waitFor(() -> file.exists() && cacheEvents("persistentQueryCacheUpdate") == 1);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("StreamFlix Live"));

        boolean[] again = new boolean[1];
        DefaultSignInManager.getInstance().addSignInListener(new DeviceDataTest.LoggedIn(again));
        DefaultSignInManager.getInstance().signInWithDevice(device());
        waitFor(() -> again[0] && cacheEvents("persistentQueryCacheHit") == 1);

        assertTrue(file.delete());
        onCore(() -> {
            AppContext.getInstance().getPersistentQueryCacheManager().forceRefresh(CallbackGroupName.CHANNEL_SEARCH_GROUP);
            return null;
        });
        waitFor(() -> file.exists() && cacheEvents("persistentQueryCacheUpdate") == 2);
    }

    /** A channel that a direct-tune instruction names becomes that provider's channel. */
    @Test
    public void directTuneInstructionsRewriteTheChannelsTheyName() throws Exception {
        signIn();
        DirectTuneModelImpl directTune = (DirectTuneModelImpl) device().getDirectTuneModel();
        waitFor(() -> directTune.mDirectTuneConfigInstructions != null && directTune.mDirectTuneConfigInstructions.length == 1);
        Channel named = channel("500");
        Channel other = channel("7");
        onCore(() -> {
            directTune.mergeDirectTuneInfoIntoChannel(named);
            directTune.mergeDirectTuneInfoIntoChannel(other);
            return null;
        });
        assertEquals("StreamFlix Live", named.mFields.get(171));
        assertEquals(Boolean.TRUE, named.mFields.get(185));
        TrioObject network = (TrioObject) ((Array<?>) named.mFields.get(175)).__get(0);
        assertEquals("ud.7001", network.mFields.get(1010).toString());
        assertEquals(null, other.mFields.get(171));
    }

    /** The lineup arrives whole, page by page. */
    @Test
    public void channelSearchReturnsEveryChannelPageByPage() throws Exception {
        signIn();
        ChannelSearchModel.BATCH_SIZE = 3;
        ChannelModelLegacy channels = new ChannelModelLegacy(LIVING_ROOM);
        boolean[] ready = new boolean[1];
        onCore(() -> {
            channels.addListener(new ChannelsReady(ready));
            channels.refreshForSearch();
            return null;
        });
        waitFor(() -> ready[0]);
        assertEquals(4, channels.getChannelCount());
        assertEquals("KPBS", channels.mChannels.__get(3).mFields.get(171));
    }

    /** The account's video partners are loaded with their UI destinations. */
    @Test
    public void videoPartnersAreLoaded() throws Exception {
        signIn();
        waitFor(() -> device().getDeviceGlobalData().getVideoPartnersModel() != null);
        VideoPartnersModelImpl partners = (VideoPartnersModelImpl) device().getDeviceGlobalData().getVideoPartnersModel();
        waitFor(partners::isReady);
        assertEquals(2, partners.getPartnerIds().length);
        assertEquals("pt.9001", partners.getPartnerIdForUiDestinationId(new Id("ud.7001")).toString());
        assertNotNull(partners.getInfoForPartnerId(new Id("pt.9002"), false));
    }

    /** Where the viewer is in a series is stored with the service, and read back by the next look at it. */
    @Test
    public void watchStickinessIsStoredAndReadBack() throws Exception {
        // Stickiness goes with the account's domain token, which the SAML sign-in gives.
        setting("ENABLE_WATCH_STICKINESS=true\nSAML_LOGIN_ENABLED=true");
        samlSignIn(new ArrayList<>());
        waitFor(() -> AppPreferences.getCore().getDeviceManager().getDeviceCount() == 3);
        boolean[] loggedIn = new boolean[1];
        DefaultSignInManager.getInstance().addSignInListener(new DeviceDataTest.LoggedIn(loggedIn));
        DefaultSignInManager.getInstance().signInWithDevice(AppPreferences.getCore().getDeviceManager().getDeviceAt(0));
        waitFor(() -> loggedIn[0]);
        Offer series = new Offer();
        series.mFields.set(238, new Id("cl.4002"));
        CollectionActivityParams params = new CollectionActivityParams();
        params.viewType = OnePassViewType.AVAILABLE;
        CollectionActivityModelImpl watching = onCore(() -> CollectionActivityModelImpl.createAndCollectStickinessData(series, params, range(-1, -1), null));
        waitFor(() -> watching.mWatchStickinessEndpoint != null);
        onCore(() -> {
            // The viewer moves on to the second and third showings.
            watching.setFetchRange(1, 2);
            watching.collectStickinessData();
            return null;
        });
        waitFor(() -> activities().length() == 1);
        assertEquals("ct.3008", activities().getJSONObject(0).getJSONObject("252").getString("value"));

        // Looking at the series again, without moving on in it.
        CollectionActivityModelImpl again = onCore(() -> CollectionActivityModelImpl.createAndCollectStickinessData(series, params, range(-1, -1), null));
        waitFor(() -> again.mWatchStickinessEndpoint != null);
        boolean[] ready = new boolean[1];
        onCore(() -> {
            again.setListener(new Listener(null, new DeviceDataTest.Flag(ready), null));
            again.start();
            return null;
        });
        waitFor(() -> ready[0]);
        assertEquals("ct.3008", again.getObjectIdToSelect().toString());
        assertEquals(1, again.getSelectedSeasonOrYear(OnePassViewType.AVAILABLE));
    }

    /** With split-app migration on, the service's account mode decides: integrated goes on signing in, standalone stops. */
    @Test
    public void appMigrationAnswersReachTheListener() throws Exception {
        setting("SPLIT_APP_MIGRATION_REQUIRED=true\nSAML_LOGIN_ENABLED=true");
        List<String> heard = new ArrayList<>();
        samlSignIn(heard);
        waitFor(() -> heard.contains("notRequired") && AppPreferences.getCore().getDeviceManager().getDeviceCount() == 3);

        DefaultSignInManager.getInstance().signOut(true);
        waitFor(() -> DefaultSignInManager.getInstance().mSignInState == SignInState.SIGNED_OUT);
        heard.clear();
        AppMigrationModelImpl.TESTONLY_set(new AppMigrationModelImpl() {
            @Override
            public String getBodyId() {
                return DEN_STREAMER;
            }
        });
        samlSignIn(heard);
        waitFor(() -> heard.contains("required") && DefaultSignInManager.getInstance().mSignInState == SignInState.IDLE);
    }

    /** On a TV, which streams what it plays, playing an IP VOD offer opens its session with the service and plays that session's stream. */
    @Test
    @Config(qualifiers = "television")
    public void vodStreamingSessionIsCreated() throws Exception {
        signIn();
        StandInVideoPlayer player = StandInVideoPlayer.install(0);
        VideoPlayerModelImpl.gInst = null;
        waitFor(() -> device().getProvisioningInfo().getIpVodConfiguration(null) != null);
        onCore(() -> ((VideoPlayerModelImpl) SubtitleFactory.getVideoPlayerModel()).playIpVod(null, "of.2101", MediaStreamingType.HLS, false, true, null, null));
        waitFor(() -> StandInServer.data().optJSONArray("vodSessions") != null && player.get_state().get_playback().index == 1);
        JSONObject session = StandInServer.data().optJSONArray("vodSessions").getJSONObject(0);
        assertEquals(LIVING_ROOM + " of.2101 as.2101", session.getString("bodyId") + " " + session.getString("offerId") + " " + session.getString("assetId"));
        assertEquals(session.getString("url"), ((PlaybackSource) player.get_state().get_playback().params[0]).params[0]);
    }

    static void samlSignIn(List<String> heard) throws Exception {
        DefaultSignInManager manager = DefaultSignInManager.getInstance();
        String[] page = new String[1];
        manager.addConfigurationListener(new SamlScreen(page));
        manager.startSamlSignIn(false);
        waitFor(() -> page[0] != null);
        AppMigrationModelImpl.get().addAppMigrationListener(new Migration(heard));
        manager.onSamlToken("saml.acct.1001");
    }

    /** The interval (seconds) of the policy's entry, whose timer must be running; -1 without one. */
    static int scheduledInterval(CallbackPolicyModelImpl policies, CallbackPolicyEvent event) {
        try {
            return onCore(() -> {
                Object entry = policies.mIntervals.get(event);
                if (entry == null || !((RunningTimer) haxe.lang.Runtime.getField(entry, "myTimer", true)).get_running()) {
                    return -1;
                }
                return (int) haxe.lang.Runtime.getField_f(entry, "interval", true);
            });
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static Device device() {
        return AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal();
    }

    static Channel channel(String number) {
        Channel channel = new Channel();
        channel.mFields.set(203, ChannelNumber.parse(number));
        return channel;
    }

    /** The stand-in's record of the body. */
    static JSONObject body(String bodyId) {
        JSONArray bodies = StandInServer.data().optJSONArray("bodies");
        for (int i = 0; i < bodies.length(); i++) {
            if (bodyId.equals(bodies.optJSONObject(i).optString("bodyId"))) {
                return bodies.optJSONObject(i);
            }
        }
        return null;
    }

    static haxe.lang.DynamicObject range(int current, int next) {
        return new haxe.lang.DynamicObject(new String[0], new Object[0], new String[] {"current", "next"}, new double[] {current, next});
    }

    static JSONArray activities() {
        JSONArray activities = StandInServer.data().optJSONArray("collectionActivities");
        return activities != null ? activities : new JSONArray();
    }

    /** The analytics events of that name that reached the service. */
    static List<JSONObject> events(String name) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray log = StandInServer.data().optJSONArray("eventLog");
        for (int i = 0; log != null && i < log.length(); i++) {
            if (name.equals(log.optJSONObject(i).optString("name"))) {
                found.add(log.optJSONObject(i));
            }
        }
        return found;
    }

    static int cacheEvents(String name) {
        int count = 0;
        for (JSONObject event : events(name)) {
            count += "DIRECT_TUNE_INSTRUCTIONS".equals(event.optJSONObject("attributes").optString("service_object_name")) ? 1 : 0;
        }
        return count;
    }

    static class Refreshed extends HxObject implements PeriodicRefreshable {
        final List<CallbackPolicyEvent> heard;

        Refreshed(List<CallbackPolicyEvent> heard) {
            this.heard = heard;
        }

        @Override
        public boolean periodicRefresh(CallbackPolicyEvent which) {
            heard.add(which);
            return true;
        }
    }

    static class Migration extends HxObject implements AppMigrationListener {
        final List<String> heard;

        Migration(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onAppMigrationRequired(String appMigrationId, String appMigrationHostName) {
            heard.add("required");
        }

        @Override
        public void onAppMigrationNotRequired() {
            heard.add("notRequired");
        }
    }

    static class ChannelsReady extends HxObject implements ChannelSearchListener {
        final boolean[] ready;

        ChannelsReady(boolean[] ready) {
            this.ready = ready;
        }

        @Override
        public void onAllChannelsChanged() {
        }

        @Override
        public void onFilteredChannelsChanged() {
        }

        @Override
        public void onChannelModelReadyForSearch() {
            ready[0] = true;
        }

        @Override
        public void onChannelSearchFailed(com.torvatro.core.trio.TrioError error) {
        }
    }

    static class SamlScreen extends HxObject implements SignInAuthenticationConfigurationListener {
        final String[] page;

        SamlScreen(String[] page) {
            this.page = page;
        }

        @Override
        public void onAuthenticationConfigurationReceived(String url, String issuer, String logoutUrl,
                DeviceManagementModel deviceManagementModel, boolean ignoreSslCertError) {
            page[0] = url;
        }

        @Override
        public void onAuthenticationProviderTypeChanged() {
        }
    }
}
