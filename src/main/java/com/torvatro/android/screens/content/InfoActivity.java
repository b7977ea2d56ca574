package com.torvatro.android.screens.content;

import com.torvatro.android.buckeye.R;

/**
 * The information screen of a show: its details above the list of its episodes. Unlike the
 * content screen, it stays open when the list turns out empty.
 */
public class InfoActivity extends ContentScreenActivity {

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_INFO);
    }
}
