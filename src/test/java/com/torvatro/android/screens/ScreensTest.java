/*
 * Robolectric tests that drive the app's screens end to end: the guide, Settings, the
 * parental-control PIN prompt, the Help and About pages, emergency alerts, the rating prompt and
 * What to Watch. Each test runs between StandInSession.start() and stop(), signs in through Home,
 * and reaches screens by tapping the home screen's navigation menu through menu(), which hands
 * back the activity Home.open brings up. Data arrives from the service asynchronously, so most
 * checks poll with StandInSession.waitFor. Views are compared by flattening them with text(), one
 * line per shown TextView, and rows come from row(). What the service stored is read back through
 * StandInServer.data().
 */
package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import com.torvatro.android.widget.TivoListPreference;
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

import standin.StandInServer;

/**
 * The screens, signed in to the stand-in's first DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /**
     * The guide: what is on now per channel; a channel's schedule for a date; an offer's details; the
     * next channel; after a switch to another DVR (Bedroom, in Settings), that DVR's own lineup.
     */
    @Test
    public void guide() throws Exception {
        // Signs in through the sign-in screen and returns the home screen, which holds the guide's
        // channel and schedule fragments.
        GuideActivity guide = Home.signIn();
        ListView channels = list(guide, R.id.guideChannelList);
        // The list fills asynchronously. Waiting for all four rows and for row 3 to carry its show
        // title makes sure the on-now offers have arrived, not just the channels.
        StandInSession.waitFor(() -> channels.getCount() == 4 && text(row(channels, 3)).contains("Nature Hour"));
        // The expected on-now title depends on the current UTC hour: before 12 it is "Morning
        // Show", otherwise "Evening News". At 09:30 UTC, for example, row 0 must read
        // "7\nKABC\nMorning Show\n".
        String onNow = new GregorianCalendar(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) < 12 ? "Morning Show" : "Evening News";
        // text() ends every shown TextView's text with a newline, so a row reads channel number,
        // call sign and show title, each on its own line.
        assertEquals("7\nKABC\n" + onNow + "\n", text(row(channels, 0)));
        assertTrue(text(row(channels, 1)).contains("Late Movie"));

        // Clicking the first channel loads its schedule into the schedule fragment.
        channels.performItemClick(row(channels, 0), 0, 0);
        ListView schedule = list(guide, R.id.guideScheduleList);
        // The count alone is not enough: the item at position 1 must also be non-null before
        // titles are read.
        StandInSession.waitFor(() -> schedule.getCount() == 2 && schedule.getItemAtPosition(1) != null);
        assertEquals("Morning Show", ((OfferModel) schedule.getItemAtPosition(0)).getProgramTitle().getTitle());
        assertEquals("Evening News", ((OfferModel) schedule.getItemAtPosition(1)).getProgramTitle().getTitle());
        // Clicking the second schedule row starts the details screen, which Home.open brings up
        // from the guide.
        schedule.performItemClick(row(schedule, 1), 1, 1);
        ContentScreenActivity details = Home.open(guide, ContentScreenActivity.class);
        assertEquals("Evening News", ((TextView) details.findViewById(R.id.contentDetailsTitle)).getText().toString());

        // Tomorrow in UTC is passed to onDateSet the way a date picker would call it, with no
        // picker view. Calendar.MONTH is zero-based, the same convention DatePickerDialog uses.
        Calendar tomorrow = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        scheduleFragment(guide).onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Truncating to midnight UTC gives the value the first offer's display start must equal.
        // If the test runs at 15:42 UTC, for example, the expected start is tomorrow at
        // 00:00:00.000 UTC.
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        StandInSession.waitFor(() -> schedule.getCount() == 2 && schedule.getItemAtPosition(0) != null
                && ((OfferModel) schedule.getItemAtPosition(0)).getDisplayProgramStartTime() == tomorrow.getTimeInMillis());

        // Clicking the picker's third child moves to channel 4 KNBC, whose schedule has a single
        // offer. Two clicks on the first child then end on 15-1 KPBS.
        HorizontalScrollPicker picker = guide.findViewById(R.id.channelPicker);
        picker.getChildAt(2).performClick();
        StandInSession.waitFor(() -> text(picker).startsWith("4\nKNBC") && schedule.getCount() == 1 && schedule.getItemAtPosition(0) != null);
        assertEquals("Late Movie", ((OfferModel) schedule.getItemAtPosition(0)).getProgramTitle().getTitle());
        picker.getChildAt(0).performClick();
        picker.getChildAt(0).performClick();
        StandInSession.waitFor(() -> text(picker).startsWith("15-1\nKPBS"));

        // Settings opens from the home screen's menu row labelled NAVIGATION_SETTINGS.
        SettingsActivity settings = menu(guide, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        // The DVR row is found by its preference key. Its entries are friendly names, and a choice
        // is made by that name's index in the list dialog.
        TivoListPreference dvr = rows(settings).findPreference(settings.getString(R.string.SELECTED_TIVO_PREFERENCE_KEY));
        // Bedroom chosen while the home screen is still to open for another DVR, just signed in:
        // the guide shows the one chosen last.
        dvr.performClick();
        // Family Room is chosen first. The loop then polls every 20 ms, at most 500 times (about
        // 10 s), until the sign-in manager reports SIGNIN_DONE for Family Room. It ends quietly on
        // timeout, leaving the asserts below to catch the result.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(dvr.getEntries()).indexOf("Family Room"));
        DefaultSignInManager manager = DefaultSignInManager.getInstance();
        for (int i = 0; i < 500 && !(haxe.root.Type.enumEq(manager.mSignInState, unnamed.SignInState.DEVICE(com.torvatro.uimodels.common.DeviceState.SIGNIN_DONE))
                && "Family Room".equals(manager.mDevice.getFriendlyName())); i++) {
            Thread.sleep(20);
        }
        // Bedroom is chosen while Family Room's home screen has not been opened yet.
        dvr.performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(dvr.getEntries()).indexOf("Bedroom"));
        ShadowLooper.idleMainLooper(); // the other DVR's sign-in reaches the screen before Bedroom's
        // The guide's title must be Bedroom, the DVR chosen last, even though Family Room's
        // sign-in completed first.
        GuideActivity home = Home.open(settings, GuideActivity.class);
        assertEquals("Bedroom", ((TextView) home.findViewById(R.id.guideTitle)).getText().toString());
        ListView bedroom = list(home, R.id.guideChannelList);
        // Bedroom's lineup has two channels. The wait requires row 1's on-now title, so the offers
        // have loaded and not just the channel names.
        StandInSession.waitFor(() -> bedroom.getCount() == 2 && text(row(bedroom, 1)).contains(onNow));
        assertEquals("13\nWNET\n", text(row(bedroom, 0)));
        assertEquals("7\nKABC\n" + onNow + "\n", text(row(bedroom, 1)));
    }

    /**
     * Home, Settings: the rows this account and DVR support. The cellular switch turned on, and
     * (after a switch to the DVR with a transcoder, whose Settings show the streaming quality) off,
     * and the in-home quality chosen, are each kept when Settings opens again; sign out, once
     * confirmed, opens sign-in.
     */
    @Test
    public void settingsKeepTheirChoicesAndSignOut() throws Exception {
        // The device is given telephony before Settings is built, so the rows checked below are
        // those of a phone.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        SettingsActivity settings = menu(Home.signIn(), R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        // keys() walks the rows depth first, adding each category's key before its children's
        // keys. The list is therefore in screen order, with categories such as generalCategory and
        // streamingCategory placed ahead of their rows.
        assertEquals("[generalCategory, account, selectedDvr, tsn, whatToWatch, streamingCategory, cellularStreaming, deviceRegistration, "
                + "streamingTest, howTo, streamingSupport, userPreferencesCategory, channelType, videoProviders, editFavoriteChannels, devicePc, "
                + "helpCategory, instructions, techSupport, userAgreement, privacy, openSourceNotices, accountDeletion, pinIdentifier, version]",
                keys(rows(settings).getPreferenceScreen(), new ArrayList<>()).toString());
        // The cellular switch starts off; the click turns it on.
        TwoStatePreference cellular = cellularSwitch(settings);
        assertFalse(cellular.isChecked());
        cellular.performClick();

        // The account starts on Living Room. Switching to Family Room, the DVR with the
        // transcoder, makes the streaming-quality row appear.
        TivoListPreference dvr = rows(settings).findPreference(settings.getString(R.string.SELECTED_TIVO_PREFERENCE_KEY));
        assertEquals("Living Room", dvr.getSummary());
        dvr.performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(dvr.getEntries()).indexOf("Family Room"));
        GuideActivity home = Home.open(settings, GuideActivity.class);
        settings = menu(home, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        cellular = cellularSwitch(settings);
        // The cellular choice made under Living Room is still on after the DVR switch. The click
        // turns it off.
        assertTrue(cellular.isChecked());
        cellular.performClick();
        // The in-home quality row opens a list dialog. Idling the main looper lets the dialog show
        // before item 1, GOOD, is clicked.
        Preference inHome = rows(settings).findPreference(settings.getString(R.string.IH_STREAM_QUALITY_PREFERENCE_KEY));
        inHome.performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(settings.getString(R.string.STREAMING_QUALITY_GOOD), inHome.getSummary().toString());
        // readFromSharedPref(true) reads the stored in-home quality, so the choice must be saved
        // and not only shown.
        assertEquals(com.torvatro.uimodels.stream.VideoModeEnum.GOOD, unnamed.VideoModeSettings.readFromSharedPref(true));

        // A Settings screen opened again must show both choices: cellular off, which
        // StreamingUtils also reports, and GOOD quality.
        SettingsActivity reopened = menu(home, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        assertFalse(cellularSwitch(reopened).isChecked());
        assertFalse(StreamingUtils.isStreamingAllowedOnCellularNetwork());
        assertEquals(reopened.getString(R.string.STREAMING_QUALITY_GOOD),
                rows(reopened).findPreference(reopened.getString(R.string.IH_STREAM_QUALITY_PREFERENCE_KEY)).getSummary().toString());

        // The account row asks for confirmation; the positive button signs out.
        rows(reopened).findPreference(reopened.getString(R.string.ACCOUNT_PREFERENCE_KEY)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the next started activity is the sign-in screen, since sign-out finishes
        // asynchronously.
        StandInSession.waitFor(() -> Shadows.shadowOf(reopened).peekNextStartedActivity() != null
                && SignInActivity.class.getName().equals(Shadows.shadowOf(reopened).peekNextStartedActivity().getComponent().getClassName()));
        // Sign-in opens as the only screen of its task: the signed-out DVR's screens close.
        assertTrue((Shadows.shadowOf(reopened).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Right after sign-out there is no current device. User name and access token are cleared
        // later, so the test waits for them to become empty strings.
        assertNull(AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal());
        StandInSession.waitFor(() -> "".equals(DefaultSignInManager.getInstance().getUserName())
                && "".equals(DefaultSignInManager.getInstance().getAccessToken()));
    }

    /**
     * Home, Settings, device parental controls (on at the DVR): the PIN prompt; the DVR refuses a
     * wrong PIN and the prompt says so; cancel stays in Settings; the right PIN opens the parental
     * control settings, which show the DVR's. A prompt up as Settings is turned goes.
     */
    @Test
    public void deviceParentalControlsAskForThePin() throws Exception {
        // The DVR reports parental controls as on and locked, which sets this row's summary.
        SettingsActivity settings = menu(Home.signIn(), R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        Preference devicePc = rows(settings).findPreference(settings.getString(R.string.DEVICE_PC_PREFERENCE_KEY));
        assertEquals(settings.getString(R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_ON_LOCKED), devicePc.getSummary());
        // A click shows the PIN prompt as the dialog fragment tagged devicePcPinOverlay.
        devicePc.performClick();
        android.app.Dialog prompt = pinPrompt(settings);
        ((TextView) prompt.findViewById(R.id.pcPinEntry)).setText("0000");
        // The DVR refuses "0000". The prompt stays up and its message changes to
        // PARENTAL_CONTROLS_PIN_WRONG once the reply arrives.
        prompt.findViewById(R.id.pcPinOkButton).performClick();
        StandInSession.waitFor(() -> settings.getString(R.string.PARENTAL_CONTROLS_PIN_WRONG)
                .contentEquals(((TextView) prompt.findViewById(R.id.confirmDialogMessage)).getText()));
        assertTrue(prompt.isShowing());
        // Cancel dismisses the prompt without starting any screen.
        prompt.findViewById(R.id.pcPinCancelButton).performClick();
        assertFalse(prompt.isShowing());
        assertNull(Shadows.shadowOf(settings).peekNextStartedActivity());

        // With "4321" the DVR accepts, and the parental-control screen opens and shows the DVR's
        // settings, one line per shown TextView.
        devicePc.performClick();
        android.app.Dialog again = pinPrompt(settings);
        ((TextView) again.findViewById(R.id.pcPinEntry)).setText("4321");
        again.findViewById(R.id.pcPinOkButton).performClick();
        com.torvatro.android.screens.devicepc.DevicePCActivity pc = Home.open(settings, com.torvatro.android.screens.devicepc.DevicePCActivity.class);
        assertEquals("Parental controls: On, locked\nHide adult content: Yes\nBlock unrated TV shows: Yes\nBlock unrated movies: No\n"
                + "TV: up to TV-PG\nMovie: up to PG-13\n", text(pc.findViewById(android.R.id.content)));
        assertFalse(again.isShowing());

        // Turned with the prompt up, Settings is made again: the prompt, which nothing would hear, is gone.
        devicePc.performClick();
        // The prompt is brought up again before the screen is recreated.
        pinPrompt(settings);
        // The controller of this Settings screen is taken from StandInSession.OPENED. recreate()
        // rebuilds the activity the way a rotation would, and the pending fragment transactions
        // are run before the lookup.
        ActivityController<?> turned = StandInSession.OPENED.stream().filter(screen -> screen.get() == settings).findFirst().get();
        turned.recreate();
        ((SettingsActivity) turned.get()).getSupportFragmentManager().executePendingTransactions();
        assertNull(((SettingsActivity) turned.get()).getSupportFragmentManager().findFragmentByTag("devicePcPinOverlay"));
    }

    /**
     * The prompt is added through a fragment transaction, so pending transactions are run first;
     * without that, findFragmentByTag may not see it yet. If no such fragment exists, the call
     * throws NullPointerException.
     */
    static android.app.Dialog pinPrompt(SettingsActivity settings) {
        settings.getSupportFragmentManager().executePendingTransactions();
        return ((androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("devicePcPinOverlay")).getDialog();
    }

    /** Taps the home screen's menu row with the label and brings up the screen it started. */
    static <T extends Activity> T menu(GuideActivity home, int label, Class<T> screen) throws Exception {
        // Row text is compared with the label plus "\n" because text() ends each line with a
        // newline. If no row matches, an AssertionError names the missing label.
        ListView menu = home.findViewById(R.id.guideNavigationMenu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (text(row(menu, i)).equals(home.getString(label) + "\n")) {
                menu.performItemClick(row(menu, i), i, 0);
                return Home.open(home, screen);
            }
        }
        throw new AssertionError("no menu row " + home.getString(label));
    }

    /**
     * The rows of Settings are the PreferenceFragmentCompat held in settingsFrame. Each helper
     * below looks it up again, so it keeps working after Settings is reopened.
     */
    static PreferenceFragmentCompat rows(SettingsActivity settings) {
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
    }

    /**
     * Returns the switch row for cellular streaming, found by its preference key.
     */
    static TwoStatePreference cellularSwitch(SettingsActivity settings) {
        return rows(settings).findPreference(settings.getString(R.string.SWITCH_CELLULAR_PREFERENCE_KEY));
    }

    /**
     * Appends to out and returns it, so the caller can start with an empty list. Nested groups are
     * walked recursively, and each group's key comes before its children's keys.
     */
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

    /**
     * Home, Help; home, About: each page loads its address from the settings, and the service serves
     * it; a followed link loads once, in the page. Settings' device registration shows its page; a
     * link row opens its page.
     */
    @Test
    public void helpAndAboutPages() throws Exception {
        // Each page's address comes from the settings. page() then fetches the address to check
        // that the service really serves the expected HTML.
        GuideActivity home = Home.signIn();
        AboutWebViewActivity about = menu(home, R.string.NAVIGATION_ABOUT, AboutWebViewActivity.class);
        ShadowWebView aboutPage = Shadows.shadowOf((WebView) about.findViewById(R.id.webView));
        assertEquals("https://localhost:8443/web/about", aboutPage.getLastLoadedUrl());
        assertTrue(page(aboutPage.getLastLoadedUrl()).contains("<h1>About Buckeye</h1>"));
        HelpWebViewActivity help = menu(home, R.string.NAVIGATION_HELP, HelpWebViewActivity.class);
        WebView helpView = help.findViewById(R.id.webView);
        assertEquals("https://localhost:8443/web/help", Shadows.shadowOf(helpView).getLastLoadedUrl());
        assertTrue(page(Shadows.shadowOf(helpView).getLastLoadedUrl()).contains("<h1>Buckeye Help</h1>"));

        // The WebView client returns true for a followed link and loads it in the same WebView
        // itself, so the last loaded URL becomes the FAQ page.
        assertTrue(Shadows.shadowOf(helpView).getWebViewClient().shouldOverrideUrlLoading(helpView, "https://localhost:8443/web/help/faq"));
        assertEquals("https://localhost:8443/web/help/faq", Shadows.shadowOf(helpView).getLastLoadedUrl());
        assertTrue(page(Shadows.shadowOf(helpView).getLastLoadedUrl()).contains("<h1>Frequently Asked Questions</h1>"));

        SettingsActivity settings = menu(home, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        // The device-registration row opens its own screen, whose WebView loads the registration
        // page.
        rows(settings).findPreference(settings.getString(R.string.DEVICE_REGISTRATION_PREFERENCE_KEY)).performClick();
        WebView registration = Home.open(settings, com.torvatro.android.screens.setup.DeviceRegistrationActivity.class).findViewById(R.id.webView);
        assertTrue(page(Shadows.shadowOf(registration).getLastLoadedUrl()).contains("<h1>Register a Streaming Device</h1>"));
        rows(settings).findPreference(settings.getString(R.string.TECH_SUPPORT_PREFERENCE_KEY)).performClick();
        // The tech-support row starts another activity whose data is the page address; that page
        // is fetched and checked the same way.
        assertTrue(page(Shadows.shadowOf(settings).getNextStartedActivity().getDataString()).contains("<h1>Technical Support</h1>"));
    }

    /** The web page at the address, as the service serves it: an HTML page. */
    static String page(String url) throws Exception {
        // Opens a plain HTTP(S) connection and asserts status 200 and an HTML content type. It
        // reads the whole body as UTF-8, and try-with-resources closes the stream.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (java.io.InputStream in = page.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * The emergency alerts of the DVR signed in to (the account's second, Bedroom): the newer one
     * replaces the older, which shows again once the newer is read; each closes only once read, and
     * the service hears so.
     */
    @Test
    public void emergencyAlert() throws Exception {
        // Collects the shadow of every MediaPlayer created from here on, so the state of the
        // alert's audio player can be checked.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Signs in to the account's second DVR, Bedroom, whose alerts the service raises.
        Home.chooseDvr(1);
        ShadowApplication started = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> raised = new ArrayList<>();
        // Each poll drains every started intent and keeps only those for EasAlertActivity.
        // Inserting each at the front reverses the batch's drain order before it is appended to
        // raised. The test then reads raised[0] as the older alert and raised[1] as the newer.
        StandInSession.waitFor(() -> {
            List<Intent> latestFirst = new ArrayList<>();
            for (Intent intent; (intent = started.getNextStartedActivity()) != null; ) {
                if (EasAlertActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    latestFirst.add(0, intent);
                }
            }
            raised.addAll(latestFirst);
            return raised.size() >= 2;
        });
        Intent older = raised.get(0);
        Intent newer = raised.get(1);
        assertEquals(EasAlertActivity.class.getName(), older.getComponent().getClassName());
        // The media URL must point at the service's media path and answer 200.
        assertTrue(older.getStringExtra("EAS_MEDIA_URL"), older.getStringExtra("EAS_MEDIA_URL").startsWith("https://localhost:8443/media/"));
        assertEquals(200, ((HttpURLConnection) new URL(older.getStringExtra("EAS_MEDIA_URL")).openConnection()).getResponseCode());
        // Gives the shadow MediaPlayer a 5000 ms duration for that URL, so it can prepare and
        // start the alert's audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(older.getStringExtra("EAS_MEDIA_URL")), new ShadowMediaPlayer.MediaInfo(5000, 0));

        // Building the alert activity with the older intent shows its text and starts the first
        // player created.
        ActivityController<EasAlertActivity> alert = Robolectric.buildActivity(EasAlertActivity.class, older).setup();
        assertEquals("Flood warning for the river valley until 6 PM. Move to higher ground.", alertText());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // A new intent for the newer alert replaces the shown text.
        alert.newIntent(newer);
        assertEquals("Tornado warning for the county until 7 PM. Take shelter now.", alertText());

        // OK is ignored until the read box is checked: the dialog stays showing.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easOkButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkBoxMessageRead)).setChecked(true);
        // Closing the newer alert, once read, brings the older one back.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easOkButton).performClick();
        assertEquals("Flood warning for the river valley until 6 PM. Move to higher ground.", alertText());
        ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkBoxMessageRead)).setChecked(true);
        // Closing the older alert, once read, finishes the activity. The service then records
        // closedByUser in field 2656 of both alerts.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easOkButton).performClick();
        assertTrue(alert.get().isFinishing());
        StandInSession.waitFor(() -> "closedByUser".equals(alertField(0, "2656")) && "closedByUser".equals(alertField(1, "2656")));
    }

    /**
     * Reads the message of the most recent alert dialog.
     */
    static String alertText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easMessageTextView)).getText().toString();
    }

    /**
     * Returns null while the field is absent, which keeps the waitFor above polling.
     */
    static String alertField(int index, String field) {
        return StandInServer.data().optJSONArray("eams").optJSONObject(index).optJSONObject("fields").optString(field, null);
    }

    /**
     * The app-rating prompt shows on the home screen a week after sign-in: later puts it off for a
     * week more; now opens the store page and never, each for good.
     */
    @Test
    public void appRating() throws Exception {
        // Right after sign-in the prompt does not show.
        assertNull(ratePrompt(Home.signIn()));
        // Each aWeekPasses() moves the stored authentication time back by one rating delay.
        aWeekPasses();
        GuideActivity home = reopen();
        // Later stores "later" and hides the prompt until another delay has passed.
        ratePrompt(home).getDialog().findViewById(R.id.remindMeLaterButton).performClick();
        assertEquals("later", AppPreferences.getSharedPreferences().getString(AuthenticationTimeStore.RATE_CHOICE_KEY, null));
        assertNull(ratePrompt(reopen()));
        aWeekPasses();
        home = reopen();
        // Rate now opens the store page for this package, and the prompt stays away even after
        // another week.
        ratePrompt(home).getDialog().findViewById(R.id.rateNowButton).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), Shadows.shadowOf(home).getNextStartedActivity().getData().toString());
        aWeekPasses();
        assertNull(ratePrompt(reopen()));

        // Clearing the stored choice brings the prompt back at once, because the stored time is
        // already several delays in the past. Never then stores "never", and the prompt stays away
        // for good.
        AppPreferences.getSharedPreferences().getEditor().removeByKey(AuthenticationTimeStore.RATE_CHOICE_KEY).commit();
        ratePrompt(reopen()).getDialog().findViewById(R.id.neverRateButton).performClick();
        assertEquals("never", AppPreferences.getSharedPreferences().getString(AuthenticationTimeStore.RATE_CHOICE_KEY, null));
        aWeekPasses();
        assertNull(ratePrompt(reopen()));
    }

    /** The rating prompt the home screen shows, or null. */
    static AppRateDialogFragment ratePrompt(GuideActivity home) {
        // Runs pending transactions so a just-added prompt can be found. Returns null unless the
        // fragment exists and its dialog is showing.
        home.getSupportFragmentManager().executePendingTransactions();
        AppRateDialogFragment prompt = (AppRateDialogFragment) home.getSupportFragmentManager().findFragmentByTag("appRate");
        return prompt == null || prompt.getDialog() == null || !prompt.getDialog().isShowing() ? null : prompt;
    }

    /** The time the prompt counts from is put a week back. */
    static void aWeekPasses() {
        // Reads the stored time with a default of 0 and writes it back smaller by
        // RATE_APP_DELAY_MILLIS, as though sign-in had happened one delay earlier.
        double since = AppPreferences.getSharedPreferences().getFloat(AuthenticationTimeStore.AUTHENTICATION_TIME_KEY, 0);
        AppPreferences.getSharedPreferences().getEditor()
                .putFloat(AuthenticationTimeStore.AUTHENTICATION_TIME_KEY, since - AuthenticationTimeStore.RATE_APP_DELAY_MILLIS).commit();
    }

    /** The user opens the app again, still signed in: the launcher brings up the home screen. */
    static GuideActivity reopen() throws Exception {
        // The launch intent is resolved from the package manager. The launcher activity it names
        // is built, and Home.open brings up the guide that activity starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Home.open(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get(),
                GuideActivity.class);
    }

    /**
     * What to Watch (the settings' row) shows what airs now; the home screen's navigation menu
     * lists the screens the DVR supports, and a row opens its screen (My Shows). After a switch to
     * Bedroom (in Settings), What to Watch shows only what airs on that DVR's own lineup (KABC).
     */
    @Test
    public void whatToWatchAndNavigationMenu() throws Exception {
        GuideActivity guide = Home.signIn();
        SettingsActivity settings = menu(guide, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        // The What to Watch row opens its grid in Settings, and pending transactions are run so
        // the grid is in the view tree.
        rows(settings).findPreference(settings.getString(R.string.HYDRA_WTW_PREFERENCE_KEY)).performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        // Waits for four items and lays the grid out, so view holders exist for positions 0 to 3.
        RecyclerView wtw = laidOut(settings.findViewById(R.id.hydra2WhatToWatchViewAllGridView), 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(text(wtw.findViewHolderForAdapterPosition(i).itemView));
        }
        String onNow = new GregorianCalendar(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) < 12 ? "Morning Show\n" : "Evening News\n";
        // containsAll ignores order, so only the set of titles is checked. The on-now title again
        // follows the UTC hour.
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("Title Fight Live\n", "Nature Hour\n", "Late Movie\n", onNow)));

        ListView menu = guide.findViewById(R.id.guideNavigationMenu);
        // The DVR supports five screens in the menu. Clicking My Shows is checked only by the
        // intent it starts.
        assertEquals(5, menu.getCount());
        assertEquals("My Shows\n", text(row(menu, 0)));
        menu.performItemClick(row(menu, 0), 0, 0);
        Intent opened = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(com.torvatro.android.screens.myshows.MyShowsActivity.class.getName(), opened.getComponent().getClassName());

        // Switching to Bedroom and reopening Settings from the guide gives a What to Watch grid
        // built from Bedroom's lineup.
        SettingsActivity again = menu(guide, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        TivoListPreference dvr = rows(again).findPreference(again.getString(R.string.SELECTED_TIVO_PREFERENCE_KEY));
        dvr.performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(dvr.getEntries()).indexOf("Bedroom"));
        SettingsActivity bedroom = menu(Home.open(again, GuideActivity.class), R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        rows(bedroom).findPreference(bedroom.getString(R.string.HYDRA_WTW_PREFERENCE_KEY)).performClick();
        bedroom.getSupportFragmentManager().executePendingTransactions();
        // Bedroom's grid holds a single item, the show on now.
        assertEquals(onNow, text(laidOut(bedroom.findViewById(R.id.hydra2WhatToWatchViewAllGridView), 1).findViewHolderForAdapterPosition(0).itemView));
    }

    /** The grid once it holds count items, laid out. */
    static RecyclerView laidOut(RecyclerView grid, int count) throws Exception {
        // Waits for exactly count items, then measures and lays out at 480 by 1600. Without a
        // layout pass the RecyclerView has no view holders, and findViewHolderForAdapterPosition
        // returns null.
        StandInSession.waitFor(() -> grid.getAdapter().getItemCount() == count);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        return grid;
    }

    /**
     * The guide's lists are ListFragments found by fragment id.
     */
    static ListView list(GuideActivity guide, int fragmentId) {
        return ((ListFragment) guide.getSupportFragmentManager().findFragmentById(fragmentId)).getListView();
    }

    /**
     * The schedule fragment receives the date chosen through onDateSet.
     */
    static ScheduleListFragment scheduleFragment(GuideActivity guide) {
        return (ScheduleListFragment) guide.getSupportFragmentManager().findFragmentById(R.id.guideScheduleList);
    }

    /** The guide's four channels are in, and the row has its offer on now: a click on it shows its schedule. */
    public static boolean onNow(ListView channels, int position) {
        // Returns false until exactly four channels are in. It then also requires that the row's
        // item carries an offer on now.
        Object item = channels.getCount() == 4 ? channels.getItemAtPosition(position) : null;
        return item != null && ((unnamed.ChannelListItem) item).getOfferModel() != null;
    }

    /**
     * Builds a fresh view from the adapter, with no view to reuse, so it works for rows that are
     * not attached or laid out.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of every shown TextView, one a line. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE adds nothing, and neither do its children. Empty TextViews
        // add no line. A row with "7" and "KABC" shown and a GONE title therefore reads
        // "7\nKABC\n".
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

    /** Lays the list out on a phone-sized screen and returns its row count. */
    static int laidOut(RecyclerView list) {
        // Measures at 1000 by 2000 and returns the number of child views, which is how many rows
        // fit on that screen, not the adapter's item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }
}
