package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;
import unnamed.ActionOverlayFragment;
import unnamed.AbstractContentViewModel;
import unnamed.StandInSession;

/**
 * My Shows, to-do and downloads, signed in to the stand-in's first DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class MyShowsTest {

    @Before
    public void start() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** The action overlay of an offer's details runs the chosen action: recording it reaches the DVR. */
    @Test
    public void actionOverlayRunsTheChosenAction() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ListView channels = ScreensTest.list(guide, R.id.guideChannelList);
        StandInSession.waitFor(() -> channels.getCount() == 4);
        channels.performItemClick(ScreensTest.row(channels, 0), 0, 0);
        ListView schedule = ScreensTest.list(guide, R.id.guideScheduleList);
        StandInSession.waitFor(() -> schedule.getCount() == 2 && schedule.getItemAtPosition(1) != null);
        schedule.performItemClick(ScreensTest.row(schedule, 1), 1, 1);
        ContentScreenActivity details = Robolectric.buildActivity(ContentScreenActivity.class,
                Shadows.shadowOf(guide).getNextStartedActivity()).setup().get();
        AbstractContentViewModel content = (AbstractContentViewModel) details.getShownContent();
        StandInSession.onCore(() -> {
            content.start();
            return null;
        });
        StandInSession.waitFor(content::isReady);

        ActionOverlayFragment overlay = ActionOverlayFragment.newInstance(ActionType.GET_SHOW, content.getActionListModel(), false, null, null);
        overlay.show(details.getSupportFragmentManager(), "actions");
        details.getSupportFragmentManager().executePendingTransactions();
        RecyclerView actions = overlay.getDialog().findViewById(R.id.actionListView);
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 1000);
        assertEquals(ActionType.RECORD_THIS_SHOW, content.getActionListModel().getActionListItemModel(0).getActionType());
        int before = subscriptions().length();
        actions.getChildAt(0).performClick();

        StandInSession.waitFor(() -> subscriptions().length() == before + 1);
        JSONArray subscriptions = subscriptions();
        assertEquals("Evening News", subscriptions.getJSONObject(subscriptions.length() - 1).getJSONObject("fields").getString("161"));
        assertFalse(overlay.getDialog() != null && overlay.getDialog().isShowing());
    }

    /** The subscriptions that the stand-in holds. */
    static JSONArray subscriptions() {
        JSONArray list = StandInServer.data().optJSONArray("subscriptions");
        return list != null ? list : new JSONArray();
    }
}
