package com.torvatro.android.screens.manage;

import com.torvatro.android.screens.BaseScreenActivity;

/**
 * The screen that manages the DVR's schedule (its to-do list and OnePasses). A schedule flow
 * started here tells it when a recording was confirmed (ScheduleFlowDelegate).
 */
public abstract class ManageActivity extends BaseScreenActivity {
	/** The section of the screen to open. */
	public enum ManageSection {
		TO_DO_LIST
	}

	/** A schedule flow started from this screen was confirmed. */
	public abstract void onScheduleConfirmed();
}
