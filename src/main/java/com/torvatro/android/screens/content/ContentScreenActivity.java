package com.torvatro.android.screens.content;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.SideloadingActionFlowDelegate;

import haxe.lang.Function;
import haxe.lang.HxObject;
import unnamed.ContentViewModel;
import unnamed.CoreThreadDispatcher;
import unnamed.ModelError;
import unnamed.ModelListener3;
import unnamed.PlayOnDeviceConnector;
import unnamed.ScheduleFlowDelegate;
import unnamed.SearchRange;
import unnamed.TitleModel;
import unnamed.VideoContentViewModel;
import unnamed.ViewModelWrapper;

/**
 * The content screen: a list of content (episodes, downloads) beside the details of the chosen
 * item. It opens with the details of the content handed to it (the "contentViewModel" extra, a
 * ViewModelWrapper key of a content model, or of an explore model that makes one), and a tap in
 * its list shows the tapped item's details. The details start the content's model; once it is
 * ready they show what it holds and its actions (ContentDetails).
 */
public class ContentScreenActivity extends BaseScreenActivity {
    public static final String EXTRA_CONTENT_VIEW_MODEL = "contentViewModel";
    /** Boolean extra: the screen's list is the downloads on this device (DownloadListFragment). */
    public static final String EXTRA_SHOW_DOWNLOADS = "showDownloads";

    private TextView detailsTitle;
    private TextView detailsSubtitle;
    private TextView detailsDescription;
    private ContentViewModel shownContent;
    private int shownPosition = -1;
    private final ModelListener3 modelListener = new ContentListener();

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_CONTENT);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.content_screen_activity;
    }

    @Override
    protected void onSetupScreen() {
        detailsTitle = findViewById(R.id.contentDetailsTitle);
        detailsSubtitle = findViewById(R.id.contentDetailsSubtitle);
        detailsDescription = findViewById(R.id.contentDetailsDescription);
        int key = getIntent().getIntExtra(EXTRA_CONTENT_VIEW_MODEL, -1);
        Object content = key >= 0 ? ViewModelWrapper.getObject(key) : null;
        if (content instanceof SearchRange) {
            content = ((SearchRange) content).createContentViewModel(null);
        }
        if (content instanceof ContentViewModel) {
            showContentDetails(-1, (ContentViewModel) content, false);
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWNLOADS, false)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentListContainer, new unnamed.DownloadListFragment()).commitNow();
        }
    }

    /**
     * Shows the details of the item at the position of the list; fromSelection is true when the
     * list chose the item itself (rather than the user tapping it).
     */
    public void showContentDetails(int position, final ContentViewModel contentViewModel, boolean fromSelection) {
        final ContentViewModel previous = shownContent;
        shownPosition = position;
        shownContent = contentViewModel;
        if (contentViewModel != null) {
            // Playing on this device goes through the streaming flow over this screen, up to the player.
            contentViewModel.setStreamingSetupListener(new PlayOnDeviceConnector(this));
            // Recording from it goes through the schedule flow over this screen: progress, confirmation, conflicts.
            contentViewModel.setScheduleListener(new ScheduleFlowDelegate(this));
            // Downloading it goes through the download flow over this screen: its options dialog.
            contentViewModel.setSideLoadingListener(new SideloadingActionFlowDelegate(this));
        }
        // On the core thread: a recording's model builds its actions when it is made, before it has
        // the flows, so they are built again with the flows; then the model is followed and started.
        CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                if (previous != null && previous != contentViewModel) {
                    previous.removeListener(modelListener);
                }
                if (contentViewModel instanceof VideoContentViewModel) {
                    ((VideoContentViewModel) contentViewModel).refreshActionList();
                }
                if (contentViewModel != null) {
                    contentViewModel.addListener(modelListener);
                    contentViewModel.start();
                }
                return null;
            }
        });
        bind(contentViewModel);
    }

    /** Shows the content's title, episode title, description and details. */
    private void bind(ContentViewModel contentViewModel) {
        if (contentViewModel == null || detailsTitle == null) {
            return;
        }
        TitleModel title = contentViewModel.getTitle();
        detailsTitle.setText(title != null ? title.getTitle() : null);
        String subtitle = title != null ? title.getSubtitle() : null;
        detailsSubtitle.setText(subtitle);
        detailsSubtitle.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        detailsDescription.setText(contentViewModel.getDescription());
        ContentDetails.show(this, findViewById(android.R.id.content), contentViewModel);
    }

    /** The shown content's model is ready (or already was): its details show again, on the UI thread. */
    private class ContentListener extends HxObject implements ModelListener3 {
        @Override
        public void onModelStarted(boolean ready) {
            if (ready) {
                onModelReady();
            }
        }

        @Override
        public void onModelReady() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        bind(shownContent);
                    }
                }
            });
        }

        @Override
        public void onModelError(ModelError error) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final ContentViewModel shown = shownContent;
        if (shown != null) {
            CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
                @Override
                public Object __hx_invoke0_o() {
                    shown.removeListener(modelListener);
                    return null;
                }
            });
        }
    }

    public ContentViewModel getShownContent() {
        return shownContent;
    }

    public int getShownPosition() {
        return shownPosition;
    }
}
