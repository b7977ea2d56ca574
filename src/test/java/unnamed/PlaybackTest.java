package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.onCore;
import static unnamed.StandInSession.waitFor;
import static unnamed.StandInSession.core;

import com.torvatro.core.trio.Station;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;
import com.torvatro.uimodels.model.watchvideo.TrickplayBarMode;

import haxe.lang.HxObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import unnamed.StandInSession.Ready;

/**
 * The live TV and playback jobs of issue 7 against the service stand-in, on the phone (which plays
 * through the player the platform gives, here the DVR player and tuners of StandInVideoPlayer).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    static final String LIVING_ROOM = "tsn:7E0000000000A1";

    StandInVideoPlayer player;
    final Results results = new Results();

    @Before
    public void start() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        // Each test starts from the start: a new DVR player, and the playback models made anew on first use.
        player = StandInVideoPlayer.install(2);
        VideoPlayerModelImpl.gInst = null;
        if (ChannelDataStore.gInst != null) {
            ChannelDataStore.gInst.destroy();
            ChannelDataStore.gInst = null;
        }
        for (String model : new String[] {"sVideoPlaybackModel", "sChannelNavigationModel"}) {
            java.lang.reflect.Field field = SubtitleFactory.class.getDeclaredField(model);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The home screen's guide asks for the lineup.
        onCore(() -> {
            channels().refreshForSearch();
            return null;
        });
        waitFor(() -> core(() -> channels().getAllChannelArray().length == 4));
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** A live channel given by number, station and STB id is tuned and reported SUCCEEDED; with none, the last watched one is. */
    @Test
    public void tuneALiveChannelAndTheLastWatchedByDefault() throws Exception {
        Channel2 kcbs = channel("ch.103");
        assertTrue(core(() -> player().playLiveTv(results, kcbs.getChannelNumberString(), kcbs.getStationIdString(),
                ((ChannelItemModel) kcbs).getStbChannelIdString())));
        waitFor(() -> results.count("SUCCEEDED") == 1 && "ch.103".equals(current()));

        assertTrue(core(() -> player().stopPlayback(results)));
        waitFor(() -> results.count("SUCCEEDED") == 2 && player.get_state().get_playback() == PlaybackState.STOPPED);
        assertTrue(core(() -> player().playLiveTv(results, null, null, null)));
        waitFor(() -> results.count("SUCCEEDED") == 3 && playing() == 0);
        assertEquals("ch.103", current());
    }

    /** With nothing watched yet, the default is the lineup's first valid channel. */
    @Test
    public void tuneTheFirstChannelByDefault() throws Exception {
        assertTrue(core(() -> player().playLiveTv(results, null, null, null)));
        waitFor(() -> results.has("SUCCEEDED") && current() != null);
        assertEquals("ch.101", current());
    }

    /** Channel up and down go to the next and the previous channel of the lineup (7, 4, 2, 15-1), a typed number tunes its channel, previous goes back. */
    @Test
    public void channelUpDownNumberAndPrevious() throws Exception {
        Tunes tunes = new Tunes();
        core(() -> {
            navigation().setListener(tunes);
            return navigation().tuneToChannelByNumberString("4");
        });
        waitFor(() -> "ch.102".equals(current()));
        assertTrue(core(() -> navigation().tuneToNearestChannel(true)));
        waitFor(() -> "ch.103".equals(current()));
        Thread.sleep(1100);
        assertTrue(core(() -> navigation().tuneToNearestChannel(false)));
        waitFor(() -> "ch.102".equals(current()));
        assertTrue(core(() -> navigation().tuneToChannelByNumberString("15-1")));
        waitFor(() -> "ch.104".equals(current()));
        assertTrue(core(() -> navigation().tuneToPreviousChannel()));
        waitFor(() -> "ch.102".equals(current()));
        assertEquals(5, tunes.heard.size());
        assertTrue(tunes.heard.stream().allMatch(r -> r == VideoPlayResult.SUCCEEDED));
    }

    /** Cloud, local and remote recordings and IP VOD are handed to the player as such; stop stops it. */
    @Test
    public void playRecordingsAndVodThenStop() throws Exception {
        assertTrue(core(() -> player().playCloudRecording(results, "cr.8001", false, 0.0)));
        waitFor(() -> "RECORDING CLOUD cr.8001".equals(source()));
        assertTrue(core(() -> player().playLocalRecording(results, "rc.5001", 0.0)));
        waitFor(() -> "RECORDING LOCAL rc.5001".equals(source()));
        assertTrue(core(() -> player().playRemoteRecording(results, "rc.5003", "tsn:7E0000000000B2", 0.0)));
        waitFor(() -> "RECORDING REMOTE rc.5003".equals(source()));
        assertTrue(core(() -> player().playIpVod(results, "of.2002", MediaStreamingType.HLS, false, true, null, null)));
        waitFor(() -> "VOD of.2002".equals(source()));
        assertTrue(core(() -> player().stopPlayback(results)));
        waitFor(() -> player.get_state().get_playback() == PlaybackState.STOPPED);
        assertEquals(5, results.count("SUCCEEDED"));
    }

    /** Audio and subtitle tracks of what plays are switched: rotating the audio goes through English to Spanish. */
    @Test
    public void switchAudioAndSubtitleTracks() throws Exception {
        assertTrue(core(() -> player().playLiveTv(results, "4", "tivo:st.102", "ch.102")));
        waitFor(() -> results.has("SUCCEEDED"));
        assertEquals(2, (int) core(() -> player().getAudioTrackCount()));
        assertTrue(core(() -> player().rotateAudioTracks()));
        assertEquals("ENG", core(() -> String.valueOf(player().getCurrentAudioTrack().getLanguage())));
        assertTrue(core(() -> player().rotateAudioTracks()));
        assertEquals("SPA", core(() -> String.valueOf(player().getCurrentAudioTrack().getLanguage())));
        assertEquals(0x45, player.get_state().get_audioStreamPid());

        assertEquals(2, (int) core(() -> player().getTextTrackCount(player().getSupportedTextServiceType())));
        core(() -> {
            player().setCurrentTextTrack(player().getTextTrackModel(1, player().getSupportedTextServiceType()));
            return null;
        });
        assertEquals("SPA", core(() -> String.valueOf(player().getCurrentTextTrack().getLanguage())));
        assertEquals(2, player.get_state().get_textServiceId());
    }

    /** On a TV, which streams what it plays, the DVR's preferred audio language and captions (Spanish) apply when the stream starts. */
    @Test
    @Config(qualifiers = "television")
    public void preferredTracksApplyOnStart() throws Exception {
        waitFor(() -> core(() -> channels() != null && AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal()
                .getProvisioningInfo().getIpVodConfiguration(null) != null));
        assertTrue(core(() -> player().playIpVod(results, "of.2101", MediaStreamingType.HLS, false, true, null, null)));
        waitFor(() -> player.get_state().get_audioStreamPid() == 0x45 && player.get_state().get_textServiceId() == 2);
        assertEquals("SPA", core(() -> String.valueOf(player().getCurrentTextTrack().getLanguage())));
    }

    /**
     * What is on now on the tuned channel, then the recording in progress played, become the content
     * model and the trickplay bar's mode; the recording's position is saved as its bookmark, and cleared.
     */
    @Test
    public void whatIsPlayingFeedsTheContentModelTrickplayBarAndBookmark() throws Exception {
        Heard heard = new Heard();
        core(() -> {
            playback().addListener(heard);
            return player().playLiveTv(results, "4", "tivo:st.102", "ch.102");
        });
        waitFor(() -> "Late Movie".equals(title()));
        assertEquals(TrickplayBarMode.LIVE_CACHING, core(() -> playback().getTrickPlayModel().getMode()));
        assertTrue(heard.contentChanges > 0);

        assertTrue(core(() -> player().playLocalRecording(results, "rc.5004", 600.0)));
        waitFor(() -> "Morning Show".equals(title()));
        assertEquals(TrickplayBarMode.LIVE_RECORDING, core(() -> playback().getTrickPlayModel().getMode()));
        core(() -> {
            playback().updatePlaybackBookmark();
            return null;
        });
        waitFor(() -> savedPosition("rc.5004") == 600000);
        core(() -> {
            playback().clearPlaybackBookmark();
            return null;
        });
        waitFor(() -> savedPosition("rc.5004") == 0);
    }

    /** After tuning one tuner and switching to the other, the list shows the first tuner with what is on now there. */
    @Test
    public void tunerListShowsTheOtherTunersProgramme() throws Exception {
        assertTrue(core(() -> player().playLiveTv(results, "4", "tivo:st.102", "ch.102")));
        waitFor(() -> "ch.102".equals(current()));
        assertTrue(core(() -> player().rotateVideoInputs()));
        waitFor(() -> playing() == 1);
        TunerListModelImpl tuners = core(TunerListModelImpl::new);
        Ready ready = new Ready();
        core(() -> {
            tuners.setListener(ready);
            tuners.start();
            return null;
        });
        waitFor(() -> core(() -> tuners.getCount() == 1 && ((TunerListItemModel) tuners.getItem(0, false)).getViewModel() != null
                && "Late Movie".equals(((ContentItemModel2) ((TunerListItemModel) tuners.getItem(0, false)).getViewModel()).getTitle().getTitle())));
        assertEquals(0, (int) core(() -> ((TunerListItemModel) tuners.getItem(0, false)).getTunerId()));
    }

    /** The channel search list keeps the channels whose number starts with, or whose call sign holds, the typed text. */
    @Test
    public void channelSearchListFiltersChannels() throws Exception {
        ChannelSearchListModelImpl search = core(() -> new ChannelSearchListModelImpl(null, null));
        assertEquals(4, (int) core(() -> {
            search.setFilter("k");
            return search.getCount();
        }));
        assertEquals("KNBC", core(() -> {
            search.setFilter("kn");
            return search.getCount() == 1 ? search.getChannelSearchItem(0).getChannel().getChannelCallSign() : null;
        }));
        assertEquals("KPBS", core(() -> {
            search.setFilter("15");
            return search.getCount() == 1 ? search.getChannelSearchItem(0).getChannel().getChannelCallSign() : null;
        }));
    }

    /** The channel data store fetches policies and the lineup, then serves them from its cache without the service. */
    @Test
    public void channelDataStoreLoadsAndServesFromItsCache() throws Exception {
        Ready ready = new Ready();
        ChannelDataStore store = core(() -> {
            ChannelDataStore s = ChannelDataStore.get(LIVING_ROOM);
            s.addListener(ready);
            return s;
        });
        waitFor(() -> ready.ready > 0);
        assertEquals(4, (int) core(() -> store.getChannels().length));
        assertEquals(4, (int) core(() -> store.getStations().length));
        assertTrue(core(() -> ((Station) store.getStations().__get(0)).mFields.get(206) != null));
        // One streaming and recording policy per station.
        assertEquals(4, (int) core(() -> {
            int count = 0;
            for (haxe.lang.Iter<String> keys = store.mPolicies.keys(); keys.hasNext(); keys.next()) {
                count++;
            }
            return count;
        }));

        StandInSession.stop();
        Ready again = new Ready();
        ChannelDataStore cached = core(() -> {
            ChannelDataStore.get("tsn:7E0000000000B2");
            ChannelDataStore s = ChannelDataStore.get(LIVING_ROOM);
            s.addListener(again);
            return s;
        });
        waitFor(() -> again.ready > 0);
        assertEquals(0, again.errors);
        assertEquals(4, (int) core(() -> cached.getChannels().length));
    }

    /** Watching a show sends a view-start event; changing channel sends its view-stop and the next start. */
    @Test
    public void liveLogViewEventsReachTheService() throws Exception {
        // The live TV screen watches through the playback model.
        core(() -> playback() != null && player().playLiveTv(results, "4", "tivo:st.102", "ch.102"));
        waitFor(() -> events("viewStartEvent") == 1);
        core(() -> player().playLiveTv(results, "7", "tivo:st.101", "ch.101"));
        waitFor(() -> events("viewStopEvent") == 1 && events("viewStartEvent") == 2);
    }

    // --- what the tests read ---

    static VideoPlayerModelImpl player() {
        return (VideoPlayerModelImpl) SubtitleFactory.getVideoPlayerModel();
    }

    static VideoPlaybackModelImpl playback() {
        return (VideoPlaybackModelImpl) SubtitleFactory.getVideoPlaybackModel();
    }

    static ChannelTuner navigation() {
        return SubtitleFactory.getChannelNavigationModel();
    }

    static ChannelModel channels() {
        return AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getChannelModelInternal();
    }

    static Channel2 channel(String stbChannelId) {
        Channel2 channel = core(() -> channels().getChannelItemModelByStbChannelIdString(stbChannelId));
        assertNotNull(channel);
        return channel;
    }

    /** The STB channel id of the channel navigation's current channel. */
    static String current() {
        return core(() -> {
            Channel2 channel = navigation().getCurrentChannel();
            return channel == null ? null : ((ChannelItemModel) channel).getStbChannelIdString();
        });
    }

    /** The index of the tuner the player plays live, or -1. */
    int playing() {
        PlaybackState state = player.get_state().get_playback();
        if (state.index != 1 || ((PlaybackSource) state.params[0]).index != 0) {
            return -1;
        }
        return player.get_inputs().indexOf(((PlaybackSource) state.params[0]).params[0], null);
    }

    /** What the player plays: "RECORDING CLOUD id", "VOD id"... */
    String source() {
        PlaybackState state = player.get_state().get_playback();
        if (state.index != 1) {
            return null;
        }
        PlaybackSource source = (PlaybackSource) state.params[0];
        if (source.index == 1) {
            RecordingAction action = (RecordingAction) source.params[0];
            return "RECORDING " + action.getTag() + " " + action.params[0];
        }
        return source.getTag() + " " + source.params[0];
    }

    static String title() {
        return core(() -> {
            ContentItemModel3 content = playback().getContentViewModel();
            return content == null || content.getTitle() == null ? null : content.getTitle().getTitle();
        });
    }

    /** The saved position (316) the service holds for the DVR recording, or -1. */
    static int savedPosition(String recordingId) {
        JSONArray recordings = StandInServer.data().optJSONArray("recordings");
        for (int i = 0; i < recordings.length(); i++) {
            org.json.JSONObject fields = recordings.optJSONObject(i).optJSONObject("fields");
            if (recordingId.equals(fields.optJSONObject("218").optString("value"))) {
                return fields.optInt("316", -1);
            }
        }
        return -1;
    }

    /** The number of events of the type the service logged. */
    static int events(String type) {
        JSONArray log = StandInServer.data().optJSONArray("eventLog");
        int n = 0;
        for (int i = 0; log != null && i < log.length(); i++) {
            n += type.equals(log.optJSONObject(i).optString("name")) ? 1 : 0;
        }
        return n;
    }

    static class Results extends HxObject implements PlayResultListener {
        final List<String> heard = new CopyOnWriteArrayList<>();

        @Override
        public void onVideoPlayResult(VideoPlayResult result, int subcode, String details) {
            heard.add(String.valueOf(result));
        }

        boolean has(String what) {
            return heard.contains(what);
        }

        int count(String what) {
            return (int) heard.stream().filter(what::equals).count();
        }
    }

    static class Tunes extends HxObject implements TuneListener {
        final List<VideoPlayResult> heard = new CopyOnWriteArrayList<>();

        @Override
        public void onResult(VideoPlayResult result) {
            heard.add(result);
        }
    }

    static class Heard extends HxObject implements VideoPlaybackListener {
        volatile int contentChanges;

        @Override
        public void handleContentChange() {
            contentChanges++;
        }

        @Override
        public void handlePreChannelChange() {
        }

        @Override
        public void handlePostChannelChange() {
        }
    }
}
