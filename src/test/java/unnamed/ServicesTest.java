/*
 * Checks account services after sign-in: callback-policy scheduling and dispatch, the persistent
 * query cache for direct-tune instructions, rewriting of lineup channels by those instructions,
 * and paged channel search. Tests read model fields and core-thread state through onCore and poll
 * with waitFor for asynchronous results. Cache activity is counted from the analytics events the
 * server logs, filtered to the DIRECT_TUNE_INSTRUCTIONS object. ChannelSearchModel.BATCH_SIZE is a
 * static that the paging test lowers, and stop restores it to 100.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.onCore;
import static unnamed.StandInSession.signIn;
import static unnamed.StandInSession.waitFor;


import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.lang.HxObject;
import haxe.root.Array;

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

import standin.StandInServer;

/**
 * Account services: callback policies, the query cache, direct tune and channels,
 * against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    static final String DEN_STREAMER = "tsn:7E0000000000D4";

    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        // Restored after every test, because the paging test changes this static and it is shared
        // by all tests.
        ChannelSearchModel.BATCH_SIZE = 100;
        StandInSession.stop();
    }

    /** The policies the service gives are scheduled; a listener hears its own event only. */
    @Test
    public void callbackPoliciesRefreshEachListenerOnItsOwnEvent() throws Exception {
        // Signs in on the streamer; the intervals asserted below are the ones the server gives for
        // this device.
        signIn(devices -> devices.getDeviceBy(DEN_STREAMER));
        CallbackPolicyManager policies = device().getCallbackPolicyModel();
        boolean[] ready = new boolean[1];
        onCore(() -> {
            // Registered on the core thread; the Flag sets ready once the policies are in, and the
            // other two arguments of Listener are left null.
            policies.signalWhenReady(new Listener(null, new DeviceDataTest.Flag(ready), null));
            return null;
        });
        waitFor(() -> ready[0]);
        // The expected values are 900 and 3600 seconds; scheduledInterval returns -1 when the
        // entry is missing or its timer is stopped, so these checks also prove that both timers
        // run.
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
        // onCore blocks until the triggered update returns, so the lists can be checked at once:
        // the STREAMING listener heard its event once and the STREAMING_EXTRA listener heard
        // nothing.
        assertEquals(List.of(CallbackPolicyEvent.STREAMING), streaming);
        assertTrue(streamingExtra.isEmpty());
    }

    /** The direct-tune instructions are fetched into the query cache and written to disk; the next start serves them from there. */
    @Test
    public void queryCacheServesTheCachedObjectRefreshesAndWritesIt() throws Exception {
        signIn();
        // The cache file path is the cache directory, then the service-object subdirectory, then
        // the object's name.
        File file = new File(CacheFilesLocator.getCacheFilesDirectoryPath()
                + PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH + "DIRECT_TUNE_INSTRUCTIONS");
        // Waits for the file and for exactly one update event, so the first load came from the
        // server.
        waitFor(() -> file.exists() && cacheEvents("persistentQueryCacheUpdate") == 1);
        // The written file must hold the provider name from the server's direct-tune data.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("StreamFlix Live"));

        boolean[] again = new boolean[1];
        DefaultSignInManager.getInstance().addSignInListener(new DeviceDataTest.LoggedIn(again));
        // Signing in again to the same device acts as the next start, and it must be served from
        // the cache, logged as exactly one hit.
        DefaultSignInManager.getInstance().signInWithDevice(device());
        waitFor(() -> again[0] && cacheEvents("persistentQueryCacheHit") == 1);

        // Deleting the file first means its reappearance proves that the forced refresh wrote it
        // again.
        assertTrue(file.delete());
        onCore(() -> {
            AppContext.getInstance().getPersistentQueryCacheManager().forceRefresh(CallbackGroupName.CHANNEL_SEARCH_GROUP);
            return null;
        });
        // A second update event shows the refresh fetched anew rather than reusing the cached
        // copy.
        waitFor(() -> file.exists() && cacheEvents("persistentQueryCacheUpdate") == 2);
    }

    /**
     * A lineup's channel that a direct-tune instruction names (a bare channel number, 500, with no
     * station) becomes that provider's channel, whether the instructions answer before or after the
     * lineup; the others stay as they are.
     */
    @Test
    public void directTuneInstructionsRewriteTheChannelsTheyName() throws Exception {
        // Adds to the server's lineup a channel that has only the number 500 and no station; the
        // server's direct-tune instruction names that number.
        StandInServer.data().getJSONArray("channels").put(new JSONObject(
                "{\"type\": \"channel\", \"fields\": {\"203\": {\"type\": \"channelNumber\", \"value\": \"500\"}}}"));
        signIn();
        DirectTuneModelImpl directTune = (DirectTuneModelImpl) device().getDirectTuneModel();
        // Waits for exactly one instruction before asking for the lineup, so this half covers
        // instructions that arrive before the lineup.
        waitFor(() -> directTune.mDirectTuneConfigInstructions != null && directTune.mDirectTuneConfigInstructions.length == 1);
        ChannelModelLegacy channels = lineup();
        Channel named = channel(channels, "500");
        Channel other = channel(channels, "7");
        // The named channel takes the instruction's values, including ud.7001 in the first element
        // under field 175; channel 7 keeps its own value and has nothing under 175.
        assertEquals("StreamFlix Live", named.mFields.get(171));
        assertEquals(Boolean.TRUE, named.mFields.get(185));
        TrioObject network = (TrioObject) ((Array<?>) named.mFields.get(175)).__get(0);
        assertEquals("ud.7001", network.mFields.get(1010).toString());
        assertEquals("KABC", other.mFields.get(171));
        assertEquals(null, other.mFields.get(175));

        // Instructions that answer after the lineup reach its channels too.
        StandInServer.data().getJSONArray("directTune").getJSONObject(0).put("name", "StreamFlix Now");
        // Refreshed after the lineup is already built, so the new name has to reach the Channel
        // object that named still refers to.
        onCore(() -> {
            AppContext.getInstance().getPersistentQueryCacheManager().forceRefresh(CallbackGroupName.CHANNEL_SEARCH_GROUP);
            return null;
        });
        // Polls the same object that was fetched in the first half, which shows the rewrite
        // changes the lineup's channels in place.
        waitFor(() -> "StreamFlix Now".equals(named.mFields.get(171)));
    }

    /** The lineup arrives whole, page by page. */
    @Test
    public void channelSearchReturnsEveryChannelPageByPage() throws Exception {
        // A batch size of 3 against the 4 expected channels forces a second page of one channel.
        ChannelSearchModel.BATCH_SIZE = 3;
        signIn();
        ChannelModelLegacy channels = lineup();
        assertEquals(4, channels.getChannelCount());
        // Index 3 exists only if the second page was joined to the first.
        assertEquals("KPBS", channels.mChannels.__get(3).mFields.get(171));
    }

    /** The interval (seconds) of the policy's entry, whose timer must be running; -1 without one. */
    static int scheduledInterval(CallbackPolicyModelImpl policies, CallbackPolicyEvent event) {
        // Rethrows an interruption as an unchecked exception, so callers need not declare it.
        try {
            return onCore(() -> {
                Object entry = policies.mIntervals.get(event);
                // The entry is read by field name through haxe.lang.Runtime; a stopped timer
                // counts the same as no entry.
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

    /** The device's lineup, refreshed as the home screen's guide asks for it, once ready. */
    static ChannelModelLegacy lineup() throws Exception {
        ChannelModelLegacy channels = (ChannelModelLegacy) device().getDeviceGlobalData().getChannelModel();
        boolean[] ready = new boolean[1];
        // The listener is added and the refresh requested in one core-thread step, so the ready
        // callback cannot arrive before the listener is in place.
        onCore(() -> {
            channels.addListener(new ChannelsReady(ready));
            channels.refreshForSearch();
            return null;
        });
        waitFor(() -> ready[0]);
        return channels;
    }

    /** The lineup's channel of the number. */
    static Channel channel(ChannelModelLegacy channels, String number) {
        for (int i = 0; i < channels.mChannels.length; i++) {
            // Compares the string form of field 203 and returns the first match found by a linear
            // scan.
            if (number.equals(String.valueOf(channels.mChannels.__get(i).mFields.get(203)))) {
                return channels.mChannels.__get(i);
            }
        }
        // A missing number fails the test here instead of returning null.
        throw new AssertionError("no channel " + number);
    }

    /** The analytics events of that name that reached the service. */
    public static List<JSONObject> events(String name) {
        List<JSONObject> found = new ArrayList<>();
        // optJSONArray gives null when nothing was logged, and the loop condition treats that as
        // an empty log.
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
            // Only events whose attributes name DIRECT_TUNE_INSTRUCTIONS are counted.
            count += "DIRECT_TUNE_INSTRUCTIONS".equals(event.optJSONObject("attributes").optString("service_object_name")) ? 1 : 0;
        }
        return count;
    }

    /**
     * Records each event it is refreshed for and returns true.
     */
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

    /**
     * Only onChannelModelReadyForSearch sets the flag, so a failed search shows up as a waitFor
     * timeout.
     */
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
}
