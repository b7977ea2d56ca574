package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.content.InfoActivity;
import com.torvatro.android.screens.content.infopane.InfoPaneFragment;
import com.torvatro.android.screens.explore.SpecialFolderActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.manage.ManageActivity;
import com.torvatro.android.screens.myshows.MyShowsActivity;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.todo.ToDoListFilter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import unnamed.AbstractContentViewModel;
import unnamed.ContentViewModel;
import unnamed.StandInSession;

/**
 * My Shows, to-do and downloads, signed in to the stand-in's first DVR through the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyShowsTest {
    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /**
     * Recording a showing that clashes with recordings taking all the DVR's tuners: the DVR answers
     * with the conflicts instead of recording, and the content screen lists them by section (the
     * recording that keeps the tuner, then the showing it clips).
     */
    @Test
    public void recordingThatClashesListsTheConflicts() throws Exception {
        StandInServer.data().getJSONArray("bodies").getJSONObject(0).getJSONObject("config").put("tunerCount", 1);
        ContentScreenActivity details = eveningNewsDetails();
        AbstractContentViewModel content = (AbstractContentViewModel) details.getShownContent();
        // A recording on the DVR's only tuner from an hour before the airing to an hour into it.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        double start = ((haxe.root.Date) ((TrioObject) content.mSeed).mFields.get(248)).utcCalendar.getTimeInMillis();
        StandInServer.data().getJSONArray("recordings").put(new JSONObject("{\"type\": \"recording\", \"fields\": {"
                + "\"80\": {\"type\": \"id\", \"value\": \"tsn:7E0000000000A1\"}, \"218\": {\"type\": \"id\", \"value\": \"rc.5101\"}, \"161\": \"Garden Time\","
                + "\"248\": {\"type\": \"date\", \"value\": \"" + format.format(new java.util.Date((long) start - 3600000)) + "\"}, \"28\": 7200, "
                + "\"5\": {\"type\": \"recordingBodyState\", \"value\": \"scheduled\"}}}"));
        int before = subscriptions().length();
        DetailsTest.tap(DetailsTest.actions(details), "Record this show");

        StandInSession.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("explicitConflictDialog") != null);
        details.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) details.getSupportFragmentManager().findFragmentByTag("explicitConflictDialog");
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.getDialog().findViewById(R.id.confirmDialogContent)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals(details.getString(R.string.CONFLICT_HEADER_WILL_RECORD), text(rows.getChildAt(0), R.id.headerView));
        assertEquals("Garden Time", text(rows.getChildAt(0), R.id.titleView));
        assertEquals(details.getString(R.string.CONFLICT_HEADER_WILL_BE_CLIPPED), text(rows.getChildAt(1), R.id.headerView));
        assertEquals("Evening News", text(rows.getChildAt(1), R.id.titleView));
        // Clipped at its start: the range shows with its start highlighted, its end plain.
        android.text.Spanned range = (android.text.Spanned) ((TextView) rows.getChildAt(1).findViewById(R.id.timeView)).getText();
        assertEquals(2, range.getSpans(0, 1, Object.class).length);
        assertEquals(0, range.getSpans(range.length() - 1, range.length(), Object.class).length);
        assertEquals(before, subscriptions().length());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Keeping a recording until it is deleted, through its details' keep-until options (chosen in the list): the DVR
     * meant to delete it before a scheduled recording, for which its disk then has no room, so it
     * answers the conflict instead of keeping it; the screen lists the show that won't record.
     */
    @Test
    public void keepUntilChangeShowsItsConflict() throws Exception {
        StandInServer.data().getJSONArray("bodies").getJSONObject(0).getJSONObject("config").put("diskCapacitySeconds", 10800);
        StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields")
                .put("642", new JSONObject("{\"type\": \"date\", \"value\": \"2026-12-15 00:00:00\"}"));
        StandInServer.data().getJSONArray("recordings").put(new JSONObject("{\"type\": \"recording\", \"fields\": {"
                + "\"80\": {\"type\": \"id\", \"value\": \"tsn:7E0000000000A1\"}, \"218\": {\"type\": \"id\", \"value\": \"rc.5101\"}, \"161\": \"Garden Time\","
                + "\"248\": {\"type\": \"date\", \"value\": \"2026-12-20 20:00:00\"}, \"28\": 3600, "
                + "\"5\": {\"type\": \"recordingBodyState\", \"value\": \"scheduled\"}}}"));
        InfoActivity info = natureHourEpisodes();
        ((RecyclerView) info.findViewById(R.id.exploreList)).getChildAt(0).performClick();
        ready(info.getShownContent());
        DetailsTest.tap(DetailsTest.actions(info), "Modify");
        StandInSession.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("recordingOptionsDialog") != null);
        info.getSupportFragmentManager().executePendingTransactions();
        android.app.AlertDialog options = (android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) info.getSupportFragmentManager()
                .findFragmentByTag("recordingOptionsDialog")).getDialog();
        Shadows.shadowOf(options).clickOnItem(1);
        options.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        StandInSession.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("keepUntilConflictDialog") != null);
        info.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) info.getSupportFragmentManager().findFragmentByTag("keepUntilConflictDialog");
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.getDialog().findViewById(R.id.confirmDialogContent)).getChildAt(0);
        assertEquals(1, rows.getChildCount());
        assertEquals(info.getString(R.string.CONFLICT_HEADER_WILL_NOT_RECORD), text(rows.getChildAt(0), R.id.headerView));
        assertEquals("Garden Time", text(rows.getChildAt(0), R.id.titleView));
        assertTrue(StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields").has("642"));
    }

    /** The title shown by the season pass row at the position (its second text). */
    static String title(RecyclerView passes, int position) {
        return ((TextView) ((ViewGroup) passes.findViewHolderForAdapterPosition(position).itemView).getChildAt(1)).getText().toString();
    }

    /** The subscriptions that the stand-in holds. */
    static JSONArray subscriptions() {
        JSONArray list = StandInServer.data().optJSONArray("subscriptions");
        return list != null ? list : new JSONArray();
    }

    /** The guide's first channel, its second showing (Evening News): its details, once its content is ready. */
    static ContentScreenActivity eveningNewsDetails() throws Exception {
        return DetailsTest.details(Home.signIn(), 0, "Evening News");
    }

    /** The home screen's navigation menu row with the label: the screen it opens. */
    static <T extends android.app.Activity> T menu(GuideActivity home, int label, Class<T> screen) throws Exception {
        ListView menu = home.findViewById(R.id.guideNavigationMenu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (home.getString(label).equals(text(ScreensTest.row(menu, i), R.id.menuTextView))) {
                menu.performItemClick(ScreensTest.row(menu, i), i, i);
                return Home.open(home, screen);
            }
        }
        throw new AssertionError("no menu row " + home.getString(label));
    }

    /** My Shows, from the home screen's menu, once its list holds the rows. */
    static MyShowsActivity myShows(GuideActivity home, int rows) throws Exception {
        MyShowsActivity myShows = menu(home, R.string.NAVIGATION_MY_SHOWS, MyShowsActivity.class);
        RecyclerView list = myShows.findViewById(R.id.myShowsList);
        StandInSession.waitFor(() -> ScreensTest.laidOut(list) == rows);
        return myShows;
    }

    /** The My Shows row with the title. */
    static View myShowsRow(MyShowsActivity myShows, String title) {
        RecyclerView list = myShows.findViewById(R.id.myShowsList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.myShowsItemTitle))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no My Shows row " + title);
    }

    /**
     * The program from its start: home, My Shows, the show Nature Hour: its information screen,
     * once its episode list shows the show's two recordings.
     */
    static InfoActivity natureHourEpisodes() throws Exception {
        return natureHourEpisodes(Home.signIn());
    }

    static InfoActivity natureHourEpisodes(GuideActivity home) throws Exception {
        MyShowsActivity myShows = myShows(home, 5);
        myShowsRow(myShows, "Nature Hour").performClick();
        InfoActivity info = Home.open(myShows, InfoActivity.class);
        RecyclerView episodes = info.findViewById(R.id.exploreList);
        StandInSession.waitFor(() -> ScreensTest.laidOut(episodes) == 2
                && ((TextView) episodes.getChildAt(0).findViewById(R.id.titleTextView)).getText().length() > 0);
        return info;
    }

    /**
     * Waits until the content shown in details is ready and the screen has heard so (the news
     * passes through the core thread to the UI thread): its rows then show its actions.
     */
    static void ready(ContentViewModel content) throws Exception {
        StandInSession.waitFor(content::isReady);
        StandInSession.onCore(() -> null);
        ShadowLooper.idleMainLooper();
    }

    /** Whether the stand-in holds the recording in the list (recordings, deletedRecordings). */
    static boolean holds(String list, String recordingId) {
        return String.valueOf(StandInServer.data().optJSONArray(list)).contains("\"" + recordingId + "\"");
    }

    /**
     * My Shows lists the DVR's shows (Nature Hour of two recordings, a folder), its single
     * recordings, its Recently Deleted folder, and the downloads on this device. The show opens its
     * episode list, which holds its two recordings and not its cancelled to-do episode: the
     * row's title, season and episode, air date and watched share (bookmark 316
     * of duration 28); choosing the row shows its details, whose watch row sends the DVR to play
     * it; its play icon opens the player on a transcoder session for the recording.
     */
    @Test
    public void myShowsListsTheShowsAndAShowsEpisodes() throws Exception {
        StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields")
                .put("314", 1).put("321", new JSONArray().put(3)).put("316", 900000);
        JSONObject cancelled = scheduled("rc.5104", "Nature Hour", "cancelled", "notFirstRun");
        cancelled.getJSONObject("fields").put("238", new JSONObject().put("type", "id").put("value", "cl.4002"));
        StandInServer.data().getJSONArray("recordings").put(cancelled);
        GuideActivity home = Home.signIn();
        MyShowsActivity myShows = myShows(home, 5);
        RecyclerView shows = myShows.findViewById(R.id.myShowsList);
        String[][] rows = {{"Nature Hour", "2"}, {"Evening News", ""}, {"Morning Show", ""}, {"Recently Deleted", "1"},
                {myShows.getString(R.string.MY_SHOWS_DOWNLOADS), ""}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(shows.getChildAt(i), R.id.myShowsItemTitle));
            assertEquals(rows[i][1], text(shows.getChildAt(i), R.id.myShowsItemCount));
        }

        InfoActivity info = natureHourEpisodes(home);
        assertEquals("Nature Hour", ((TextView) info.findViewById(R.id.contentDetailsTitle)).getText().toString());
        RecyclerView episodes = info.findViewById(R.id.exploreList);
        assertEquals(2, episodes.getAdapter().getItemCount());
        View row = episodes.getChildAt(0);
        assertEquals("Nature Hour", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(info.getString(R.string.SEASON_EPISODE_SHORT, 1, 3), ((TextView) row.findViewById(R.id.episodeSeasonInfo)).getText().toString());
        TextView aired = new TextView(info);
        com.torvatro.android.screens.content.ContentTimeFormatter.formatDisplayTime(
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz").parse("2026-12-01 20:00:00 UTC").getTime(), aired, false);
        assertEquals(aired.getText().toString(), ((TextView) row.findViewById(R.id.airingDateInfo)).getText().toString());
        assertEquals(25, ((android.widget.ProgressBar) row.findViewById(R.id.watchedPercentProgressBar)).getProgress());

        row.performClick();
        assertEquals("The Mountain", ((TextView) info.findViewById(R.id.contentDetailsSubtitle)).getText().toString());
        episodes.getChildAt(1).performClick();
        assertEquals("The Lake", ((TextView) info.findViewById(R.id.contentDetailsSubtitle)).getText().toString());
        ready(info.getShownContent());
        DetailsTest.tap(DetailsTest.actions(info), "Watch from myshows");
        StandInSession.waitFor(() -> DetailsTest.nowPlaying() != null);
        assertEquals("dvr:watch/recording", DetailsTest.nowPlaying().getString("1431"));
        assertEquals("rc.5007", DetailsTest.nowPlaying().getJSONObject("786").getJSONObject("value").getString("recordingId"));

        row.findViewById(R.id.playIcon).performClick();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(info);
        StandInSession.waitFor(() -> shadow.peekNextStartedActivity() != null);
        android.content.Intent player = shadow.getNextStartedActivity();
        assertEquals(com.torvatro.android.screens.videoplayer.VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        Object session = unnamed.AppContext.getInstance().getStreamingSessionManager()
                .getStreamingSessionModelBySessionId(player.getIntExtra(com.torvatro.android.screens.videoplayer.VideoPlayerActivity.sessionIdExtraKey, -1));
        assertEquals("rc.5001", ((unnamed.ChannelStreamParams) session).getSessionContentId());
    }

    /**
     * An episode deleted from its details (the delete prompt confirmed) goes to the DVR's
     * Recently Deleted, which My Shows then opens: its details offer recovering it and deleting it
     * for good. When the recordings the DVR keeps and the recovered one would no longer fit in its
     * disk room the recovery fails and the screen says so; with room the recording is back. Another deleted recording is deleted for good once its prompt is
     * confirmed. Each leaves the folder's list.
     */
    @Test
    public void deleteRecoverAndPermanentlyDelete() throws Exception {
        GuideActivity home = Home.signIn();
        InfoActivity info = natureHourEpisodes(home);
        ((RecyclerView) info.findViewById(R.id.exploreList)).getChildAt(0).performClick();
        ready(info.getShownContent());
        DetailsTest.tap(DetailsTest.actions(info), "Delete recording");
        DetailsTest.choose(info, R.string.DELETE_PROMPT_ACTION_DELETE_RECORDING);
        StandInSession.waitFor(() -> holds("deletedRecordings", "rc.5001") && !holds("recordings", "rc.5001"));

        MyShowsActivity myShows = myShows(home, 5);
        assertEquals("2", text(myShowsRow(myShows, "Recently Deleted"), R.id.myShowsItemCount));
        myShowsRow(myShows, "Recently Deleted").performClick();
        SpecialFolderActivity folder = Home.open(myShows, SpecialFolderActivity.class);
        assertEquals("Recently Deleted", folder.getTitle().toString());
        RecyclerView items = folder.findViewById(R.id.exploreList);
        StandInSession.waitFor(() -> ScreensTest.laidOut(items) == 2);
        assertTrue(ScreensTest.text(items.getChildAt(0)).contains("Cooking Hour"));
        assertTrue(ScreensTest.text(items.getChildAt(1)).contains("The Mountain"));
        InfoPaneFragment pane = (InfoPaneFragment) folder.getSupportFragmentManager().findFragmentById(R.id.top_fragment_container);
        RecyclerView actions = pane.getView().findViewById(R.id.detailsActions);

        items.getChildAt(1).performClick();
        ready(pane.getContent());
        // The DVR keeps the Morning Show (2 hours); the recovered episode takes one more.
        JSONObject config = StandInServer.data().getJSONArray("bodies").getJSONObject(0).getJSONObject("config");
        config.put("diskCapacitySeconds", 10000);
        DetailsTest.tap(actions, "Recover recording");
        StandInSession.waitFor(() -> DetailsTest.prompt(folder, "schedulingModeDialog") != null);
        android.app.Dialog error = DetailsTest.prompt(folder, "schedulingModeDialog").getDialog();
        assertEquals(folder.getString(R.string.SCHEDULE_UNABLE_TO_RECOVER_RECORDING_TITLE), text(error.getWindow().getDecorView(), R.id.confirmDialogTitle));
        assertEquals(folder.getString(R.string.SCHEDULE_UNABLE_TO_RECOVER_RECORDING_MSG), text(error.getWindow().getDecorView(), R.id.confirmDialogMessage));
        assertTrue(holds("deletedRecordings", "rc.5001"));
        ((android.app.AlertDialog) error).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        config.put("diskCapacitySeconds", 10800);
        // A cancelled to-do entry holds no recording, so it takes no room.
        JSONObject cancelled = scheduled("rc.5102", "Quiz Night", "cancelled", "notFirstRun");
        cancelled.getJSONObject("fields").put("28", 3600);
        StandInServer.data().getJSONArray("recordings").put(cancelled);
        DetailsTest.tap(actions, "Recover recording");
        StandInSession.waitFor(() -> holds("recordings", "rc.5001") && !holds("deletedRecordings", "rc.5001"));
        StandInSession.waitFor(() -> ScreensTest.laidOut(items) == 1);
        assertTrue(ScreensTest.text(items.getChildAt(0)).contains("Cooking Hour"));

        items.getChildAt(0).performClick();
        ready(pane.getContent());
        DetailsTest.tap(actions, "Permanently delete recording");
        DetailsTest.choose(folder, R.string.DELETE_PROMPT_ACTION_PERMANENTLY_DELETE_RECORDING);
        StandInSession.waitFor(() -> !holds("deletedRecordings", "rc.5005") && !holds("recordings", "rc.5005"));
        StandInSession.waitFor(() -> items.getAdapter().getItemCount() == 0);
    }

    /**
     * The home screen's To Do List row opens the to-do list and the season passes; the
     * to-do list shows the rows of the filter chosen: the recordings that will record and those
     * that won't for a conflict, the conflicts, those that will record, or all (a recording that
     * won't record for another reason too). The season passes show in the DVR's priority order.
     */
    @Test
    public void toDoListUnderEachFilterAndSeasonPasses() throws Exception {
        JSONArray recordings = StandInServer.data().getJSONArray("recordings");
        recordings.put(scheduled("rc.5101", "Garden Time", "scheduled", null));
        recordings.put(scheduled("rc.5102", "Quiz Night", "cancelled", "notFirstRun"));
        recordings.put(scheduled("rc.5103", "Road Trips", "cancelled", "tunerConflict"));
        ManageActivity manage = menu(Home.signIn(), R.string.NAVIGATION_TO_DO_LIST, ManageActivity.class);
        RecyclerView toDo = manage.findViewById(R.id.toDoList);
        Spinner filter = manage.findViewById(R.id.toDoFilterSpinner);
        String[] shown = {"Garden Time\nRoad Trips\n", "Road Trips\n", "Garden Time\n", "Garden Time\nQuiz Night\nRoad Trips\n"};
        for (int i = 0; i < shown.length; i++) {
            filter.setSelection(i);
            String rows = shown[i];
            StandInSession.waitFor(() -> {
                layOut(filter);
                layOut(toDo);
                return rows.equals(ScreensTest.text(toDo));
            });
            assertEquals(new ToDoListFilter[] {ToDoListFilter.WILL_RECORD_AND_CONFLICTS, ToDoListFilter.CONFLICTS_ONLY,
                    ToDoListFilter.WILL_RECORD_ONLY, ToDoListFilter.ALL}[i], filter.getSelectedView().getTag());
        }

        RecyclerView passes = (RecyclerView) ((ViewGroup) ((ViewGroup) manage.findViewById(R.id.seasonPassListContainer)).getChildAt(0)).getChildAt(0);
        StandInSession.waitFor(() -> passes.getAdapter().getItemCount() == 2);
        layOut(passes);
        assertEquals("Garden Time", title(passes, 0));
        assertEquals("Road Trips", title(passes, 1));
    }

    /** A recording of the first DVR in the state, with the cancellation reason (151) when it won't record. */
    static JSONObject scheduled(String id, String title, String state, String reason) throws Exception {
        JSONObject fields = new JSONObject("{\"80\": {\"type\": \"id\", \"value\": \"tsn:7E0000000000A1\"}, \"218\": {\"type\": \"id\", \"value\": \""
                + id + "\"}, \"161\": \"" + title + "\", \"5\": {\"type\": \"recordingBodyState\", \"value\": \"" + state + "\"}}");
        if (reason != null) {
            fields.put("151", new JSONObject().put("type", "cancellationReason").put("value", reason));
        }
        return new JSONObject().put("type", "recording").put("fields", fields);
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }
}
