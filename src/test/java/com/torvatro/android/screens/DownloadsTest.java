package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.buckeye.service.DownloadingJobService;
import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.content.InfoActivity;
import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.screens.myshows.MyShowsActivity;
import com.torvatro.android.screens.videoplayer.VideoPlayerActivity;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import haxe.lang.Function;
import unnamed.DownloadListFragment;
import unnamed.SideLoadingItem2;
import unnamed.SideLoadingListModel;
import unnamed.StandInSession;
import unnamed.StreamingSessionHost;
import unnamed.StringUtils;

/**
 * Downloads, from the program's start: a recording downloaded from its details through the
 * options dialog, and one from the player, each shown in the downloads on this device (My Shows).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Before
    public void start() throws Exception {
        PlayerTest.installDecoders();
        StandInSession.start();
    }

    @After
    public void stop() throws Exception {
        PlayerTest.end();
    }

    /**
     * An episode's details offer DOWNLOAD, whose options dialog schedules the download; in
     * My Shows' downloads the row can be paused and resumed before the job runs. Another client
     * watching from the DVR keeps its transcoder busy, so it refuses the copy and the row shows the
     * failure; once that session ends, the row's retry has the job copy the recording; paused while
     * it copies, the copy stops and the task keeps its state and bytes so far; resumed, its progress
     * reaches the row, which ends complete; tapped, it shows the details of the recording it copied;
     * swiped away, it is deleted. The player's download button, confirmed, downloads the episode it
     * plays.
     */
    @Test
    public void downloadFromDetailsAndFromThePlayer() throws Exception {
        // The recording made two minutes long: the copy reads each segment of its stream.
        standin.StandInServer.data().getJSONArray("recordings").getJSONObject(0).getJSONObject("fields").put("28", 120);
        GuideActivity home = Home.signIn();
        downloadNow(home, 0);

        ContentScreenActivity screen = downloads(home);
        SideLoadingListModel model = ((DownloadListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentListContainer)).getListModel();
        RecyclerView list = screen.findViewById(R.id.downloadList);
        StandInSession.waitFor(() -> model.getCount() == 1);
        SideLoadingItem2 item = model.getSideLoadingListItemModel(0, false);
        assertEquals(SideLoadingProgressState.IN_PROGRESS, item.getSideLoadingProgressState());
        assertEquals("The Mountain", text(row(list), R.id.downloadTitle));
        assertTrue(text(row(list), R.id.sideLoadingState).startsWith(screen.getString(R.string.DOWNLOAD_STATUS_IN_PROGRESS)));
        row(list).findViewById(R.id.sideloadingIcon).performClick();
        StandInSession.waitFor(() -> text(row(list), R.id.sideLoadingState).startsWith(screen.getString(R.string.DOWNLOAD_STATUS_PAUSED)));
        assertEquals(SideLoadingProgressState.PAUSED_BY_USER, model.getSideLoadingListItemModel(0, false).getSideLoadingProgressState());
        row(list).findViewById(R.id.sideloadingIcon).performClick();
        StandInSession.waitFor(() -> model.getSideLoadingListItemModel(0, false).getSideLoadingProgressState() == SideLoadingProgressState.RESUME);

        // Another client's session on the DVR's transcoder.
        String[] other = new String[1];
        StreamingSessionHost.get().open("transcoder", "rc.5002", new Function(2, 0) {
            @Override
            public Object __hx_invoke2_o(double d1, Object sessionId, double d2, Object url) {
                other[0] = (String) sessionId;
                return null;
            }
        }, null);
        StandInSession.waitFor(() -> other[0] != null);

        // The platform runs the scheduled download job.
        JobInfo job = screen.getSystemService(JobScheduler.class).getPendingJob(10);
        ServiceController<DownloadingJobService> service = Robolectric.buildService(DownloadingJobService.class).create();
        try {
            service.get().onStartJob(new JobParameters(null, "", 10, job.getExtras(), null, null, 0, false, false, false, null, null, null));
            StandInSession.waitFor(() -> model.getSideLoadingListItemModel(0, false).getSideLoadingProgressState() == SideLoadingProgressState.ERROR
                    && text(row(list), R.id.detailErrorMsg).length() > 0);
            assertEquals(screen.getString(R.string.DOWNLOAD_STATUS_MAX_SESSIONS_ERROR), text(row(list), R.id.detailErrorMsg));
            assertTrue(text(row(list), R.id.sideLoadingState).startsWith(screen.getString(R.string.DOWNLOAD_STATUS_FAILED)));

            StreamingSessionHost.get().release(other[0]);
            row(list).findViewById(R.id.sideloadingIcon).performClick();
            // Paused while it copies: the copy stops (its transcoder session ends) and the task keeps its state and bytes so far.
            StandInSession.waitFor(() -> model.getSideLoadingListItemModel(0, false).getDownloadedPercentsProgress() > 0);
            row(list).findViewById(R.id.sideloadingIcon).performClick();
            StandInSession.waitFor(() -> !StreamingSessionHost.get().isKindOpen("transcoder"));
            unnamed.SideLoadingItem task = unnamed.SideLoadingTasks.getSideLoadingList(unnamed.AppPreferences.getSideLoadingManager().mDbHelper).__get(0);
            assertEquals(SideLoadingProgressState.PAUSED_BY_USER, task.state);
            assertTrue(task.percent + "%", task.downloadedSize > 0 && task.percent < 100);
            StandInSession.waitFor(() -> text(row(list), R.id.sideLoadingState).startsWith(screen.getString(R.string.DOWNLOAD_STATUS_PAUSED)));
            row(list).findViewById(R.id.sideloadingIcon).performClick();
            StandInSession.waitFor(() -> model.getSideLoadingListItemModel(0, false).getSideLoadingProgressState() == SideLoadingProgressState.COMPLETE);
            assertEquals(100, model.getSideLoadingListItemModel(0, false).getDownloadedPercentsProgress(), 0);
            assertTrue(model.getSideLoadingListItemModel(0, false).getDownloadedSize() > 0);
            View done = row(list);
            assertEquals(View.GONE, done.findViewById(R.id.detailErrorMsg).getVisibility());
            assertEquals(View.GONE, done.findViewById(R.id.sideLoadingState).getVisibility());
            assertEquals(View.GONE, done.findViewById(R.id.downloadPercentProgressBar).getVisibility());
            assertEquals(StringUtils.formatSize(screen, (float) model.getSideLoadingListItemModel(0, false).getDownloadedSize()),
                    text(done, R.id.downloadSize));

            // A tap on the row shows the details of the recording it copied, whose download says so.
            done.performClick();
            MyShowsTest.ready(screen.getShownContent());
            assertEquals("Nature Hour", DetailsTest.text(screen, R.id.contentDetailsTitle));
            assertEquals("The Mountain", DetailsTest.text(screen, R.id.contentDetailsSubtitle));
            DetailsTest.tap(DetailsTest.actions(screen), "Download");
            StandInSession.waitFor(() -> DetailsTest.prompt(screen, "sideloadAlreadyExist") != null);
            DetailsTest.prompt(screen, "sideloadAlreadyExist").dismiss();

            // The row swiped away to the left: its delete.
            swipeLeft(list, row(list));
            StandInSession.waitFor(() -> model.getCount() == 0 && list.getAdapter().getItemCount() == 0);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.downloadListEmpty).getVisibility());
        } finally {
            // The requests already sent reach the job before it ends.
            ShadowLooper.idleMainLooper();
            service.destroy();
        }

        InfoActivity again = MyShowsTest.natureHourEpisodes(home);
        ((RecyclerView) again.findViewById(R.id.exploreList)).getChildAt(1).findViewById(R.id.playIcon).performClick();
        ShadowActivity shadow = Shadows.shadowOf(again);
        StandInSession.waitFor(() -> shadow.peekNextStartedActivity() != null);
        PlayerTest.opened = Robolectric.buildActivity(VideoPlayerActivity.class, shadow.getNextStartedActivity()).setup();
        VideoPlayerActivity player = PlayerTest.play(PlayerTest.opened);
        View download = player.findViewById(R.id.videoPlayerBottomWidget).findViewById(R.id.downloadIconView);
        StandInSession.waitFor(() -> download.getVisibility() == View.VISIBLE);
        download.performClick();
        player.getSupportFragmentManager().executePendingTransactions();
        ((AlertDialog) ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("confirmDownloadDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.waitFor(player::isFinishing);
        SideLoadingListModel downloads = ((DownloadListFragment) downloads(home).getSupportFragmentManager()
                .findFragmentById(R.id.contentListContainer)).getListModel();
        StandInSession.waitFor(() -> downloads.getCount() == 1);
        assertTrue(unnamed.SideLoadingTasks.getTaskIdByRecordingId("rc.5007", unnamed.AppPreferences.getSideLoadingManager().mDbHelper) != -1);
    }

    /**
     * Two episodes downloaded from their details, one after the other: the second
     * downloads, the first waits. The job copies the second; once it completes, the first starts
     * by itself and completes. Each row shows the bytes copied of its recording's stream (the
     * second recording made twice as long as the first: its copy is bigger), also once the list is
     * reopened.
     */
    @Test
    public void aWaitingDownloadStartsWhenTheOneDownloadingCompletes() throws Exception {
        org.json.JSONArray recordings = standin.StandInServer.data().getJSONArray("recordings");
        for (int i = 0; i < recordings.length(); i++) {
            org.json.JSONObject fields = recordings.getJSONObject(i).getJSONObject("fields");
            if ("cl.4002".equals(fields.getJSONObject("238").getString("value"))) {
                fields.put("28", "rc.5001".equals(fields.getJSONObject("218").getString("value")) ? 60 : 120);
            }
        }
        GuideActivity home = Home.signIn();
        downloadNow(home, 0);
        downloadNow(home, 1);
        ContentScreenActivity screen = downloads(home);
        SideLoadingListModel model = ((DownloadListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentListContainer)).getListModel();
        RecyclerView list = screen.findViewById(R.id.downloadList);
        StandInSession.waitFor(() -> model.getCount() == 2);
        assertEquals(SideLoadingProgressState.PENDING, model.getSideLoadingListItemModel(0, false).getSideLoadingProgressState());
        assertEquals(SideLoadingProgressState.IN_PROGRESS, model.getSideLoadingListItemModel(1, false).getSideLoadingProgressState());

        JobInfo job = screen.getSystemService(JobScheduler.class).getPendingJob(10);
        ServiceController<DownloadingJobService> service = Robolectric.buildService(DownloadingJobService.class).create();
        try {
            service.get().onStartJob(new JobParameters(null, "", 10, job.getExtras(), null, null, 0, false, false, false, null, null, null));
            StandInSession.waitFor(() -> model.getSideLoadingListItemModel(0, false).getSideLoadingProgressState() == SideLoadingProgressState.COMPLETE
                    && model.getSideLoadingListItemModel(1, false).getSideLoadingProgressState() == SideLoadingProgressState.COMPLETE);
            ShadowLooper.idleMainLooper();
            double first = model.getSideLoadingListItemModel(0, false).getDownloadedSize();
            double second = model.getSideLoadingListItemModel(1, false).getDownloadedSize();
            assertTrue(first + " and " + second + " bytes", first > 1000 && second > first * 1.5);
            row(list);
            assertEquals(StringUtils.formatSize(screen, (float) first), text(list.getChildAt(0), R.id.downloadSize));
            assertEquals(StringUtils.formatSize(screen, (float) second), text(list.getChildAt(1), R.id.downloadSize));
            // Reopened, the list shows the sizes the tasks keep.
            ContentScreenActivity again = downloads(home);
            RecyclerView rows = again.findViewById(R.id.downloadList);
            StandInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && row(rows) != null);
            assertEquals(StringUtils.formatSize(screen, (float) second), text(rows.getChildAt(1), R.id.downloadSize));
        } finally {
            ShadowLooper.idleMainLooper();
            service.destroy();
        }
    }

    /**
     * Home, My Shows, Nature Hour: the episode's details (its row in the episode list), whose
     * Download action's options dialog (after the note on cellular data, when shown) downloads now.
     */
    private static void downloadNow(GuideActivity home, int episode) throws Exception {
        InfoActivity info = MyShowsTest.natureHourEpisodes(home);
        ((RecyclerView) info.findViewById(R.id.exploreList)).getChildAt(episode).performClick();
        MyShowsTest.ready(info.getShownContent());
        DetailsTest.tap(DetailsTest.actions(info), "Download");
        StandInSession.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("allowScheduleCellularDownloading") != null
                || info.getSupportFragmentManager().findFragmentByTag("downloadOptionsDialog") != null);
        info.getSupportFragmentManager().executePendingTransactions();
        DialogFragment note = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("allowScheduleCellularDownloading");
        if (note != null) {
            ((AlertDialog) note.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            info.getSupportFragmentManager().executePendingTransactions();
        }
        View options = info.getSupportFragmentManager().findFragmentByTag("downloadOptionsDialog").getView();
        button(options, info.getString(R.string.DOWNLOAD_NOW)).performClick();
    }

    /** Home, My Shows, its Downloads row: the downloads on this device. */
    private static ContentScreenActivity downloads(GuideActivity home) throws Exception {
        MyShowsActivity myShows = MyShowsTest.myShows(home, 5);
        MyShowsTest.myShowsRow(myShows, myShows.getString(R.string.MY_SHOWS_DOWNLOADS)).performClick();
        return Home.open(myShows, ContentScreenActivity.class);
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    /** A finger's swipe across the row to the left: down, moves over most of the list's width, up. */
    private static void swipeLeft(RecyclerView list, View row) {
        long start = SystemClock.uptimeMillis();
        float x = list.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x - step * list.getWidth() * 0.1f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 150, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Button button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
