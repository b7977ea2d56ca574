package com.torvatro.android.screens.content;

import com.torvatro.android.buckeye.R;

import unnamed.ContentViewModel;
import unnamed.ExploreFragment;
import unnamed.SelectionController;

/**
 * The information screen of a show: its details above the list of its episodes. Unlike the
 * content screen, it stays open when the list turns out empty.
 */
public class InfoActivity extends ContentScreenActivity {

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_INFO);
    }

    /** The episodes are the show's available list (its recordings on the DVR), below its details. */
    @Override
    protected void onSetupScreen() {
        super.onSetupScreen();
        ContentViewModel show = getShownContent();
        if (show != null && getSupportFragmentManager().findFragmentById(R.id.contentListContainer) == null) {
            ExploreFragment episodes = ExploreFragment.newInstance();
            episodes.setSelectionController(new SelectionController());
            episodes.setLoadingEnabled(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.contentListContainer, episodes).commitNow();
            episodes.loadContent(null, null, show, false);
        }
    }
}
