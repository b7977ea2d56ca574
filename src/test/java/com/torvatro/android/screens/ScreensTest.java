package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.guide.ScheduleListFragment;
import com.torvatro.android.screens.settings.SettingsActivity;
import com.torvatro.android.widget.HorizontalScrollPicker;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppPreferences;
import unnamed.AppRateDialogFragment;
import unnamed.AuthenticationTimeStore;
import unnamed.DefaultSignInManager;
import unnamed.OfferModel;
import unnamed.StandInSession;
import unnamed.StreamingUtils;
import unnamed.VodBrowseListFragment;

import standin.StandInServer;

/**
 * The screens, signed in to the stand-in's first DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void start() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** The guide: what is on now per channel; a channel's schedule for a date; an offer's details; the next channel. */
    @Test
    public void guide() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ListView channels = list(guide, R.id.guideChannelList);
        StandInSession.waitFor(() -> channels.getCount() == 4 && text(row(channels, 3)).contains("Nature Hour"));
        String onNow = new GregorianCalendar(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) < 12 ? "Morning Show" : "Evening News";
        assertEquals("7\nKABC\n" + onNow + "\n", text(row(channels, 0)));
        assertTrue(text(row(channels, 1)).contains("Late Movie"));

        channels.performItemClick(row(channels, 0), 0, 0);
        ListView schedule = list(guide, R.id.guideScheduleList);
        StandInSession.waitFor(() -> schedule.getCount() == 2 && schedule.getItemAtPosition(1) != null);
        assertEquals("Morning Show", ((OfferModel) schedule.getItemAtPosition(0)).getProgramTitle().getTitle());
        assertEquals("Evening News", ((OfferModel) schedule.getItemAtPosition(1)).getProgramTitle().getTitle());
        schedule.performItemClick(row(schedule, 1), 1, 1);
        ContentScreenActivity details = Robolectric.buildActivity(ContentScreenActivity.class,
                Shadows.shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals("Evening News", ((TextView) details.findViewById(R.id.contentDetailsTitle)).getText().toString());

        Calendar tomorrow = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        scheduleFragment(guide).onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        StandInSession.waitFor(() -> schedule.getCount() == 2 && schedule.getItemAtPosition(0) != null
                && ((OfferModel) schedule.getItemAtPosition(0)).getDisplayProgramStartTime() == tomorrow.getTimeInMillis());

        HorizontalScrollPicker picker = guide.findViewById(R.id.channelPicker);
        picker.getChildAt(2).performClick();
        StandInSession.waitFor(() -> text(picker).startsWith("4\nKNBC") && schedule.getCount() == 1 && schedule.getItemAtPosition(0) != null);
        assertEquals("Late Movie", ((OfferModel) schedule.getItemAtPosition(0)).getProgramTitle().getTitle());
        picker.getChildAt(0).performClick();
        picker.getChildAt(0).performClick();
        StandInSession.waitFor(() -> text(picker).startsWith("15-1\nKPBS"));
    }

    /** Settings: the rows this account and DVR support; sign out, once confirmed, opens sign-in. */
    @Test
    public void settings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        assertEquals("[generalCategory, account, selectedDvr, tsn, whatToWatch, userPreferencesCategory, channelType, videoProviders, "
                + "editFavoriteChannels, helpCategory, instructions, techSupport, userAgreement, privacy, openSourceNotices, accountDeletion, version]",
                keys(fragment.getPreferenceScreen(), new ArrayList<>()).toString());
        assertEquals("Living Room", fragment.findPreference(settings.getString(R.string.SELECTED_TIVO_PREFERENCE_KEY)).getSummary());

        fragment.findPreference(settings.getString(R.string.ACCOUNT_PREFERENCE_KEY)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.waitFor(() -> Shadows.shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal());
    }

    /** Settings on a phone with cellular data: the cellular switch is saved, and the next settings screen shows it. */
    @Test
    public void cellularSwitchIsSaved() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TwoStatePreference cellular = cellularSwitch(settings);
        assertFalse(cellular.isChecked());
        cellular.performClick();
        assertTrue(cellular.isChecked());
        assertTrue(StreamingUtils.isStreamingAllowedOnCellularNetwork());
        assertTrue(cellularSwitch(Robolectric.buildActivity(SettingsActivity.class).setup().get()).isChecked());
    }

    static TwoStatePreference cellularSwitch(SettingsActivity settings) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        return fragment.findPreference(settings.getString(R.string.SWITCH_CELLULAR_PREFERENCE_KEY));
    }

    static List<String> keys(PreferenceGroup group, List<String> out) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference row = group.getPreference(i);
            out.add(row.getKey());
            if (row instanceof PreferenceGroup) {
                keys((PreferenceGroup) row, out);
            }
        }
        return out;
    }

    /** The help and about pages load their addresses; a followed link loads once, in the page. */
    @Test
    public void helpAndAboutPages() throws Exception {
        AboutWebViewActivity about = Robolectric.buildActivity(AboutWebViewActivity.class).setup().get();
        ShadowWebView aboutPage = Shadows.shadowOf((WebView) about.findViewById(R.id.webView));
        assertEquals("https://localhost:8443/web/about", aboutPage.getLastLoadedUrl());
        HelpWebViewActivity help = Robolectric.buildActivity(HelpWebViewActivity.class).setup().get();
        WebView helpView = help.findViewById(R.id.webView);
        assertEquals("https://localhost:8443/web/help", Shadows.shadowOf(helpView).getLastLoadedUrl());

        assertTrue(Shadows.shadowOf(helpView).getWebViewClient().shouldOverrideUrlLoading(helpView, "https://localhost:8443/web/help/faq"));
        assertEquals("https://localhost:8443/web/help/faq", Shadows.shadowOf(helpView).getLastLoadedUrl());
    }

    /**
     * The emergency alerts of the DVR signed in to: the newer one replaces the older, which shows
     * again once the newer is read; each closes only once read, and the service hears so.
     */
    @Test
    public void emergencyAlert() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DefaultSignInManager.getInstance().signInWithDevice(AppPreferences.getCore().getDeviceManager().getDeviceAt(1));
        ShadowApplication started = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> raised = new ArrayList<>();
        StandInSession.waitFor(() -> {
            List<Intent> latestFirst = new ArrayList<>();
            for (Intent intent; (intent = started.getNextStartedActivity()) != null; ) {
                latestFirst.add(0, intent);
            }
            raised.addAll(latestFirst);
            return raised.size() >= 2;
        });
        Intent older = raised.get(0);
        Intent newer = raised.get(1);
        assertEquals(EasAlertActivity.class.getName(), older.getComponent().getClassName());
        assertTrue(older.getStringExtra("EAS_MEDIA_URL"), older.getStringExtra("EAS_MEDIA_URL").startsWith("https://localhost:8443/media/"));
        assertEquals(200, ((HttpURLConnection) new URL(older.getStringExtra("EAS_MEDIA_URL")).openConnection()).getResponseCode());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(older.getStringExtra("EAS_MEDIA_URL")), new ShadowMediaPlayer.MediaInfo(5000, 0));

        ActivityController<EasAlertActivity> alert = Robolectric.buildActivity(EasAlertActivity.class, older).setup();
        assertEquals("Flood warning for the river valley until 6 PM. Move to higher ground.", alertText());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        alert.newIntent(newer);
        assertEquals("Tornado warning for the county until 7 PM. Take shelter now.", alertText());

        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easOkButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkBoxMessageRead)).setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easOkButton).performClick();
        assertEquals("Flood warning for the river valley until 6 PM. Move to higher ground.", alertText());
        ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkBoxMessageRead)).setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easOkButton).performClick();
        assertTrue(alert.get().isFinishing());
        StandInSession.waitFor(() -> "closedByUser".equals(alertField(0, "2656")) && "closedByUser".equals(alertField(1, "2656")));
    }

    static String alertText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easMessageTextView)).getText().toString();
    }

    static String alertField(int index, String field) {
        return StandInServer.data().optJSONArray("eams").optJSONObject(index).optJSONObject("fields").optString(field, null);
    }

    /** The app-rating dialog records never, later and now; now also opens the store page. */
    @Test
    public void appRating() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        int[] buttons = {R.id.neverRateButton, R.id.remindMeLaterButton, R.id.rateNowButton};
        String[] recorded = {"never", "later", "rated"};
        for (int i = 0; i < buttons.length; i++) {
            AppRateDialogFragment dialog = AppRateDialogFragment.newInstance();
            dialog.show(guide.getSupportFragmentManager(), "rate");
            guide.getSupportFragmentManager().executePendingTransactions();
            dialog.getDialog().findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(recorded[i], AppPreferences.getSharedPreferences().getString(AuthenticationTimeStore.RATE_CHOICE_KEY, null));
            assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        }
        assertEquals("market://details?id=" + guide.getPackageName(), Shadows.shadowOf(guide).getNextStartedActivity().getData().toString());
    }

    /**
     * VOD browse shows the DVR's catalogue, and a chosen tile sends the DVR there; What to Watch
     * (the settings' row) shows what airs now; the guide's navigation menu lists the screens the DVR supports, and a
     * row opens its screen (My Shows).
     */
    @Test
    public void vodBrowseWhatToWatchAndNavigationMenu() throws Exception {
        RecyclerView vod = grid(new VodBrowseListFragment(), R.id.vodBrowseRecyclerView, 2);
        assertEquals("Movies\n", text(vod.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("TV Shows\n", text(vod.findViewHolderForAdapterPosition(1).itemView));
        vod.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandInSession.waitFor(() -> StandInServer.data().optJSONArray("bodies").optJSONObject(0).optJSONObject("nowPlaying") != null);
        assertEquals("vod:tvShows", StandInServer.data().optJSONArray("bodies").optJSONObject(0).optJSONObject("nowPlaying").optString("1431"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat rows = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        rows.findPreference(settings.getString(R.string.HYDRA_WTW_PREFERENCE_KEY)).performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        RecyclerView wtw = laidOut(settings.findViewById(R.id.hydra2WhatToWatchViewAllGridView), 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(text(wtw.findViewHolderForAdapterPosition(i).itemView));
        }
        String onNow = new GregorianCalendar(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) < 12 ? "Morning Show\n" : "Evening News\n";
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("Title Fight Live\n", "Nature Hour\n", "Late Movie\n", onNow)));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ListView menu = guide.findViewById(R.id.guideNavigationMenu);
        assertEquals(2, menu.getCount());
        assertEquals("My Shows\n", text(row(menu, 0)));
        menu.performItemClick(row(menu, 0), 0, 0);
        Intent opened = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(com.torvatro.android.screens.myshows.MyShowsActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The fragment's grid, shown in a plain activity. */
    static RecyclerView grid(Fragment fragment, int gridId, int count) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return laidOut(host.findViewById(gridId), count);
    }

    /** The grid once it holds count items, laid out. */
    static RecyclerView laidOut(RecyclerView grid, int count) throws Exception {
        StandInSession.waitFor(() -> grid.getAdapter().getItemCount() == count);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        return grid;
    }

    static ListView list(GuideActivity guide, int fragmentId) {
        return ((ListFragment) guide.getSupportFragmentManager().findFragmentById(fragmentId)).getListView();
    }

    static ScheduleListFragment scheduleFragment(GuideActivity guide) {
        return (ScheduleListFragment) guide.getSupportFragmentManager().findFragmentById(R.id.guideScheduleList);
    }

    /** The guide's four channels are in, and the row has its offer on now: a click on it shows its schedule. */
    public static boolean onNow(ListView channels, int position) {
        Object item = channels.getCount() == 4 ? channels.getItemAtPosition(position) : null;
        return item != null && ((unnamed.ChannelListItem) item).getOfferModel() != null;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of every shown TextView, one a line. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Settings on a DVR with a built-in transcoder: the in-home streaming quality chosen is saved, for its row and for playing at home. */
    @Test
    public void streamingQualityIsSaved() throws Exception {
        unnamed.RuntimeValues.load(new java.io.ByteArrayInputStream("SILVER_STREAK_STREAMING_ENABLED=true\n".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        boolean[] signedIn = new boolean[1];
        class SignedIn extends haxe.lang.HxObject implements unnamed.SignInListener {
            @Override
            public boolean onGetIsUiListener() {
                return true;
            }

            @Override
            public void signInWanSuccessful(unnamed.NetworkUpEvent signInInfo) {
                signedIn[0] = true;
            }

            @Override
            public void signInLanSuccessful(unnamed.NetworkUpEvent signInInfo) {
                signedIn[0] = true;
            }
        }
        DefaultSignInManager.getInstance().addSignInListener(new SignedIn());
        DefaultSignInManager.getInstance().signInWithDevice(AppPreferences.getCore().getDeviceManager().getDeviceBy("tsn:8490000000000E5"));
        StandInSession.waitFor(() -> signedIn[0]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        Preference inHome = fragment.findPreference(settings.getString(R.string.IH_STREAM_QUALITY_PREFERENCE_KEY));
        assertTrue(keys(fragment.getPreferenceScreen(), new ArrayList<>()).contains(inHome.getKey()));
        inHome.performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(com.torvatro.uimodels.stream.VideoModeEnum.GOOD, AppPreferences.getGlobalSettingsModel().getStreamingQuality(true));
        assertEquals(com.torvatro.uimodels.stream.VideoModeEnum.GOOD, unnamed.VideoModeSettings.readFromSharedPref(true));
        assertEquals(settings.getString(R.string.STREAMING_QUALITY_GOOD), inHome.getSummary().toString());
    }

    /** Lays the list out on a phone-sized screen and returns its row count. */
    static int laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }
}
