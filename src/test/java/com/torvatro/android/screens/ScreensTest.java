package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.guide.ScheduleListFragment;
import com.torvatro.android.screens.settings.SettingsActivity;
import com.torvatro.android.widget.HorizontalScrollPicker;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppPreferences;
import unnamed.AppRateDialogFragment;
import unnamed.AuthenticationTimeStore;
import unnamed.OfferModel;
import unnamed.StandInSession;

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

    static ListView list(GuideActivity guide, int fragmentId) {
        return ((ListFragment) guide.getSupportFragmentManager().findFragmentById(fragmentId)).getListView();
    }

    static ScheduleListFragment scheduleFragment(GuideActivity guide) {
        return (ScheduleListFragment) guide.getSupportFragmentManager().findFragmentById(R.id.guideScheduleList);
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
}
