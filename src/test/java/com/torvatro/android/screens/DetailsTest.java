package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.ConfirmDialogFragment;
import unnamed.OfferModel;
import unnamed.StandInSession;

/**
 * The details screen of a show, from the program's start: sign-in, the guide, a channel, a show;
 * its details and its action rows (and the action overlay's rows), against the stand-in's
 * Living Room DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    GuideActivity home;

    @Before
    public void start() throws Exception {
        StandInSession.start();
        home = Home.signIn();
    }

    @After
    public void stop() throws Exception {
        StandInSession.stop();
    }

    /**
     * A show on now (Nature Hour, all day on KPBS) shows its channel, times and rating;
     * watching it on the DVR sends the DVR to its channel; watching it here, the overlay's way to
     * watch on this device, opens the player (PlayerTest plays it).
     */
    @Test
    public void aShowOnNow() throws Exception {
        ContentScreenActivity details = details(home, 3, "Nature Hour");
        assertEquals("15-1 KPBS", text(details, R.id.detailsChannel));
        Calendar midnight = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        java.text.DateFormat time = android.text.format.DateFormat.getTimeFormat(details);
        assertEquals(time.format(midnight.getTime()) + " – " + time.format(new java.util.Date(midnight.getTimeInMillis() + 86400000L)),
                text(details, R.id.detailsTimes));
        assertEquals("TV-PG", text(details, R.id.detailsRating));

        tap(actions(details), "Live tv");
        StandInSession.waitFor(() -> nowPlaying() != null);
        assertEquals("dvr:watch/channel", nowPlaying().getString("1431"));
        assertEquals("15-1", nowPlaying().getJSONObject("786").getJSONObject("value").getString("channelNumber"));

        tap(actions(details), "Watch on device");
        tap(overlay(details), "Watch cdn linear on device");
        Home.open(details, VideoPlayerActivity.class);
    }

    /** A show to come is recorded; its details then offer cancel, and cancelling removes the recording (and its subscription). */
    @Test
    public void recordAShowThenCancelIt() throws Exception {
        // The data's showings fill the day, so a showing of Evening News to come is added: two
        // minutes from now, one minute long, on the day the guide's schedule shows.
        long day = 24 * 60 * 60 * 1000L;
        long left = day - System.currentTimeMillis() % day;
        if (left < 5 * 60 * 1000L) {
            Thread.sleep(left);
        }
        long start = System.currentTimeMillis() + 2 * 60 * 1000L;
        JSONArray offers = StandInServer.data().getJSONArray("offers");
        for (int i = 0; i < offers.length(); i++) {
            if ("of.2001".equals(offers.getJSONObject(i).getJSONObject("fields").getJSONObject("153").getString("value"))) {
                JSONObject showing = new JSONObject(offers.getJSONObject(i).toString());
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                showing.getJSONObject("fields").put("153", new JSONObject().put("type", "id").put("value", "of.2091"))
                        .put("248", new JSONObject().put("type", "date").put("value", format.format(new java.util.Date(start)))).put("28", 60);
                offers.put(showing);
                break;
            }
        }
        ContentScreenActivity details = details(home, 0, "Evening News", start - 1000);
        int subscriptions = MyShowsTest.subscriptions().length();
        tap(actions(details), "Record this show");
        StandInSession.waitFor(() -> ShadowToast.showedToast(details.getString(R.string.CONFIRM_RECORDING_SCHEDULED)) && shows(details, "Cancel recording"));
        assertTrue(states("ct.3001").contains("scheduled"));

        tap(actions(details), "Cancel recording");
        choose(details, R.string.DELETE_PROMPT_ACTION_CANCEL_RECORDING);
        StandInSession.waitFor(() -> !states("ct.3001").contains("scheduled") && shows(details, "Record this show"));
        assertEquals(subscriptions, MyShowsTest.subscriptions().length());
    }

    /** The show the DVR is recording (Morning Show) is stopped; recorded, it is then deleted. */
    @Test
    public void stopARecordingThenDeleteIt() throws Exception {
        ContentScreenActivity details = details(home, 0, "Morning Show");
        tap(actions(details), "Stop recording");
        choose(details, R.string.DELETE_PROMPT_ACTION_STOP_RECORDING);
        StandInSession.waitFor(() -> states("ct.3004").equals(java.util.List.of("complete")) && shows(details, "Delete recording"));

        tap(actions(details), "Delete recording");
        choose(details, R.string.DELETE_PROMPT_ACTION_DELETE_RECORDING);
        StandInSession.waitFor(() -> ShadowToast.showedToast(details.getString(R.string.CONFIRM_RECORDING_DELETE)) && states("ct.3004").isEmpty());
    }

    /** A delete that the DVR refuses (the recording went meanwhile) shows the error dialog. */
    @Test
    public void aRefusedDeleteShowsTheError() throws Exception {
        JSONObject evening = recording("ct.3001");
        evening.getJSONObject("fields").put("5", new JSONObject().put("type", "recordingBodyState").put("value", "complete"));
        ContentScreenActivity details = details(home, 0, "Evening News");
        StandInServer.data().getJSONArray("recordings").remove(index(evening));
        tap(actions(details), "Delete recording");
        choose(details, R.string.DELETE_PROMPT_ACTION_DELETE_RECORDING);
        StandInSession.waitFor(() -> prompt(details, "schedulingModeDialog") != null);
        assertEquals(details.getString(R.string.UNABLE_TO_DELETE_RECORDING_TITLE), ((TextView) prompt(details, "schedulingModeDialog").getDialog().findViewById(R.id.confirmDialogTitle)).getText().toString());
    }

    /**
     * With impulse pay-per-view, the PPV show (Title Fight Live) shows its price and
     * purchase window (of 90 minutes: its hours and minutes) from the service's terms. Not bought,
     * renting and recording it is refused (the operator's billing answers unpaid): the schedule flow
     * shows the error, nothing is recorded and the show stays not bought. Once bought (here the test
     * pays for it), renting and recording it reaches the service, and the details then show it
     * bought, with its recording (in progress: the show is on now) to stop.
     */
    @Test
    public void rentAPayPerViewShow() throws Exception {
        StandInServer.data().getJSONArray("ppvOffers").getJSONObject(2).getJSONObject("fields").put("1851", 90);
        ContentScreenActivity details = details(home, 2, "Title Fight Live");
        Calendar midnight = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        assertEquals(details.getString(R.string.CONTENT_DETAILS_PPV, "14.99", 1, 30,
                android.text.format.DateFormat.getTimeFormat(details).format(midnight.getTime())), text(details, R.id.detailsPpv));

        String terms = text(details, R.id.detailsPpv);
        tap(actions(details), "Rent and record");
        StandInSession.waitFor(() -> prompt(details, "schedulingModeDialog") != null);
        android.app.Dialog refusal = prompt(details, "schedulingModeDialog").getDialog();
        assertEquals(details.getString(R.string.SCHEDULE_UNABLE_TO_SCHEDULE_RECORDING_TITLE), ((TextView) refusal.findViewById(R.id.confirmDialogTitle)).getText().toString());
        assertTrue(states("ct.3010").isEmpty());
        assertEquals(terms, text(details, R.id.detailsPpv));
        assertTrue(shows(details, "Rent and record"));
        ((AlertDialog) refusal).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        StandInServer.data().getJSONArray("ppvOffers").getJSONObject(2).getJSONObject("fields").put("571", new JSONArray().put(new JSONObject()
                .put("type", "transport").put("fields", new JSONObject().put("572", new JSONObject().put("type", "offerTransportType").put("value", "ppv")).put("1846", true))));
        tap(actions(details), "Rent and record");
        StandInSession.waitFor(() -> shows(details, "Stop recording")
                && details.getString(R.string.CONTENT_DETAILS_PPV_RENTED).equals(text(details, R.id.detailsPpv)));
        assertEquals(java.util.List.of("inProgress"), states("ct.3010"));
    }

    /**
     * Get OnePass on a series (Nature Hour) subscribes to the series: the DVR makes a
     * season pass of its collection; the details then offer changing the OnePass instead of getting
     * one, and the to-do list's season passes show it after the DVR's others.
     */
    @Test
    public void getOnePassMakesASeasonPass() throws Exception {
        ContentScreenActivity details = details(home, 3, "Nature Hour");
        tap(actions(details), "Get onepass");
        StandInSession.waitFor(() -> shows(details, "Modify onepass") && !shows(details, "Get onepass"));
        JSONObject pass = MyShowsTest.subscriptions().getJSONObject(2).getJSONObject("fields");
        assertEquals("seasonPass", pass.getJSONObject("219").getString("value"));
        assertEquals("cl.4002", pass.getJSONObject("238").getString("value"));

        com.torvatro.android.screens.manage.ManageActivity manage = MyShowsTest.menu(home, R.string.NAVIGATION_TO_DO_LIST,
                com.torvatro.android.screens.manage.ManageActivity.class);
        RecyclerView passes = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup) manage.findViewById(R.id.seasonPassListContainer)).getChildAt(0)).getChildAt(0);
        StandInSession.waitFor(() -> passes.getAdapter().getItemCount() == 3);
        MyShowsTest.layOut(passes);
        assertEquals("Nature Hour", MyShowsTest.title(passes, 2));
    }

    /**
     * An episode that the DVR means to delete at a date (its details from My Shows)
     * offers keeping it longer: the keep-until prompt lists until that date, checked, and until the
     * user deletes it; its OK sends the choice, which the DVR keeps, and the details then no
     * longer offer the change.
     */
    @Test
    public void changeARecordingsKeepUntil() throws Exception {
        JSONObject mountain = StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields");
        mountain.put("642", new JSONObject("{\"type\": \"date\", \"value\": \"2026-12-15 12:00:00\"}"));
        com.torvatro.android.screens.content.InfoActivity info = MyShowsTest.natureHourEpisodes(home);
        ((RecyclerView) info.findViewById(R.id.exploreList)).getChildAt(0).performClick();
        MyShowsTest.ready(info.getShownContent());
        tap(actions(info), "Modify");
        StandInSession.waitFor(() -> prompt(info, "recordingOptionsDialog") != null);
        AlertDialog prompt = (AlertDialog) prompt(info, "recordingOptionsDialog").getDialog();
        String date = android.text.format.DateFormat.getMediumDateFormat(info).format(new java.util.Date(1797336000000L));
        assertEquals(java.util.List.of(info.getString(R.string.KEEP_UNTIL_DATE, date), info.getString(R.string.KEEP_UNTIL_I_DELETE)),
                java.util.Arrays.stream(Shadows.shadowOf(prompt).getItems()).map(Object::toString).collect(java.util.stream.Collectors.toList()));
        assertEquals(0, prompt.getListView().getCheckedItemPosition());
        assertEquals(info.getString(R.string.OK), prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());

        Shadows.shadowOf(prompt).clickOnItem(1);
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.waitFor(() -> !mountain.has("642") && !shows(info, "Modify") && shows(info, "Delete recording"));
    }

    /** Subscribing to a channel the account doesn't get launches the upsell app with the channel's id. */
    @Test
    public void subscribeToAChannel() throws Exception {
        StandInServer.data().getJSONArray("channels").getJSONObject(1).getJSONObject("fields").put("185", false);
        ContentScreenActivity details = details(home, 1, "Late Movie");
        tap(actions(details), "Subscribe");
        // A second tap before the service answers still launches the app.
        tap(actions(details), "Subscribe");
        StandInSession.waitFor(() -> nowPlaying() != null);
        assertEquals("app:channelStore", nowPlaying().getString("1431"));
        assertEquals("ci.102", nowPlaying().getJSONObject("786").getJSONObject("value").getString("channelId"));
    }

    /**
     * A single recording's details (My Shows' Morning Show, recorded from 6:00 for two hours) show
     * its own time and length, not its showing's (midnight to noon).
     */
    @Test
    public void aRecordingShowsItsOwnTimes() throws Exception {
        com.torvatro.android.screens.myshows.MyShowsActivity myShows = MyShowsTest.myShows(home, 5);
        MyShowsTest.myShowsRow(myShows, "Morning Show").performClick();
        ContentScreenActivity details = Home.open(myShows, ContentScreenActivity.class);
        MyShowsTest.ready(details.getShownContent());
        Calendar six = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        six.clear();
        six.set(2026, Calendar.DECEMBER, 1, 6, 0);
        java.text.DateFormat time = android.text.format.DateFormat.getTimeFormat(details);
        assertEquals(time.format(six.getTime()) + " – " + time.format(new java.util.Date(six.getTimeInMillis() + 7200000L)),
                text(details, R.id.detailsTimes));
    }

    /** Watching KNBC's show in the app the channel is bound to sends the DVR the app's navigate action. */
    @Test
    public void watchOnTheChannelsApp() throws Exception {
        ContentScreenActivity details = details(home, 1, "Late Movie");
        tap(actions(details), "Watch on app");
        StandInSession.waitFor(() -> nowPlaying() != null);
        assertEquals("knbc://live", nowPlaying().getString("1431"));
        assertTrue(nowPlaying().getJSONObject("786").getJSONObject("value").has("launchPoint"));
    }

    /**
     * Nature Hour, which its provider (StreamFlix) offers on demand, offers watching from the
     * provider on the DVR, whose settings allow other sources; the row sends the DVR to the
     * provider's app with the show.
     */
    @Test
    public void watchFromTheProvider() throws Exception {
        ContentScreenActivity details = details(home, 3, "Nature Hour");
        tap(actions(details), "Watch from provider");
        StandInSession.waitFor(() -> nowPlaying() != null);
        assertEquals("streamflix://watch/sf.nature.river", nowPlaying().getString("1431"));
    }

    // --- the screens, as a user taps them ---

    /** The guide's channel row, the show of its schedule: its details, once its actions are in. */
    static ContentScreenActivity details(GuideActivity home, int channel, String show) throws Exception {
        return details(home, channel, show, 0);
    }

    /** The details of the channel's first showing of the show that starts at or after the given time (ms). */
    static ContentScreenActivity details(GuideActivity home, int channel, String show, long from) throws Exception {
        ListView channels = ScreensTest.list(home, R.id.guideChannelList);
        StandInSession.waitFor(() -> ScreensTest.onNow(channels, channel));
        channels.performItemClick(ScreensTest.row(channels, channel), channel, channel);
        ListView schedule = ScreensTest.list(home, R.id.guideScheduleList);
        StandInSession.waitFor(() -> position(schedule, show, from) >= 0);
        int row = position(schedule, show, from);
        schedule.performItemClick(ScreensTest.row(schedule, row), row, row);
        ContentScreenActivity details = Home.open(home, ContentScreenActivity.class);
        StandInSession.waitFor(() -> details.getShownContent().isReady() && laidOut(actions(details)) > 0);
        return details;
    }

    private static int position(ListView schedule, String show, long from) {
        for (int i = 0; i < schedule.getCount(); i++) {
            Object item = schedule.getItemAtPosition(i);
            if (item == null) {
                return -1;
            }
            if (show.equals(((OfferModel) item).getProgramTitle().getTitle()) && ((OfferModel) item).getDisplayProgramStartTime() >= from) {
                return i;
            }
        }
        return -1;
    }

    static RecyclerView actions(FragmentActivity screen) {
        return screen.findViewById(R.id.detailsActions);
    }

    /** The rows of the action overlay that the screen shows. */
    static RecyclerView overlay(FragmentActivity screen) throws Exception {
        StandInSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("actionOverlay") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("actionOverlay")).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("actionOverlay")).getDialog().findViewById(R.id.actionListView);
    }

    /** Taps the row that reads label. */
    static void tap(RecyclerView rows, String label) throws Exception {
        StandInSession.waitFor(() -> row(rows, label) != null);
        row(rows, label).performClick();
    }

    static boolean shows(FragmentActivity screen, String label) {
        return row(actions(screen), label) != null;
    }

    private static View row(RecyclerView rows, String label) {
        laidOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static int laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildCount();
    }

    static String text(FragmentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The delete prompt's first choice reads as expected, and is taken. */
    static void choose(FragmentActivity screen, int firstChoice) throws Exception {
        StandInSession.waitFor(() -> prompt(screen, "deleteDialog") != null);
        AlertDialog dialog = (AlertDialog) prompt(screen, "deleteDialog").getDialog();
        assertEquals(screen.getString(firstChoice), Shadows.shadowOf(dialog).getItems()[0].toString());
        Shadows.shadowOf(dialog).clickOnItem(0);
    }

    static ConfirmDialogFragment prompt(FragmentActivity screen, String tag) {
        Object fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof ConfirmDialogFragment && ((ConfirmDialogFragment) fragment).getDialog() != null
                && ((ConfirmDialogFragment) fragment).getDialog().isShowing() ? (ConfirmDialogFragment) fragment : null;
    }

    // --- what the stand-in holds ---

    /** The Living Room DVR's recording of the content, or null. */
    static JSONObject recording(String contentId) {
        try {
            JSONArray recordings = StandInServer.data().getJSONArray("recordings");
            for (int i = 0; i < recordings.length(); i++) {
                JSONObject fields = recordings.getJSONObject(i).getJSONObject("fields");
                if (contentId.equals(fields.getJSONObject("25").getString("value"))
                        && "tsn:7E0000000000A1".equals(fields.getJSONObject("80").getString("value"))) {
                    return recordings.getJSONObject(i);
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int index(JSONObject recording) throws JSONException {
        JSONArray recordings = StandInServer.data().getJSONArray("recordings");
        for (int i = 0; i < recordings.length(); i++) {
            if (recordings.get(i) == recording) {
                return i;
            }
        }
        return -1;
    }

    /** The states of the Living Room DVR's recordings of the content ("scheduled", "inProgress", "complete"; "" for none). */
    static java.util.List<String> states(String contentId) {
        try {
            java.util.List<String> states = new java.util.ArrayList<>();
            JSONArray recordings = StandInServer.data().getJSONArray("recordings");
            for (int i = 0; i < recordings.length(); i++) {
                JSONObject fields = recordings.getJSONObject(i).getJSONObject("fields");
                if (contentId.equals(fields.getJSONObject("25").getString("value"))
                        && "tsn:7E0000000000A1".equals(fields.getJSONObject("80").getString("value"))) {
                    states.add(fields.has("5") ? fields.getJSONObject("5").getString("value") : "");
                }
            }
            return states;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the Living Room DVR was last told to show (its UiNavigate), or null. */
    static JSONObject nowPlaying() {
        try {
            JSONArray bodies = StandInServer.data().getJSONArray("bodies");
            for (int i = 0; i < bodies.length(); i++) {
                if ("tsn:7E0000000000A1".equals(bodies.getJSONObject(i).getString("bodyId"))) {
                    return bodies.getJSONObject(i).optJSONObject("nowPlaying");
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

}
