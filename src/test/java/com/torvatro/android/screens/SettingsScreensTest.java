package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.settings.SettingsActivity;
import com.torvatro.android.screens.setup.streaming.StreamingSetupActivity;
import com.torvatro.android.screens.setup.streaming.StreamingSystemInformationActivity;
import com.torvatro.android.widget.TivoListPreference;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import unnamed.ChannelItemModel;
import unnamed.DeviceManager;
import unnamed.StandInSession;

/**
 * The pages that Settings opens, from the home screen's menu: video providers, favorite channels,
 * streaming setup, streaming system information and the streaming test.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /** Family Room's place in the sign-in screen's list of DVRs; it streams away from home. */
    private static final int FAMILY_ROOM = 2;

    @Before
    public void start() throws Exception {
        forgetOutOfHomeSetups();
        StandInSession.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.stop();
        StandInSession.onCore(() -> null);
        forgetOutOfHomeSetups();
    }

    /**
     * Which transcoders are set up for streaming away from home is kept in the app's property
     * store, the JVM's system properties, which outlive each test's application.
     */
    private static void forgetOutOfHomeSetups() {
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("oohEnabled_")) {
                System.clearProperty(key);
            }
        }
    }

    /**
     * Video providers: StreamFlix unticked, then the page left, is excluded at the service for the
     * DVR; the page shows it unticked when it opens again.
     */
    @Test
    public void videoProviderExcluded() throws Exception {
        SettingsActivity settings = settings(0);
        ListView providers = page(settings, R.string.VIDEO_PROVIDERS_PREFERENCE_KEY, 2);
        assertEquals("StreamFlix", providers.getItemAtPosition(1));
        assertTrue(providers.isItemChecked(0) && providers.isItemChecked(1));
        providers.performItemClick(ScreensTest.row(providers, 1), 1, 1);
        settings.onBackPressed();
        StandInSession.waitFor(() -> "[\"pt.9001\"]".equals(String.valueOf(body("Living Room").opt("excludedPartners"))));

        ListView again = page(settings, R.string.VIDEO_PROVIDERS_PREFERENCE_KEY, 2);
        assertTrue(again.isItemChecked(0));
        assertFalse(again.isItemChecked(1));
    }

    /**
     * Edit favorite channels: KABC ticked becomes a favorite at the service and in the DVR's
     * lineup, and is ticked when the page opens again.
     */
    @Test
    public void favoriteChannelStored() throws Exception {
        SettingsActivity settings = settings(0);
        ListView channels = page(settings, R.string.EDIT_FAVORITE_CHANNELS_PREFERENCE_KEY, 4);
        assertEquals("7  KABC", channels.getItemAtPosition(0));
        assertFalse(channels.isItemChecked(0));
        assertTrue(channels.isItemChecked(1));
        channels.performItemClick(ScreensTest.row(channels, 0), 0, 0);
        StandInSession.waitFor(() -> StandInServer.data().optJSONArray("channels").optJSONObject(0).optJSONObject("fields").optBoolean("186"));
        StandInSession.waitFor(() -> Boolean.TRUE.equals(((ChannelItemModel) DeviceManager.get().getChannelModel().getAllChannelArray().__get(0))
                .getChannel().mFields.get(186)));
        settings.onBackPressed();

        assertTrue(page(settings, R.string.EDIT_FAVORITE_CHANNELS_PREFERENCE_KEY, 4).isItemChecked(0));
    }

    /**
     * Streaming setup, on Family Room: it starts once the user agreement is ticked. With streaming
     * away from home, a service that gives no out-of-home proxy stops it, and the page says why and
     * offers a retry; the retry sets the transcoder up for the DVR and closes the page, and the
     * streaming test in Settings then names the transcoder.
     */
    @Test
    public void streamingSetup() throws Exception {
        SettingsActivity settings = settings(FAMILY_ROOM);
        tap(settings, R.string.STREAM_SETUP_PREFERENCE_KEY);
        StreamingSetupActivity setup = Home.open(settings, StreamingSetupActivity.class);
        Button start = setup.findViewById(R.id.startSetup);
        assertFalse(start.isEnabled());
        ((CheckBox) setup.findViewById(R.id.useAgreementCheckbox)).performClick();
        ((CheckBox) setup.findViewById(R.id.remoteStreaming)).performClick();
        JSONArray features = body("Family Room").getJSONArray("features");
        body("Family Room").put("features", new JSONArray());
        start.performClick();
        StandInSession.waitFor(() -> setup.findViewById(R.id.setupFailedReason) != null);
        assertEquals(setup.getString(R.string.STREAMING_SETUP_FAILED_SERVICE), text(setup, R.id.setupFailedReason));
        assertEquals("Error: NOT_AUTHORIZED", text(setup, R.id.setupFailedErrorCode));

        body("Family Room").put("features", features);
        setup.findViewById(R.id.tryAgainButton).performClick();
        StandInSession.waitFor(setup::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(setup).getResultCode());
        assertEquals(setup.getString(R.string.STREAMING_TEST_TRANSCODER, "Family Room", "Family Room"), streamingTest(settings));
    }

    /**
     * Streaming system information, on Family Room: what the app's answer to the system
     * information request holds, the DVR's TSN among it.
     */
    @Test
    public void streamingSystemInformation() throws Exception {
        SettingsActivity settings = settings(FAMILY_ROOM);
        tap(settings, R.string.STREAMING_SYSTEM_INFO_PREFERENCE_KEY);
        StreamingSystemInformationActivity info = Home.open(settings, StreamingSystemInformationActivity.class);
        StandInSession.waitFor(() -> !text(info, R.id.streamingSystemInformation).isEmpty());
        String shown = text(info, R.id.streamingSystemInformation);
        assertTrue(shown, shown.startsWith("Name: robolectric\nTSN: 8490000000000E5\nPlatform: androidPhone\n"));
        assertTrue(shown, shown.contains("\nStatus: Good\n"));
    }

    /** Streaming test, on the first DVR: no transcoder has been set up to stream its shows. */
    @Test
    public void streamingTest() throws Exception {
        SettingsActivity settings = settings(0);
        assertEquals(settings.getString(R.string.STREAMING_SETUP_REQUIRED_MSG), streamingTest(settings));
    }

    /** "Favorite channels" chosen in Settings; back on the home screen, the guide lists only the favorites. */
    @Test
    public void guideListsOnlyTheFavoritesOnceChosenInSettings() throws Exception {
        GuideActivity home = Home.signIn();
        ListView channels = ScreensTest.list(home, R.id.guideChannelList);
        StandInSession.waitFor(() -> channels.getCount() == 4);
        SettingsActivity settings = MyShowsTest.menu(home, R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
        TivoListPreference filter = ScreensTest.rows(settings).findPreference(settings.getString(R.string.CHANNEL_TYPE_PREFERENCE_KEY));
        filter.performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Arrays.asList(filter.getEntries()).indexOf("FAVORITE_CHANNELS"));
        settings.onBackPressed();
        StandInSession.waitFor(() -> channels.getCount() == 2);
        assertTrue(ScreensTest.text(ScreensTest.row(channels, 0)).startsWith("4\nKNBC\n"));
        assertTrue(ScreensTest.text(ScreensTest.row(channels, 1)).startsWith("15-1\nKPBS\n"));
    }

    /** Once the streaming setup returned and Settings rebuilt its rows, a new in-home quality shows on its row at once. */
    @Test
    public void streamingQualityShowsAtOnceAfterTheStreamingSetup() throws Exception {
        SettingsActivity settings = settings(FAMILY_ROOM);
        tap(settings, R.string.STREAM_SETUP_PREFERENCE_KEY);
        StreamingSetupActivity setup = Home.open(settings, StreamingSetupActivity.class);
        ((CheckBox) setup.findViewById(R.id.useAgreementCheckbox)).performClick();
        setup.findViewById(R.id.startSetup).performClick();
        StandInSession.waitFor(setup::isFinishing);
        Shadows.shadowOf(settings).receiveResult(setup.getIntent(), Shadows.shadowOf(setup).getResultCode(), null);
        settings.getSupportFragmentManager().executePendingTransactions();

        Preference inHome = ScreensTest.rows(settings).findPreference(settings.getString(R.string.IH_STREAM_QUALITY_PREFERENCE_KEY));
        inHome.performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(settings.getString(R.string.STREAMING_QUALITY_GOOD), inHome.getSummary().toString());
    }

    /** Signs in with the DVR at that place of the sign-in screen's list and opens Settings from the home screen. */
    private static SettingsActivity settings(int dvr) throws Exception {
        return MyShowsTest.menu(Home.signIn(dvr), R.string.NAVIGATION_SETTINGS, SettingsActivity.class);
    }

    private static void tap(SettingsActivity settings, int key) {
        ScreensTest.rows(settings).findPreference(settings.getString(key)).performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
    }

    /** Taps the row and returns the list of the page it opens, once it holds that many rows. */
    private static ListView page(SettingsActivity settings, int key, int rows) throws Exception {
        tap(settings, key);
        ListView list = (ListView) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame).getView();
        StandInSession.waitFor(() -> list.getCount() == rows);
        return list;
    }

    /** The streaming test row's dialog: its message. */
    private static String streamingTest(SettingsActivity settings) {
        tap(settings, R.string.STREAMING_TEST_PREFERENCE_KEY);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The stand-in's DVR of that name. */
    private static JSONObject body(String name) {
        JSONArray bodies = StandInServer.data().optJSONArray("bodies");
        for (int i = 0; i < bodies.length(); i++) {
            if (name.equals(bodies.optJSONObject(i).optString("name"))) {
                return bodies.optJSONObject(i);
            }
        }
        throw new AssertionError("no DVR " + name);
    }
}
