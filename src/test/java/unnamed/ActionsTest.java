package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CloudRecordingSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.ITrioObjectList;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.League;
import com.torvatro.core.trio.MindObjectType;
import com.torvatro.core.trio.Mix;
import com.torvatro.core.trio.MixMapping;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.SportEventType;
import com.torvatro.core.trio.SubscriptionSearch;
import com.torvatro.core.trio.SubscriptionType;
import com.torvatro.core.trio.Team;
import com.torvatro.core.trio.TeamSportsEventInfo;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.Wishlist;
import com.torvatro.core.util.StatusIndicator;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SportsPassPromptActionType;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.StandInSession.Ready;

/**
 * The actions and lists of issue 9, run as the content screen runs them: the screen's schedule
 * flow delegate shows their prompts, errors and confirmations, and the content model that made
 * them hears how they went (Heard), against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    static final String LIVING_ROOM = "tsn:7E0000000000A1";
    static final String BEDROOM = "tsn:7E0000000000B2";

    ContentScreenActivity screen;
    Screen flow;
    final Heard heard = new Heard();

    @Before
    public void start() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        screen = Robolectric.buildActivity(ContentScreenActivity.class).setup().get();
        flow = new Screen(screen);
    }

    /** Signs out before the service goes, so that no sign-in retry outlives the test. */
    @After
    public void stop() throws Exception {
        DefaultSignInManager.getInstance().signOut(true);
        waitFor(() -> DefaultSignInManager.getInstance().mSignInState == SignInState.SIGNED_OUT);
        StandInSession.stop();
    }

    /** Delete: the prompt offers it, the choice sends it, the toast confirms, and the recording is gone. */
    @Test
    public void deleteARecording() throws Exception {
        new DeleteOrStopRecordingActionImpl(ActionType.DELETE_RECORDING, true, heard, recording(LIVING_ROOM, "rc.5007"), flow, false)
                .executeAction();
        choose("deleteDialog", R.string.DELETE_PROMPT_ACTION_DELETE_RECORDING);
        waitFor(() -> heard.has("passed DELETE_RECORDING") && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_RECORDING_DELETE)));
        assertNull(recording(LIVING_ROOM, "rc.5007"));
    }

    /** Stop: the recording in progress is stopped and kept, complete. */
    @Test
    public void stopARecordingInProgress() throws Exception {
        new DeleteOrStopRecordingActionImpl(ActionType.STOP_RECORDING, true, heard, recording(LIVING_ROOM, "rc.5004"), flow, false)
                .executeAction();
        choose("deleteDialog", R.string.DELETE_PROMPT_ACTION_STOP_RECORDING);
        waitFor(() -> heard.has("passed STOP_RECORDING") && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_RECORDING_STOP)));
        assertEquals(RecordingBodyState.COMPLETE, recording(LIVING_ROOM, "rc.5004").mFields.get(5));
    }

    /** Cancel: a showing just scheduled is cancelled, and no recording of it is left. */
    @Test
    public void cancelAScheduledRecording() throws Exception {
        // Tomorrow's airing (each airing has its own offer id): today's is on now.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String tomorrow = "of.2003." + day.format(new java.util.Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        Offer offer = (Offer) first(ask(set(new OfferSearch(), 153, new Id(tomorrow))));
        new ScheduleRecordingAction(ActionType.RECORD_THIS_SHOW, true, heard, offer, flow, null, null, null, null, null).executeAction();
        waitFor(() -> heard.has("passed RECORD_THIS_SHOW"));
        Array<Object> scheduled = recordingsOf("ct.3003");
        assertEquals(1, scheduled.length);
        Recording recording = (Recording) scheduled.__get(0);
        assertEquals(RecordingBodyState.SCHEDULED, recording.mFields.get(5));

        new DeleteOrStopRecordingActionImpl(ActionType.CANCEL_RECORDING, true, heard, recording, flow, false).executeAction();
        choose("deleteDialog", R.string.DELETE_PROMPT_ACTION_CANCEL_RECORDING);
        waitFor(() -> heard.has("passed CANCEL_RECORDING") && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_RECORDING_CANCEL)));
        assertEquals(0, recordingsOf("ct.3003").length);
    }

    /** A delete the service refuses (the recording went meanwhile) ends in the error dialog. */
    @Test
    public void refusedDeleteShowsTheErrorDialog() throws Exception {
        Recording recording = recording(LIVING_ROOM, "rc.5002");
        ask(BookmarkRequests.createDeleteRecordingRequest(new Id(LIVING_ROOM), ids("rc.5002")));
        new DeleteOrStopRecordingActionImpl(ActionType.DELETE_RECORDING, true, heard, recording, flow, false).executeAction();
        choose("deleteDialog", R.string.DELETE_PROMPT_ACTION_DELETE_RECORDING);
        waitFor(() -> heard.has("failed DELETE_RECORDING"));
        assertEquals(screen.getString(R.string.UNABLE_TO_DELETE_RECORDING_TITLE), prompt("schedulingModeDialog").mTitleView.getText().toString());
    }

    /** Recover: a recording in Recently Deleted comes back. */
    @Test
    public void recoverADeletedRecording() throws Exception {
        Recording recording = recording(LIVING_ROOM, "rc.5002");
        ask(BookmarkRequests.createDeleteRecordingRequest(new Id(LIVING_ROOM), ids("rc.5002")));
        assertNull(recording(LIVING_ROOM, "rc.5002"));
        new RecoverRecordingAction(ActionType.RECOVER_RECORDING, true, heard, recording, flow).executeAction();
        waitFor(() -> heard.has("passed RECOVER_RECORDING") && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_RECORDING_RECOVERED)));
        assertNotNull(recording(LIVING_ROOM, "rc.5002"));
    }

    /** Recovering onto a DVR with no storage left fails with the storage error, shown to the user. */
    @Test
    public void recoveringWithNoStorageLeftSaysSo() throws Exception {
        Recording recording = recording(BEDROOM, "rc.5003");
        ask(BookmarkRequests.createDeleteRecordingRequest(new Id(BEDROOM), ids("rc.5003")));
        new RecoverRecordingAction(ActionType.RECOVER_RECORDING, true, heard, recording, flow).executeAction();
        waitFor(() -> heard.has("failed RECOVER_RECORDING"));
        assertEquals(ModelErrorCode.FAILED_TO_RECOVER_RECORDING, flow.errors.get(0).getErrorCode());
        assertEquals("not enough storage space.", flow.errors.get(0).getProductionMessage());
        assertNotNull(prompt("schedulingModeDialog"));
        assertNull(recording(BEDROOM, "rc.5003"));
    }

    /** Permanent delete: confirmed in its prompt, and the recording can no longer be recovered. */
    @Test
    public void permanentlyDeleteARecording() throws Exception {
        Recording recording = recording(LIVING_ROOM, "rc.5002");
        ask(BookmarkRequests.createDeleteRecordingRequest(new Id(LIVING_ROOM), ids("rc.5002")));
        new PermanentlyDeleteRecordingAction(ActionType.PERMANENTLY_DELETE_RECORDING, true, heard, recording, flow).executeAction();
        choose("deleteDialog", R.string.DELETE_PROMPT_ACTION_PERMANENTLY_DELETE_RECORDING);
        waitFor(() -> heard.has("passed PERMANENTLY_DELETE_RECORDING")
                && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_RECORDING_DELETED_PERMANENTLY)));
        assertTrue(ask(BookmarkRequests.createRecoverRecordingRequest(new Id(LIVING_ROOM), ids("rc.5002"))) instanceof TrioError);
    }

    /** A wishlist is stored (the DVR gives it its id) and then renamed under that id. */
    @Test
    public void storeAWishlistAndRenameIt() throws Exception {
        Wishlist wishlist = new Wishlist();
        wishlist.set_title("Nature");
        new StoreWishlistAction(ActionType.SAVE_WISHLIST, true, heard, wishlist, flow).executeAction();
        waitFor(() -> heard.has("passed SAVE_WISHLIST") && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_WISHLIST_MODIFIED)));
        Object id = wishlist.mFields.get(9312);
        assertNotNull(id);

        WishlistScreen wishlistScreen = new WishlistScreen();
        RenameWishlistAction rename = new RenameWishlistAction(ActionType.EDIT_WISHLIST, true, wishlistScreen, wishlist, flow);
        rename.executeAction();
        assertSame(rename, wishlistScreen.renaming);
        flow.states.clear();
        rename.onTitle("Nature Docs", true);
        waitFor(() -> wishlistScreen.has("passed EDIT_WISHLIST"));
        assertEquals(List.of(ScheduleFlowState.SCHEDULING), flow.states);
        assertEquals("Nature Docs", wishlist.mFields.get(161));
        assertEquals(Boolean.TRUE, wishlist.mFields.get(781));
        assertEquals(id, wishlist.mFields.get(9312));
        assertEquals(1, StandInServer.data().getJSONArray("wishlists").length());
    }

    /** Watch on the DVR: a recording, a cloud recording (through its streaming URL), an offer and a channel. */
    @Test
    public void watchOnTheDvr() throws Exception {
        ITrioObject[] what = {recording(LIVING_ROOM, "rc.5001"), first(ask(set(new CloudRecordingSearch(), 236, new Id("cr.8001")))),
                first(ask(set(new OfferSearch(), 153, new Id("of.2001")))), first(ask(new ChannelSearch()))};
        String[] where = {"dvr:watch/recording", "dvr:watch/url", "dvr:watch/channel", "dvr:watch/channel"};
        for (int i = 0; i < what.length; i++) {
            heard.clear();
            new WatchOnTvActionImpl(ActionType.WATCH, true, heard, what[i], false, null, null, null).executeAction();
            waitFor(() -> heard.has("passed WATCH"));
            assertEquals(where[i], nowPlaying().getString("1431"));
        }
        assertEquals("7", nowPlaying().getJSONObject("786").getJSONObject("value").getString("channelNumber"));
    }

    /** A cloud recording with no stream to play reports the failure. */
    @Test
    public void watchingACloudRecordingWithNoStreamFails() throws Exception {
        CloudRecording missing = set(new CloudRecording(), 236, new Id("cr.8999"));
        new WatchOnTvActionImpl(ActionType.WATCH, true, heard, missing, false, null, null, null).executeAction();
        waitFor(() -> heard.has("failed WATCH"));
        assertFalse(heard.has("passed WATCH"));
    }

    /** Subscribe to a channel: the upsell app is launched with the channel's id, and again the second time. */
    @Test
    public void subscribeToAChannelTwice() throws Exception {
        ChannelModel channels = DeviceManager.get().getDeviceGlobalData().getChannelModel();
        StandInSession.onCore(() -> {
            channels.refreshForSearch();
            return null;
        });
        waitFor(() -> channels.getAllChannelArray().length > 0);
        ChannelItemModel channel = (ChannelItemModel) channels.getAllChannelArray().__get(0);
        String channelId = channel.getChannel().mFields.get(199).toString();
        SubscribeToChannelActionImpl subscribe = new SubscribeToChannelActionImpl(true, heard, channel);
        for (int i = 0; i < 2; i++) {
            CountDownLatch complete = new CountDownLatch(1);
            StandInSession.onCore(() -> {
                subscribe.executeActionForSubscribe(new Completion(complete));
                return null;
            });
            assertTrue(complete.await(10, TimeUnit.SECONDS));
            assertTrue(subscribe.hasUpsellApp());
            StandInSession.onCore(() -> {
                subscribe.launchUpsellApp();
                return null;
            });
            waitFor(() -> nowPlaying() != null);
            assertEquals(channelId, nowPlaying().getJSONObject("786").getJSONObject("value").getString("channelId"));
            body().remove("nowPlaying");
        }
    }

    /** Sports pass: the user chooses the home team, sees the overlay about extended games, and it is recorded. */
    @Test
    public void sportsPassRecordsTheChosenTeam() throws Exception {
        Team away = set(new Team(), 161, "Ducks");
        Team home = set(new Team(), 161, "Beavers");
        League league = set(new League(), 161, "College Football");
        Offer game = set(set(set(new Offer(), 238, new Id("cl.4010")), 161, "Rivalry Game"), 334,
                TeamSportsEventInfo.create(away, home, league, SportEventType.GAME));
        Passes passes = new Passes();
        new SportsPassSubscribeActionImpl(ActionType.GET_ONEPASS, true, heard, game, flow, passes, null).executeAction();
        AlertDialog choice = dialog("sportsPassDialog");
        assertEquals("Beavers", Shadows.shadowOf(choice).getItems()[1].toString());
        Shadows.shadowOf(choice).clickOnItem(1);
        AlertDialog overlay = dialog("extendedOverlayDialog");
        overlay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> heard.has("passed GET_ONEPASS") && ShadowToast.showedToast(screen.getString(R.string.CONFIRM_RECORDING_SCHEDULED)));

        TrioObject subscriptions = (TrioObject) ask(set(set(new SubscriptionSearch(), 80, new Id(LIVING_ROOM)), 238, new Id("cl.4010")));
        Array<?> found = (Array<?>) subscriptions.mFields.get(9502);
        assertEquals(1, found.length);
        TrioObject subscription = (TrioObject) found.__get(0);
        assertEquals(SubscriptionType.SEASON_PASS, subscription.mFields.get(219));
        TrioObject recorded = (TrioObject) ((TrioObject) ((TrioObject) subscription.mFields.get(9314)).mFields.get(334));
        assertEquals("Beavers", ((TrioObject) recorded.mFields.get(2262)).mFields.get(161));
        assertNull(recorded.mFields.get(2261));
        assertNull(recorded.mFields.get(2260));
    }

    /** At sign-in the device's global data fetches the image, VOD and channel-logo base addresses. */
    @Test
    public void appGlobalDataGivesTheBaseAddresses() throws Exception {
        DeviceGlobalData data = DeviceManager.get().getDeviceGlobalData();
        waitFor(() -> !StringUtils.isEmpty(data.getExternalVodBaseUrl()));
        String base = "https://localhost:" + StandInServer.port();
        assertEquals(base + "/images/", data.getImageBaseUrl());
        assertEquals(base + "/vod/images/", data.getExternalVodBaseUrl());
        assertEquals(base + "/logos/", data.getChannelLogoBaseUrl());
    }

    /** Browse: a folder opens a browse view of its child mix; a leaf collection ends the selection. */
    @Test
    public void browseSelection() {
        Browser browser = new Browser();
        BrowseRootListModel root = new BrowseRootListModel("browse", browser);
        Mix folder = set(new Mix(), 477, false);
        Mix collection = set(set(new Mix(), 477, true), 478, MindObjectType.COLLECTION);
        root.mBrowseSelectionHandler.onItemSelected((BrowseListItem) root.onCreateListItem(set(new MixMapping(), 501, folder), 0));
        assertSame(folder, browser.opened.mMix);
        assertFalse(browser.done);
        root.mBrowseSelectionHandler.onItemSelected((BrowseListItem) root.onCreateListItem(set(new MixMapping(), 501, collection), 1));
        assertTrue(browser.done);
    }

    /** Recent activity: the DVR's recordings, newest first. */
    @Test
    public void recentActivityList() throws Exception {
        RecentActivityListModelImpl list = new RecentActivityListModelImpl((QueryOptions) null);
        Ready ready = new Ready();
        StandInSession.onCore(() -> {
            list.setListener(ready);
            list.start();
            return null;
        });
        waitFor(() -> ready.ready > 0);
        String[] expected = {"rc.5007", "rc.5004", "rc.5002", "rc.5001"};
        assertEquals(expected.length, list.getCount());
        for (int i = 0; i < expected.length; i++) {
            TrioObject item = ((RecentActivityListItemImpl) list.getRecentActivityListItem(i, false)).mFeedItem;
            assertEquals(expected[i], String.valueOf(item.mFields.get(218)));
        }
    }

    /*
     * The screen's side.
     */

    /** The delete prompt (or another choice prompt) under tag: its first choice reads as expected, and is taken. */
    void choose(String tag, int firstChoice) throws InterruptedException {
        AlertDialog prompt = dialog(tag);
        assertEquals(screen.getString(firstChoice), Shadows.shadowOf(prompt).getItems()[0].toString());
        Shadows.shadowOf(prompt).clickOnItem(0);
    }

    AlertDialog dialog(String tag) throws InterruptedException {
        return (AlertDialog) prompt(tag).getDialog();
    }

    ConfirmDialogFragment prompt(String tag) throws InterruptedException {
        waitFor(() -> {
            Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment instanceof ConfirmDialogFragment && ((ConfirmDialogFragment) fragment).getDialog() != null
                    && ((ConfirmDialogFragment) fragment).getDialog().isShowing();
        });
        return (ConfirmDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /*
     * The service's side: what it answers, and what it holds.
     */

    static Object ask(ITrioObject request) throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        Function done = new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                answered.countDown();
                return null;
            }
        };
        Query query = StandInSession.onCore(() -> {
            Query q = QueryFactory2.get_factory().createQuestionAnswer(request, "ActionsTest", null, null);
            q.get_responseSignal().add(done);
            q.get_errorSignal().add(done);
            q.start(null, null);
            return q;
        });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        return query.get_response();
    }

    static ITrioObject first(Object list) {
        Array<Object> elements = ((ITrioObjectList) list).get_elements();
        return elements.length == 0 ? null : (ITrioObject) elements.__get(0);
    }

    static Recording recording(String bodyId, String recordingId) throws InterruptedException {
        return (Recording) first(ask(BookmarkRequests.createRecordingSearchForInProgressRecording(new Id(bodyId), new Id(recordingId))));
    }

    static Array<Object> recordingsOf(String contentId) throws InterruptedException {
        return ((ITrioObjectList) ask(BookmarkRequests.createRecordingQueryForContent(new Id(contentId), new Id(LIVING_ROOM)))).get_elements();
    }

    static Array<Id> ids(String... ids) {
        Array<Id> out = new Array<>();
        for (String id : ids) {
            out.push(new Id(id));
        }
        return out;
    }

    static <T extends TrioObject> T set(T record, int field, Object value) {
        return BookmarkRequests.set(record, field, value);
    }

    static JSONObject body() {
        try {
            org.json.JSONArray bodies = StandInServer.data().getJSONArray("bodies");
            for (int i = 0; i < bodies.length(); i++) {
                if (LIVING_ROOM.equals(bodies.getJSONObject(i).getString("bodyId"))) {
                    return bodies.getJSONObject(i);
                }
            }
            return null;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the Living Room DVR was last told to play (its UiNavigate), or null. */
    static JSONObject nowPlaying() {
        return body().optJSONObject("nowPlaying");
    }

    /** The content model's part: how each action went. */
    static class Heard extends HxObject implements ActionListener {
        final List<String> events = new CopyOnWriteArrayList<>();

        boolean has(String event) {
            return events.contains(event);
        }

        void clear() {
            events.clear();
        }

        @Override
        public void actionStarted(ActionType actionType) {
            events.add("started " + actionType);
        }

        @Override
        public void actionPassed(ActionType actionType) {
            events.add("passed " + actionType);
        }

        @Override
        public void actionFailed(ActionType actionType) {
            events.add("failed " + actionType);
        }
    }

    /** The content screen's schedule flow delegate; it also keeps the progress states and errors it was told to show. */
    static class Screen extends ScheduleFlowDelegate {
        final List<ScheduleFlowState> states = new CopyOnWriteArrayList<>();
        final List<ModelError> errors = new CopyOnWriteArrayList<>();

        Screen(ContentScreenActivity activity) {
            super(activity);
        }

        @Override
        public void updateFlowState(ScheduleFlowState state, int timeInMillis) {
            states.add(state);
            super.updateFlowState(state, timeInMillis);
        }

        @Override
        public void showScheduleErrorDialog(ModelError error, ActionType actionType) {
            errors.add(error);
            super.showScheduleErrorDialog(error, actionType);
        }
    }

    /** A wishlist's content model, as far as a rename needs it: it gives the editor. */
    static class WishlistScreen extends Heard implements WishlistContentViewModel {
        RenameAction renaming;

        @Override
        public WishlistEditor getWishlistEditor(RenameAction renameAction) {
            renaming = renameAction;
            return null;
        }
    }

    /** The sports pass choices of the game: away team, home team, league. */
    static class Passes extends HxObject implements SportsPassModel {
        final Pass away = new Pass("Ducks", SportsPassPromptActionType.SPORTSPASS_FOR_AWAY_TEAM);
        final Pass home = new Pass("Beavers", SportsPassPromptActionType.SPORTSPASS_FOR_HOME_TEAM);
        final Pass league = new Pass("College Football", SportsPassPromptActionType.SPORTSPASS_FOR_LEAGUE);
        SportsPassItem active;

        @Override
        public SportsPassPrompt getAwayTeam() {
            return away;
        }

        @Override
        public SportsPassPrompt getHomeTeam() {
            return home;
        }

        @Override
        public SportsPassPrompt getLeague() {
            return league;
        }

        @Override
        public SportsPassItem getActiveItem() {
            return active;
        }

        @Override
        public void setActiveItem(SportsPassItem item) {
            active = item;
        }
    }

    static class Pass extends HxObject implements SportsPassItem {
        final String title;
        final SportsPassPromptActionType type;

        Pass(String title, SportsPassPromptActionType type) {
            this.title = title;
            this.type = type;
        }

        @Override
        public SportsPassPromptActionType getActionType() {
            return type;
        }

        @Override
        public StatusIndicator getStatusIndicator() {
            return null;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isSubscribed() {
            return false;
        }

        @Override
        public ITrioObject getSubscription() {
            return null;
        }
    }

    static class Completion extends HxObject implements SubscribeActionListener {
        final CountDownLatch done;

        Completion(CountDownLatch done) {
            this.done = done;
        }

        @Override
        public void onComplete() {
            done.countDown();
        }
    }

    static class Browser extends HxObject implements BrowseListItemListener {
        BrowseNavigationRequest opened;
        boolean done;

        @Override
        public void onSelectionDone() {
            done = true;
        }

        @Override
        public void navigate(BrowseNavigationRequest request) {
            opened = request;
        }
    }
}
