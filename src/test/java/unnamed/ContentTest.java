package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TvRating;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.uimodels.model.businessrules.WanIpLocation;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.watchvideo.PlayabilityStatus;

import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import unnamed.StandInSession.Ready;

/**
 * The content details of issue 8 (jobs 1 to 5) against the service stand-in: the content models
 * that the playback model makes of what plays on the DVR (on the phone, through the DVR player and
 * tuners of StandInVideoPlayer), started as the screens start them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    final PlaybackTest.Results results = new PlaybackTest.Results();

    @Before
    public void start() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        StandInVideoPlayer.install(2);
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
        core(() -> {
            PlaybackTest.channels().refreshForSearch();
            return null;
        });
        waitFor(() -> core(() -> PlaybackTest.channels().getAllChannelArray().length == 4));
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /**
     * What plays live (an offer) and a recording played each make a content model that becomes
     * ready with its channel, times, rating, PPV state and actions.
     */
    @Test
    public void detailsOfAnOfferAndARecording() throws Exception {
        VideoContentViewModel offer = ready(watch("15-1", "tivo:st.104", "ch.104", "Nature Hour"));
        double now = System.currentTimeMillis();
        assertTrue(offer.getProgramStartTime() <= now && now < offer.getProgramEndTime());
        assertEquals("15-1 KPBS 00:00 86400s rv.tvpg IMPULSE_PURCHASE_AND_WATCH_SUPPORTED [RECORD_THIS_EPISODE GET_ONEPASS]", details(offer));

        assertEquals("15-1 KPBS 20:00 3600s rv.tvpg IMPULSE_PURCHASE_AND_WATCH_SUPPORTED [DELETE_RECORDING WATCH_FROM_MYSHOWS WATCH_FROM_MYSHOWS_ON_DEVICE]",
                details(ready(playRecording("rc.5001", "The Mountain"))));
    }

    /**
     * On a TV, which streams live TV from the DVR (whose guide data serves the watch-live search),
     * the live show on now on the session's channel becomes ready with that channel, its times,
     * rating, PPV state and actions.
     */
    @Test
    @Config(qualifiers = "television")
    public void detailsOfALiveShow() throws Exception {
        setting("ENABLE_NEW_WATCH_LIVE_API_REMOVE_IN_IPTV_10061=true");
        try {
            // A TV streams a channel only once the location check has answered and the DVR's station and its
            // live streaming configuration are in (an unknown location, station or configuration fails the session).
            waitFor(() -> core(() -> DeviceManager.get().isUdfBasedPgdSupported()
                    && HeartbeatModel.getInstance().getInBlacklistState() != WanIpLocation.Unknown
                    && DeviceManager.get().getStation(new Id("st.104")) != null
                    && DeviceManager.get().getProvisioningInfo().getIpLinearConfiguration(DeviceManager.get().getStation(new Id("st.104"))) != null));
            ChannelItemModel kpbs = (ChannelItemModel) PlaybackTest.channel("ch.104");
            assertTrue(core(() -> PlaybackTest.playback() != null && PlaybackTest.player().playLiveTv(results, kpbs.getChannelNumberString(),
                    kpbs.getStationIdString(), kpbs.getStbChannelIdString())));
            waitFor(() -> core(() -> {
                ContentItemModel3 model = PlaybackTest.playback().getContentViewModel();
                return model != null && ((VideoContentViewModel) model).getTrioObject() instanceof WatchLiveShow
                        && model.getTitle() != null && "Nature Hour".equals(model.getTitle().getTitle());
            }));
            VideoContentViewModel show = ready((VideoContentViewModel) core(() -> PlaybackTest.playback().getContentViewModel()));
            double now = System.currentTimeMillis();
            assertTrue(show.getProgramStartTime() <= now && now < show.getProgramEndTime());
            assertEquals("15-1 KPBS 00:00 86400s rv.tvpg IMPULSE_PURCHASE_AND_WATCH_SUPPORTED [RECORD_THIS_EPISODE GET_ONEPASS]", details(show));
        } finally {
            setting("ENABLE_NEW_WATCH_LIVE_API_REMOVE_IN_IPTV_10061=false");
        }
    }

    /**
     * With in-band ratings on, the rating the DVR reports for what it shows (its what's-on monitor,
     * asked again as when what is on changes) updates the model of what plays there.
     */
    @Test
    public void inBandRatingUpdatesTheModel() throws Exception {
        setting("INBAND_RATING_SUPPORTED=true");
        try {
            VideoContentViewModel content = ready(watch("15-1", "tivo:st.104", "ch.104", "Nature Hour"));
            assertNull(content.mTvRating);
            Ready heard = new Ready();
            core(() -> {
                content.addListener(heard);
                DeviceManager.get().getDeviceGlobalData().startGlobalMonitoringQueries();
                return null;
            });
            waitFor(() -> heard.ready > 0);
            assertEquals(TvRating.TV_PG, content.mTvRating);
            assertTrue(content.getInternalRating(), content.getInternalRating().contains("rv.tvpg"));
        } finally {
            setting("INBAND_RATING_SUPPORTED=false");
        }
    }

    /**
     * On what plays live, each side model fetcher delivers: the content's on-demand offers, its
     * locators, the series' upcoming offers, the next airing, and (the account's DVRs keep no cloud
     * recordings of their own, so asked as the fetcher asks) the content's cloud recordings. A
     * second start answers ready again without asking.
     */
    @Test
    public void sideModelFetchersDeliverTheirData() throws Exception {
        setting("WATCH_FROM_PROVIDER_ENABLED_FOR_LIVE_TV=true");
        try {
            VideoContentViewModel content = watch("15-1", "tivo:st.104", "ch.104", "Nature Hour");

            BroadbandOffersModelImpl broadband = (BroadbandOffersModelImpl) fetch(content::getBroadbandOffersFetcher);
            assertEquals("of.2012", core(() -> ids(broadband.offers, 153)));
            assertEquals(1, content.mAvailableBroadbandOffers.length);

            LocatorModelImpl locator = (LocatorModelImpl) fetch(content::getLocatorFetcher);
            assertEquals("ct.3002", core(() -> ids(locator.locators, 25)));

            SeasonPassInfoModelImpl pass = (SeasonPassInfoModelImpl) fetch(content::getSeasonPassInfoFetcher);
            assertEquals("of.2002 of.2012", core(() -> ids(DeviceQueryModel.list(pass.upcomingOffers, 1320), 153)));

            UpNextOfferModelImpl next = (UpNextOfferModelImpl) fetch(content::getUpNextInfoFetcher);
            assertEquals("of.2002." + DAY.format(new java.util.Date((long) millis((Date) next.offer.mFields.get(248)))), String.valueOf(next.offer.mFields.get(153)));
            assertEquals(content.getProgramStartTime() + 24 * 3600 * 1000.0, millis((Date) next.offer.mFields.get(248)), 0.0);

            CloudRecordingInfoModelImpl cloud = (CloudRecordingInfoModelImpl) fetch(
                    () -> content.createCloudRecordingInfoModel(new Id("ct.3001"), null));
            assertEquals("cr.8001", core(() -> ids(cloud.recordings, 236)));

            Ready again = new Ready();
            core(() -> {
                next.setListener(again);
                next.start();
                return null;
            });
            assertEquals(1, again.ready);
            assertNull(next.mQuery);
        } finally {
            setting("WATCH_FROM_PROVIDER_ENABLED_FOR_LIVE_TV=false");
        }
    }

    /**
     * Watching what plays from its provider (its on-demand offer, once the details have it): on
     * the phone the provider's deep link to the offer opens the provider's app; on the TV the DVR
     * is sent to it.
     */
    @Test
    public void watchFromProviderOpensTheAppOrTheDvr() throws Exception {
        setting("WATCH_FROM_PROVIDER_ENABLED_FOR_LIVE_TV=true");
        try {
            VideoContentViewModel content = watch("15-1", "tivo:st.104", "ch.104", "Nature Hour");
            fetch(content::getBroadbandOffersFetcher);
            // The provider's destination, as the phone's and the DVR's partner lists give it.
            DeviceGlobalData partners = DeviceManager.get().getDeviceGlobalData();
            waitFor(() -> partners.getUiDestinationInstanceByPartnerId(new Id("pt.9001"), false) != null
                    && partners.getUiDestinationInstanceByPartnerId(new Id("pt.9001"), true) != null);
            TivoApplication app = TivoApplication.getInstance();
            PackageInfo provider = new PackageInfo();
            provider.packageName = "com.streamflix.player";
            provider.applicationInfo = new ApplicationInfo();
            provider.applicationInfo.packageName = provider.packageName;
            Shadows.shadowOf(app.getPackageManager()).installPackage(provider);

            core(() -> {
                content.getActionListModel().getAction(ActionType.WATCH_FROM_PROVIDER_ON_DEVICE).executeAction();
                return null;
            });
            waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            Intent launch = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals("streamflix://watch/sf.nature.river", launch.getData().toString());
            assertEquals("com.streamflix.player", launch.getPackage());

            core(() -> {
                content.getActionListModel().getAction(ActionType.WATCH_FROM_PROVIDER).executeAction();
                return null;
            });
            waitFor(() -> StandInServer.data().optJSONArray("bodies").optJSONObject(0).has("nowPlaying"));
            assertEquals("streamflix://watch/sf.nature.river",
                    StandInServer.data().getJSONArray("bodies").getJSONObject(0).getJSONObject("nowPlaying").getString("1431"));
        } finally {
            setting("WATCH_FROM_PROVIDER_ENABLED_FOR_LIVE_TV=false");
        }
    }

    /**
     * Recording what plays, from its details: the action's result refreshes the model, which finds
     * the recording of the showing on now in progress and no longer offers to record; the showing
     * goes to recent activity.
     */
    @Test
    public void anActionsResultRefreshesTheModel() throws Exception {
        VideoContentViewModel content = ready(watch("4", "tivo:st.102", "ch.102", "Late Movie"));
        Ready refreshed = new Ready();
        core(() -> {
            content.addListener(refreshed);
            content.getActionListModel().getAction(ActionType.RECORD_THIS_SHOW).executeAction();
            return null;
        });
        waitFor(() -> refreshed.ready > 0 && core(() -> content.mRecordingInProgress != null));
        assertEquals(String.valueOf(((Offer) content.getTrioObject()).mFields.get(153)), String.valueOf(content.mRecordingInProgress.mFields.get(153)));
        assertFalse(core(() -> content.getActionListModel().existsAction(ActionType.RECORD_THIS_SHOW)));
        waitFor(() -> String.valueOf(StandInServer.data().optJSONArray("recentActivity")).contains("ct.3003"));
    }

    /** The play arguments of a recording played work out, from the recording searched, that it can be played. */
    @Test
    public void playArgumentsOfARecordingWorkOutItsPlayability() throws Exception {
        VideoContentViewModel recording = playRecording("rc.5001", "The Mountain");
        WatchVideoRecordingScreenArgumentModel arguments = (WatchVideoRecordingScreenArgumentModel) core(
                () -> recording.createScreenArgumentModel(false));
        Ready ready = new Ready();
        core(() -> {
            arguments.setListener(ready);
            arguments.start();
            return null;
        });
        waitFor(() -> ready.ready > 0 || ready.errors > 0);
        assertEquals(1, ready.ready);
        assertEquals(PlayabilityStatus.ALLOWED, arguments.getRecordingPlayabilityStatus());
        assertEquals("The Mountain", arguments.getTitle().getSubtitle());
    }

    // --- what the tests share ---

    /** Tunes the live channel and returns the content model of what plays there, once titled. */
    VideoContentViewModel watch(String number, String station, String stbChannelId, String title) {
        assertTrue(core(() -> PlaybackTest.player().playLiveTv(results, number, station, stbChannelId)));
        waitFor(() -> core(() -> {
            VideoContentViewModel model = (VideoContentViewModel) PlaybackTest.playback().getContentViewModel();
            return model != null && model.getTrioObject() instanceof Offer && title.equals(model.getTitle().getTitle())
                    && stbChannelId.equals(model.getChannelStbChannelId());
        }));
        return (VideoContentViewModel) core(() -> PlaybackTest.playback().getContentViewModel());
    }

    /** Plays the DVR's recording and returns the content model of it, once titled. */
    VideoContentViewModel playRecording(String recordingId, String episode) {
        assertTrue(core(() -> PlaybackTest.player().playLocalRecording(results, recordingId, 0.0)));
        waitFor(() -> core(() -> PlaybackTest.playback().getContentViewModel() != null
                && episode.equals(PlaybackTest.playback().getContentViewModel().getTitle().getSubtitle())));
        return (VideoContentViewModel) core(() -> PlaybackTest.playback().getContentViewModel());
    }

    /** Starts the content model, as the details screen does, and waits until it is ready. */
    static VideoContentViewModel ready(VideoContentViewModel model) {
        Ready ready = new Ready();
        core(() -> {
            model.addListener(ready);
            model.start();
            return null;
        });
        waitFor(() -> ready.ready > 0 || core(model::isReady));
        return model;
    }

    /**
     * Channel, start (UTC time of day) and length, rating (the internal rating's value), PPV state
     * and the actions of a ready content model.
     */
    static String details(VideoContentViewModel model) {
        return core(() -> {
            String rating = model.getInternalRating();
            // A recording has its length, a showing its end.
            double end = model.getProgramEndTime();
            long seconds = end > 0 ? (long) (end - model.getProgramStartTime()) / 1000 : (long) model.mDuration.get_seconds();
            StringBuilder out = new StringBuilder(model.getChannelNumber() + " " + model.getChannelCallSign() + " "
                    + TIME.format(new java.util.Date((long) model.getProgramStartTime())) + " " + seconds + "s "
                    + (rating == null ? null : rating.replaceAll(".*\"1387\":\\{\"type\":\"id\",\"value\":\"([^\"]*)\".*", "$1")) + " "
                    + (model.isPpv() ? "PPV " : "") + model.getPpvConsumptionStatus() + " [");
            ActionList actions = model.getActionListModel();
            for (int i = 0; i < actions.getCount(); i++) {
                out.append(i > 0 ? " " : "").append(actions.getActionListItemModel(i).getActionType());
            }
            return out.append("]").toString();
        });
    }

    static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("HH:mm");
    static final java.text.SimpleDateFormat DAY = new java.text.SimpleDateFormat("yyyyMMdd");

    static {
        TIME.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        DAY.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    }

    /** Starts the fetcher the content model gives, as a screen does, and waits until it is ready. */
    static ImpulsePpvInfoModelInterface fetch(Supplier<ImpulsePpvInfoModelInterface> fetcher) {
        Ready ready = new Ready();
        ImpulsePpvInfoModelInterface model = core(() -> {
            ImpulsePpvInfoModelInterface m = fetcher.get();
            assertNotNull(m);
            m.setListener(ready);
            m.start();
            return m;
        });
        waitFor(() -> ready.ready > 0 || ready.errors > 0);
        assertEquals(0, ready.errors);
        return model;
    }

    /** The field of each record, joined by spaces. */
    static String ids(Array<?> records, int field) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; records != null && i < records.length; i++) {
            out.append(i > 0 ? " " : "").append(((TrioObject) records.__get(i)).mFields.get(field));
        }
        return out.toString();
    }

    static double millis(Date date) {
        return date.utcCalendar.getTimeInMillis();
    }

    static void setting(String line) throws Exception {
        RuntimeValues.load(new ByteArrayInputStream((line + "\n").getBytes(StandardCharsets.UTF_8)));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        try {
            StandInSession.waitFor(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
