package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.onCore;
import static unnamed.StandInSession.waitFor;
import static unnamed.StandInSession.core;

import com.torvatro.core.trio.Content;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.HxObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The content-details jobs 6 to 11 of issue 8 against the service stand-in: app links and ads,
 * parental control, impulse pay-per-view, exclusive content's details and the favourites row, each
 * reached the way the app reaches it (the guide's details and their upsell are DetailsTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentExtrasTest {
    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** The showing played live has its channel's bound app and pause ads, each with its URL, image and position. */
    @Test
    public void appLinksAndAdsOfTheShowingPlayed() throws Exception {
        StandInSession.signIn();
        VideoContentViewModel movie = play("4", "st.102", "ch.102", "Late Movie");
        AppLinkModel app = started(() -> movie.getBoundAppLinkModel());
        assertEquals(1, (int) core(app::getAppLinkCount));
        AppLinkData link = core(() -> app.getAppLinkData(0));
        assertEquals("knbc://live", link.getLaunchUrl());
        assertEquals("https://images.example.invalid/knbc-app.png", link.getImageUrl());
        assertEquals(120, link.getImageWidth());
        assertEquals(40.0, link.getImageX(), 0);
        assertEquals(30.0, link.getImageY(), 0);

        AppLinkModel ads = started(() -> movie.getPauseAdLinkModel(2));
        AppLinkData ad = core(() -> ads.getAppLinkData(0));
        assertEquals("https://ads.example.invalid/movie-night", ad.getLaunchUrl());
        assertEquals("https://images.example.invalid/movie-night.png", ad.getImageUrl());
        assertEquals(1600.0, ad.getImageX(), 0);
        assertEquals(800.0, ad.getImageY(), 0);
    }

    /** Parental control: a showing on a locked channel is blanked; a wrong PIN keeps it so, the right PIN unlocks it. */
    @Test
    public void parentalControlBlocksALockedShowingUntilThePin() throws Exception {
        flag("SUPPORTS_PARENTAL_CONTROL_SETTINGS_MODEL_REMOVE_WHEN_JIRA_HYDRA_12599_RESOLVED");
        flag("DEVICE_BASED_PARENTAL_CONTROL_ENABLED");
        flag("ENABLE_CLIENTCORE_PC_MODEL_REMOVE_IN_JIRA_IPTV_13330");
        StandInSession.signIn();
        ParentalControlSettingsModel2 settings = (ParentalControlSettingsModel2) AppPreferences.createParentalControlsSettingsModel();
        waitFor(() -> core(settings::isReady));
        VideoContentViewModel show = play("15-1", "st.104", "ch.104", "Nature Hour");
        Violations heard = new Violations();
        VideoParentalControl control = core(() -> {
            VideoParentalControl pc = ((VideoPlaybackModelImpl) SubtitleFactory.getVideoPlaybackModel()).createVideoParentalControl();
            pc.setParentalControlListener(heard);
            pc.validateOffer((Offer) show.mSeed);
            return pc;
        });
        waitFor(() -> heard.last != null && heard.last.violates());
        assertTrue(BlankingController.get().isMuted());

        core(() -> {
            settings.turnOff("0000");
            return null;
        });
        waitFor(() -> core(() -> settings.mPcSettingsStoreQuery == null));
        assertTrue(BlankingController.get().isMuted());
        assertEquals(ParentalControlState.ON, core(settings::getState));

        int told = heard.count;
        core(() -> {
            settings.turnOff("4321");
            return null;
        });
        waitFor(() -> heard.count > told && !BlankingController.get().isMuted());
        assertEquals(ParentalControlState.OFF, core(settings::getState));
        core(() -> {
            control.terminate();
            return null;
        });
    }

    /** Impulse pay-per-view: the price and purchase window the service gives for the showing make it rentable. */
    @Test
    public void impulsePpvOfferGivesTheRentActions() throws Exception {
        StandInSession.signIn();
        flag("IMPULSE_PPV_SUPPORTED");
        VideoContentViewModel fight = play("2", "st.103", "ch.103", "Title Fight Live");
        Model info = new Model();
        core(() -> {
            ImpulsePpvInfoModelInterface fetcher = fight.getImpulsePpvInfoFetcher();
            fetcher.setListener(info);
            fetcher.start();
            return null;
        });
        waitFor(() -> info.ready > 0 && core(() -> fight.getActionListModel().existsAction(ActionType.RENT_AND_RECORD)));
        assertEquals(1499, (int) core(fight::getOfferPrice));
        assertEquals(1440 * 60.0, core(() -> fight.getPurchaseWindowDuration().getSeconds()), 0);
        assertEquals(core(fight::getActualStartTime), core(fight::getPurchaseWindowStart), 0);
    }

    /** Exclusive content: the details name the one partner that has it. */
    @Test
    public void exclusiveContentDetails() throws Exception {
        StandInSession.signIn();
        Content content = new Content();
        DeviceQueryModel.put(content, 25, new Id("ct.3002"));
        DeviceQueryModel.put(content, 161, "Nature Hour");
        DeviceQueryModel.put(content, 39, new Id("pt.9001"));
        // The device learns its video partners after sign-in; its own list and the host's load apart.
        waitFor(() -> core(() -> DeviceManager.get().getPartnerInfo(new Id("pt.9001"), null) != null
                && DeviceManager.get().getPartnerInfo(new Id("pt.9001"), null).mFields.get(749) != null));
        ExclusiveContentViewModelImpl details = core(() -> new ExclusiveContentViewModelImpl(content));
        Model model = new Model();
        core(() -> {
            details.setListener(model);
            details.start();
            return null;
        });
        waitFor(() -> model.ready > 0);
        assertEquals("Nature Hour", core(() -> details.getTitle().getTitle()));
        PartnerInfoModel2 partners = core(details::getPartnerInfoModel);
        assertEquals(1, (int) core(partners::getPartnerSourceCount));
        assertEquals("StreamFlix", core(() -> partners.getSourceName(0)));
    }

    /** The favourites row: what is on now on each favourite channel, in lineup order. */
    @Test
    public void favouritesRowShowsWhatIsOnNow() throws Exception {
        StandInSession.signIn();
        ChannelModel channels = DeviceManager.get().getDeviceGlobalData().getChannelModel();
        core(() -> {
            channels.refreshForSearch();
            return null;
        });
        waitFor(() -> core(() -> channels.getAllChannelArray().length == 4));
        FavoriteChannelListModelImpl row = core(FavoriteChannelListModelImpl::new);
        Model model = new Model();
        core(() -> {
            row.setListener(model);
            row.start();
            return null;
        });
        waitFor(() -> model.ready > 0 && core(() -> row.getCount() == 2 && title(row.getItem(1)) != null));
        assertEquals("Late Movie", core(() -> title(row.getItem(0))));
        assertEquals("Nature Hour", core(() -> title(row.getItem(1))));
        assertEquals("KPBS", core(() -> row.getItem(1).getChannel().mFields.get(196)));
        assertTrue(core(() -> row.getItem(0).getContentEndTime().utcCalendar.getTimeInMillis() > System.currentTimeMillis()));
    }

    // --- how the app gets there ---

    /** Plays the channel live, as the live TV screen does, and waits for the content model of what is on. */
    static VideoContentViewModel play(String number, String station, String channelId, String title) throws Exception {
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
        // The home screen's guide asks for the lineup.
        ChannelModel channels = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getChannelModelInternal();
        core(() -> {
            channels.refreshForSearch();
            return null;
        });
        waitFor(() -> core(() -> channels.getAllChannelArray().length == 4));
        core(() -> ((VideoPlayerModelImpl) SubtitleFactory.getVideoPlayerModel()).playLiveTv(new PlayResults(), number,
                "tivo:" + station, channelId));
        waitFor(() -> core(() -> {
            ContentItemModel3 content = ((VideoPlaybackModelImpl) SubtitleFactory.getVideoPlaybackModel()).getContentViewModel();
            return content != null && content.getTitle() != null && title.equals(content.getTitle().getTitle());
        }));
        return (VideoContentViewModel) core(() -> ((VideoPlaybackModelImpl) SubtitleFactory.getVideoPlaybackModel()).getContentViewModel());
    }

    /** Starts the link model and waits until it is ready. */
    static AppLinkModel started(Supplier<AppLinkModel> make) throws Exception {
        Model model = new Model();
        AppLinkModel links = core(() -> {
            AppLinkModel m = make.get();
            m.setListener(model);
            m.start();
            return m;
        });
        waitFor(() -> model.ready > 0);
        return links;
    }

    static String title(FavoriteChannelListItemModelImpl item) {
        ContentItemModel2 content = item.getViewModel();
        return content instanceof ChannelVideoContentViewModelImpl && content.getTitle() != null ? content.getTitle().getTitle() : null;
    }

    /** Turns on a runtime value the way the app reads them (the shipped file turns it off again at the next start). */
    static void flag(String name) throws Exception {
        RuntimeValues.load(new ByteArrayInputStream((name + "=true\n").getBytes(StandardCharsets.UTF_8)));
    }

    static class Model extends HxObject implements ModelListener3 {
        volatile int ready;
        volatile int errors;

        @Override
        public void onModelStarted(boolean started) {
            if (started) {
                ready++;
            }
        }

        @Override
        public void onModelReady() {
            ready++;
        }

        @Override
        public void onModelError(ModelError error) {
            errors++;
        }
    }

    static class Violations extends HxObject implements ParentalControlListener {
        volatile ParentalControlStatus last;
        volatile int count;

        @Override
        public void onParentalControlViolation(ParentalControlStatus status) {
            last = status;
            count++;
        }
    }

    static class PlayResults extends HxObject implements PlayResultListener {
        @Override
        public void onVideoPlayResult(com.torvatro.shared.common.VideoPlayResult result, int subcode, String details) {
        }
    }
}
