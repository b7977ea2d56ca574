package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.manage.ManageActivity;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.todo.ToDoListFilter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;
import unnamed.ActionOverlayFragment;
import haxe.lang.EmptyObject;

import unnamed.AbstractContentViewModel;
import unnamed.BaseModel2;
import unnamed.FeedListItemSelectionDelegate;
import unnamed.FeedListModelImpl;
import unnamed.ListItem;
import unnamed.ListMinder;
import unnamed.SeasonPassListAdapter;
import unnamed.SeasonPassListItemView;
import unnamed.StandInSession;
import unnamed.SubscriptionModel;

/**
 * My Shows, to-do and downloads, signed in to the stand-in's first DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class MyShowsTest {
    /** The home screen, once signed in through the sign-in screen. */
    static GuideActivity home;

    @Before
    public void start() throws Exception {
        StandInSession.start();
        home = Home.signIn();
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

    /** The to-do list shows the DVR's scheduled recordings only; its filter offers the four filters in order. */
    @Test
    public void toDoListWithItsFilter() throws Exception {
        StandInServer.data().getJSONArray("recordings").put(new JSONObject("{\"type\": \"recording\", \"fields\": {"
                + "\"80\": {\"type\": \"id\", \"value\": \"tsn:7E0000000000A1\"}, \"218\": {\"type\": \"id\", \"value\": \"rc.5101\"}, \"161\": \"Garden Time\","
                + "\"5\": {\"type\": \"recordingBodyState\", \"value\": \"scheduled\"}}}"));
        ManageActivity manage = Robolectric.buildActivity(ManageActivity.class).setup().get();
        RecyclerView toDo = manage.findViewById(R.id.toDoList);
        StandInSession.waitFor(() -> toDo.getAdapter().getItemCount() == 1);
        layOut(toDo);
        assertEquals("Garden Time", ((TextView) toDo.getChildAt(0).findViewById(R.id.title)).getText().toString());

        Spinner filter = manage.findViewById(R.id.toDoFilterSpinner);
        ToDoListFilter[] filters = {ToDoListFilter.WILL_RECORD_AND_CONFLICTS, ToDoListFilter.CONFLICTS_ONLY, ToDoListFilter.WILL_RECORD_ONLY, ToDoListFilter.ALL};
        assertEquals(filters.length, filter.getCount());
        for (int i = 0; i < filters.length; i++) {
            View row = filter.getAdapter().getView(i, null, filter);
            assertEquals(filters[i], row.getTag());
            assertEquals(manage.getString(new int[] {R.string.TODO_FILTER_WILL_RECORD_AND_CONFLICTS, R.string.TODO_FILTER_CONFLICTS_ONLY,
                    R.string.TODO_FILTER_WILL_RECORD_ONLY, R.string.TODO_FILTER_ALL}[i]), ((TextView) row.findViewById(R.id.toDoFilterText)).getText().toString());
        }
    }

    /** The season passes show in the DVR's priority order; dragging a row by its handle moves it and opens the reorder bar. */
    @Test
    public void seasonPassesInOrderReorderedByDragging() throws Exception {
        ManageActivity manage = Robolectric.buildActivity(ManageActivity.class).setup().get();
        RecyclerView passes = (RecyclerView) ((ViewGroup) ((ViewGroup) manage.findViewById(R.id.seasonPassListContainer)).getChildAt(0)).getChildAt(0);
        StandInSession.waitFor(() -> passes.getAdapter().getItemCount() == 2);
        layOut(passes);
        assertEquals("Garden Time", title(passes, 0));
        assertEquals("Road Trips", title(passes, 1));

        SeasonPassListItemView dragged = (SeasonPassListItemView) passes.findViewHolderForAdapterPosition(1).itemView;
        long now = SystemClock.uptimeMillis();
        dragged.dragHandle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, manage.findViewById(R.id.editSwitcher).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.reorderLayout).getVisibility());
        ((SeasonPassListAdapter) passes.getAdapter()).onItemMoved(1, 0);
        layOut(passes);
        assertEquals("Road Trips", title(passes, 0));
        assertEquals("Garden Time", title(passes, 1));
    }

    /**
     * Keeping a recording until it is deleted, through its details' keep-until options: the DVR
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
        com.torvatro.android.screens.content.InfoActivity info = natureHourEpisodes();
        RecyclerView episodes = info.findViewById(R.id.exploreList);
        episodes.getChildAt(0).performClick();
        AbstractContentViewModel recording = (AbstractContentViewModel) info.getShownContent();
        StandInSession.onCore(() -> {
            recording.start();
            return null;
        });
        StandInSession.waitFor(recording::isReady);

        String actions = StandInSession.onCore(() -> {
            StringBuilder types = new StringBuilder();
            for (int i = 0; i < recording.getActionListModel().getCount(); i++) {
                types.append(recording.getActionListModel().getActionListItemModel(i).getActionType()).append(' ');
                if (recording.getActionListModel().getActionListItemModel(i).getActionType() == ActionType.MODIFY) {
                    recording.getActionListModel().getActionListItemModel(i).executeAction();
                }
            }
            return types.toString();
        });
        assertTrue(actions, actions.contains("MODIFY "));
        StandInSession.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("recordingOptionsDialog") != null);
        info.getSupportFragmentManager().executePendingTransactions();
        ((android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) info.getSupportFragmentManager()
                .findFragmentByTag("recordingOptionsDialog")).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        StandInSession.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("keepUntilConflictDialog") != null);
        info.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) info.getSupportFragmentManager().findFragmentByTag("keepUntilConflictDialog");
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.getDialog().findViewById(R.id.confirmDialogContent)).getChildAt(0);
        assertEquals(1, rows.getChildCount());
        assertEquals(info.getString(R.string.CONFLICT_HEADER_WILL_NOT_RECORD), text(rows.getChildAt(0), R.id.headerView));
        assertEquals("Garden Time", text(rows.getChildAt(0), R.id.titleView));
        assertTrue(StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields").has("642"));
    }

    /**
     * Deleting a recording from its details, opened from a show's episode list: its Delete action
     * asks in the delete dialog, and confirming moves the recording to the DVR's Recently Deleted.
     */
    @Test
    public void deleteFromARecordingsDetails() throws Exception {
        com.torvatro.android.screens.content.InfoActivity info = natureHourEpisodes();
        RecyclerView episodes = info.findViewById(R.id.exploreList);
        episodes.getChildAt(0).performClick();
        AbstractContentViewModel recording = (AbstractContentViewModel) info.getShownContent();
        StandInSession.waitFor(recording::isReady);
        int delete = StandInSession.onCore(() -> {
            for (int i = 0; i < recording.getActionListModel().getCount(); i++) {
                if (recording.getActionListModel().getActionListItemModel(i).getActionType() == ActionType.DELETE_RECORDING) {
                    return i;
                }
            }
            return -1;
        });

        ActionOverlayFragment overlay = ActionOverlayFragment.newInstance(ActionType.DELETE_RECORDING, recording.getActionListModel(), false, null, null);
        overlay.show(info.getSupportFragmentManager(), "actions");
        info.getSupportFragmentManager().executePendingTransactions();
        RecyclerView actions = overlay.getDialog().findViewById(R.id.actionListView);
        layOut(actions);
        actions.getChildAt(delete).performClick();
        info.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf((android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) info.getSupportFragmentManager()
                .findFragmentByTag("deleteDialog")).getDialog()).clickOnItem(0);

        StandInSession.waitFor(() -> StandInServer.data().optJSONArray("deletedRecordings").toString().contains("rc.5001")
                && String.valueOf(StandInServer.data().optJSONArray("contentStatus")).contains("ct.3002"));
        assertFalse(StandInServer.data().getJSONArray("recordings").toString().contains("rc.5001"));
    }

    /**
     * Feed multi-select: processing the selection subscribes each chosen series and unsubscribes
     * each subscribed one left out, on the DVR; a second selection acts again. No feed of the
     * program holds series items yet, so the feed here is a plain one over two series.
     */
    @Test
    public void feedMultiSelectSubscribesOrUnsubscribesEachChosenSeries() throws Exception {
        SubscriptionModel garden = new SubscriptionModel("cl.4021", series("cl.4021", "Garden Time"), new Id("sb.6001"));
        SubscriptionModel nature = new SubscriptionModel("cl.4002", series("cl.4002", "Nature Hour"), null);
        FeedListItemSelectionDelegate selection = new FeedListItemSelectionDelegate(new SeriesFeed(garden, nature), null);

        StandInSession.onCore(() -> {
            selection.selectItem(true, nature);
            selection.processSelectedItems(selection.mSelectionMap, null);
            return null;
        });
        StandInSession.waitFor(() -> subscribed("cl.4002") && !subscribed("cl.4021") && nature.getSubscriptionId() != null);
        assertEquals(null, garden.getSubscriptionId());

        StandInSession.onCore(() -> {
            selection.selectItem(true, garden);
            selection.selectItem(false, nature);
            selection.processSelectedItems(selection.mSelectionMap, null);
            return null;
        });
        StandInSession.waitFor(() -> subscribed("cl.4021") && !subscribed("cl.4002"));
    }

    /** A series subscription source: the collection and its title. */
    static TrioObject series(String collectionId, String title) {
        return TrioObject.fromJsonString("{\"type\": \"subscription\", \"fields\": {\"238\": {\"type\": \"id\", \"value\": \"" + collectionId
                + "\"}, \"161\": \"" + title + "\"}}", null);
    }

    /** Whether the stand-in holds a subscription to the collection. */
    static boolean subscribed(String collectionId) {
        JSONArray list = subscriptions();
        for (int i = 0; i < list.length(); i++) {
            JSONObject collection = list.optJSONObject(i).optJSONObject("fields").optJSONObject("238");
            if (collection != null && collectionId.equals(collection.optString("value"))) {
                return true;
            }
        }
        return false;
    }

    /** A feed over fixed series items. */
    static class SeriesFeed extends FeedListModelImpl {
        final ListItem[] items;

        SeriesFeed(ListItem... items) {
            super(EmptyObject.EMPTY);
            __hx_ctor_com_torvatro_uimodels_model_home_FeedListModelImpl(this, "series", null, null, null, null, null, null, null, null, null, null);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public ListItem getItem(int index, boolean prefetch) {
            return items[index];
        }

        @Override
        public BaseModel2 onCreateListItem(Object dataItem, int index) {
            return null;
        }

        @Override
        public ListMinder onCreateMinder() {
            return null;
        }
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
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

    /**
     * A show's information screen (the guide's showing of Nature Hour) lists its recordings on the
     * DVR as episodes: the row's title, season and episode, air date and watched share (bookmark
     * 316 of duration 28); choosing the row shows its details; its play icon opens the player on a
     * transcoder session for the recording.
     */
    @Test
    public void episodeListOfAShow() throws Exception {
        StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields")
                .put("314", 1).put("321", new JSONArray().put(3)).put("316", 900000);
        com.torvatro.android.screens.content.InfoActivity info = natureHourEpisodes();
        RecyclerView episodes = info.findViewById(R.id.exploreList);
        assertEquals("The River", ((TextView) info.findViewById(R.id.contentDetailsSubtitle)).getText().toString());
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

        row.findViewById(R.id.playIcon).performClick();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(info);
        StandInSession.waitFor(() -> shadow.peekNextStartedActivity() != null);
        android.content.Intent player = shadow.getNextStartedActivity();
        assertEquals(com.torvatro.android.screens.videoplayer.VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        Object session = unnamed.AppContext.getInstance().getStreamingSessionManager()
                .getStreamingSessionModelBySessionId(player.getIntExtra(com.torvatro.android.screens.videoplayer.VideoPlayerActivity.sessionIdExtraKey, -1));
        assertEquals("rc.5001", ((unnamed.ChannelStreamParams) session).getSessionContentId());
    }

    /** The guide's first channel, its second showing (Evening News): its details, once its content is ready. */
    static ContentScreenActivity eveningNewsDetails() throws Exception {
        return DetailsTest.details(home, 0, "Evening News");
    }

    /**
     * The guide's Nature Hour, its showing's information screen, once its episode list shows the
     * show's recording.
     */
    static com.torvatro.android.screens.content.InfoActivity natureHourEpisodes() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ListView channels = ScreensTest.list(guide, R.id.guideChannelList);
        StandInSession.waitFor(() -> channels.getCount() == 4 && ScreensTest.text(ScreensTest.row(channels, 3)).contains("Nature Hour"));
        channels.performItemClick(ScreensTest.row(channels, 3), 3, 3);
        ListView schedule = ScreensTest.list(guide, R.id.guideScheduleList);
        StandInSession.waitFor(() -> schedule.getCount() > 0 && schedule.getItemAtPosition(0) != null);
        schedule.performItemClick(ScreensTest.row(schedule, 0), 0, 0);
        android.content.Intent show = Shadows.shadowOf(guide).getNextStartedActivity()
                .setClass(guide, com.torvatro.android.screens.content.InfoActivity.class);
        com.torvatro.android.screens.content.InfoActivity info = Robolectric.buildActivity(
                com.torvatro.android.screens.content.InfoActivity.class, show).setup().get();
        RecyclerView episodes = info.findViewById(R.id.exploreList);
        StandInSession.waitFor(() -> ScreensTest.laidOut(episodes) == 1
                && ((TextView) episodes.getChildAt(0).findViewById(R.id.titleTextView)).getText().length() > 0);
        return info;
    }
}
